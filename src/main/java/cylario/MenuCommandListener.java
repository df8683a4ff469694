/*
 * Handles the two commands that JigsawMidlet attaches to the menu canvas; other commands are
 * ignored. Exit calls destroyApp, then builds an end-ad configuration and passes it to
 * VservManager.showAtEnd. More-games asks the platform to open a web address through the singleton
 * MIDlet.
 */
package cylario;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class MenuCommandListener implements CommandListener
{
  private JigsawMidlet midlet;
  public MenuCommandListener(JigsawMidlet midlet, Canvas canvas)
  {
          this.midlet = midlet;
    }
  static Hashtable configHashTable;
  public final void commandAction(Command command, Displayable displayable)
  {
	  // Matches against the shared static Command objects from JigsawMidlet.
	  if(command.equals(JigsawMidlet.exitCommand))
	    {
	            midlet.destroyApp(false);
	            // A new table is built on each exit; it has the start-up keys but names the end
	            // template.
	            configHashTable = new Hashtable();
	   		   configHashTable.put("staticAdOnlyOnFailure", "false");
	          configHashTable.put("zoneId", "YOUR_ZONE_ID");
	   		   configHashTable.put("viewMandatory", "true");
	   		   configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
	   		   configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	   		   configHashTable.put("staticAdPosition", "0");
	   		   configHashTable.put("staticAdTemplate", "staticAd_end.txt");
	   		   configHashTable.put("showAds", "true");
	   		   VservManager vservManager = new VservManager(midlet, configHashTable);
	   		   vservManager.showAtEnd();
	           return;
	    }
	  else
	  if(command.equals(JigsawMidlet.dahafazla))
	    {
		  try
		  {
			// Relies on startMainApp having set the singleton. A platform that cannot handle the
			// address throws, and the empty catch turns that into no action.
			JigsawMidlet.getInstance().platformRequest("http://moregames.example");
		  }
		  catch (ConnectionNotFoundException e)
	        {
	        }
	            return;
	    }
	    
  }
}
