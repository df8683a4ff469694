/*
 * Drives the jigsaw MIDlet through the emulator without a screen. Class setup launches it headless
 * and takes the running instance. Each test reads the current screen, presses keys on the canvas
 * or fires soft-key commands. All tests share one MIDlet and one canvas, so the puzzle, cursor and
 * pick state left by one test is what the next one sees. Painting goes into a 176×176 off-screen
 * image whose pixels the tests read back.
 */
package cylario;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

// The MIDlet is one instance per JVM: it is started once, and the exit test is named to run last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JigsawMidletTest
{
   static JigsawMidlet midlet;

   @BeforeClass
   public static void start()
   {
      org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "cylario.JigsawMidlet"});
      midlet = JigsawMidlet.getInstance();
      image = Image.createImage(176, 176);
   }

   // Display.setCurrent only queues the change: let the phone's event queue reach it first.
   static Canvas current() throws Exception
   {
      final CountDownLatch done = new CountDownLatch(1);
      // The latch opens once the event thread has run this runnable, and the wait gives up after
      // five seconds either way.
      Display.getDisplay(midlet).callSerially(new Runnable() { public void run() { done.countDown(); } });
      done.await(5, TimeUnit.SECONDS);
      return (Canvas) Display.getDisplay(midlet).getCurrent();
   }

   // As the phone's soft key: the command goes to the listener the MIDlet attached to the screen.
   static void softKey(Command command) throws Exception
   {
      MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(command, current());
   }

   static void press(a canvas, int action, int times)
   {
      for (int i = 0; i < times; i++)
      {
         // The game action is turned into the device's key code so keyPressed maps it back through
         // getGameAction.
         canvas.keyPressed(canvas.getKeyCode(action));
      }
   }

   // Moves the cursor from its cell to the given one.
   static void moveTo(a canvas, int cell)
   {
      // Two UP and two LEFT presses reach cell 0 from any cell because moves stop at the edge.
      // From there, cell 7 takes two DOWN presses and one RIGHT.
      press(canvas, Canvas.UP, 2);
      press(canvas, Canvas.LEFT, 2);
      press(canvas, Canvas.DOWN, cell / 3);
      press(canvas, Canvas.RIGHT, cell % 3);
   }

   static Image image;

   static int pixel(int x, int y)
   {
      int[] rgb = new int[1];
      image.getRGB(rgb, 0, 1, x, y, 1, 1);
      // The mask drops the alpha byte, so results compare with plain 0xRRGGBB values.
      return rgb[0] & 0xFFFFFF;
   }

   @Test
   public void startShowsJigsawAfterStartAd() throws Exception
   {
      // The flag shows that the start passed through the ad manager before the canvas appeared.
      assertTrue(VservManager.startMainApp);
      assertTrue(current() instanceof a);
   }

   @Test
   public void splashPaintsShippedPicture()
   {
      new SplashCanvas(midlet).paint(image.getGraphics());
      assertEquals(0x3366CC, pixel(10, 10));
   }

   @Test
   public void keysSwapPiecesUntilSolved() throws Exception
   {
      a canvas = (a) current();
      int[] start = canvas.cells.clone();
      // The shuffle leaves no piece at home, so the start can never equal the solved order.
      assertFalse(Arrays.equals(start, new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}));

      moveTo(canvas, 0);
      assertEquals(0, canvas.cursor);
      press(canvas, Canvas.FIRE, 1);
      assertEquals(0, canvas.picked);
      press(canvas, Canvas.RIGHT, 1);
      press(canvas, Canvas.FIRE, 1);
      // The second FIRE swaps cells 0 and 1 and clears the pick, leaving cell 2 as it was.
      assertEquals(-1, canvas.picked);
      assertEquals(start[1], canvas.cells[0]);
      assertEquals(start[0], canvas.cells[1]);
      assertEquals(start[2], canvas.cells[2]);

      // For each piece i, the loop finds the cell j that holds it and swaps it into cell i.
      // Earlier cells already hold their own pieces, so j is at least i and nine swaps finish the
      // puzzle.
      for (int i = 0; i < 9; i++)
      {
         int j = 0;
         while (canvas.cells[j] != i) j++;
         moveTo(canvas, j);
         press(canvas, Canvas.FIRE, 1);
         moveTo(canvas, i);
         press(canvas, Canvas.FIRE, 1);
      }
      for (int i = 0; i < 9; i++)
      {
         assertEquals(i, canvas.cells[i]);
      }
      // "Tebrikler!" stands on a white band across the middle.
      canvas.paint(image.getGraphics());
      // Column 1 at mid-height falls inside the band, which spans the whole width.
      assertEquals(0xFFFFFF, pixel(1, canvas.getHeight() / 2));
   }

   @Test
   public void moreGamesKeepsCanvas() throws Exception
   {
      Canvas canvas = current();
      // Firing the more-games command must leave the same canvas showing.
      softKey(JigsawMidlet.dahafazla);
      assertSame(canvas, current());
   }

   @Test
   public void resumeShowsSameCanvas() throws Exception
   {
      Canvas canvas = current();
      // Pausing and starting again through the emulator's lifecycle access must bring back the
      // same canvas rather than a new one.
      MIDletBridge.getMIDletAccess(midlet).pauseApp();
      MIDletBridge.getMIDletAccess(midlet).startApp();
      assertSame(canvas, current());
   }

   @Test
   public void thenExitEndsMidlet() throws Exception
   {
      softKey(JigsawMidlet.exitCommand);
      // Once the MIDlet is destroyed, the emulator's bridge holds no context for it.
      assertNull(MIDletBridge.getMIDletContext(midlet));
   }
}
