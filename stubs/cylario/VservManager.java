// Stand-in for the Vserv ad SDK (an ad service, not rebuilt here): it shows no ad and only
// hands the start and the end on to the MIDlet.
package cylario;

import java.util.Hashtable;

public class VservManager
{
   // False until showAtStart hands the start on to the MIDlet.
   public static boolean startMainApp;

   private JigsawMidlet midlet;

   public VservManager(JigsawMidlet midlet, Hashtable config)
   {
      this.midlet = midlet;
   }

   public void showAtStart()
   {
      startMainApp = true;
      midlet.constructorMainApp();
      midlet.startMainApp();
   }

   public void showAtEnd()
   {
      midlet.notifyDestroyed();
   }
}
