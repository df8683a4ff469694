/*
 * Runs the game's start-up as a MIDlet. Until VservManager.startMainApp is true, startApp only
 * builds a start-ad configuration and passes it with this MIDlet to VservManager. Once that flag
 * is true, startApp calls startMainApp, which shows a splash canvas and then the menu canvas with
 * exit and more-games commands. constructorMainApp must have run before startMainApp, because it
 * creates menuCanvas and resets display.
 */
package cylario;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class JigsawMidlet extends MIDlet 
{
      private Canvas menuCanvas;
      private Display display;

      private static JigsawMidlet midlet;
      
      public static final Command dahafazla = new Command("Daha Fazlası", Command.HELP, 2);	
      public static final Command exitCommand = new Command("Çıkış", Command.OK, 1);
      private Canvas splashCanvas;

      
      public static JigsawMidlet getInstance() {
    	return midlet;
      }
	
	 public void startMainApp() {
		 
		 // Stores the singleton that MenuCommandListener reads through getInstance to make
		 // platform requests.
		 midlet = this;
		splashCanvas = new SplashCanvas(this);
		Display.getDisplay (this).setCurrent (splashCanvas);
		try {
			// Blocks the calling thread so the splash stays current for three seconds before the
			// menu replaces it.
			Thread.sleep (3000);
		}catch (InterruptedException e) {
			e.printStackTrace ();
		}
	 // The commands and listener are attached only while display is null, so repeated starts don't
	 // add them twice; constructorMainApp resets display to null for each new menu canvas.
	 if(display == null) {
         display = Display.getDisplay(this);
         menuCanvas.addCommand(exitCommand);
         menuCanvas.addCommand(dahafazla);
         menuCanvas.setCommandListener(new MenuCommandListener(this, menuCanvas));
     }
     display.setCurrent(menuCanvas);
 }

	 public void pauseMainApp() {
		  	}
	 
	 public void destroyApp(boolean unconditional) {
	 		
	 		}

	   public void pauseApp() {
		   // Pausing is passed on only after the main app has been started.
		   if(VservManager.startMainApp == false)
	        	return;
		    pauseMainApp();
	   }
	   
	   public void constructorMainApp()
	   {

	  	 menuCanvas = new a();
	  	 display = null;
	   }

	   static Hashtable configHashTable;
	   static boolean isStartInstanceRunning;
	   protected void startApp()
	    {
		   if(VservManager.startMainApp == true)
		   {
			   startMainApp();
			   return;
		   }
		   
		   // Stops a repeated startApp from building a second VservManager before the flag above
		   // turns true.
		   if(isStartInstanceRunning)
		   {
			   return;
		   }
		   
		   isStartInstanceRunning = true;
		   configHashTable = new Hashtable();

		   configHashTable.put("staticAdOnlyOnFailure", "false");
		   configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		   configHashTable.put("zoneId", "YOUR_ZONE_ID");
		   configHashTable.put("viewMandatory", "true");
		   configHashTable.put("staticAdPosition", "0");
		   configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		   configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		   configHashTable.put("showAds", "true");
		   VservManager vservManager = new VservManager(this, configHashTable);
		   vservManager.showAtStart();
		 
}
}
