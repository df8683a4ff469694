/*
 * Shows a picture cut into a 3×3 grid whose pieces the player swaps back into place. The
 * constructor scales the image, derives the piece size and shuffles cells. keyPressed moves the
 * cursor and swaps two cells over two FIRE presses, then repaints. paint draws each cell's piece
 * from cells, frames the cursor, marks the pick, and counts pieces at home to decide on the win
 * message. cursor and picked are cell indexes 0 to 8 in row-major order, and both handlers share
 * them.
 */
package cylario;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class a extends Canvas
{
   private Image image;
   private int pieceWidth, pieceHeight;
   // cells[i] is the piece lying in cell i; piece i is home in cell i.
   int[] cells = {0, 1, 2, 3, 4, 5, 6, 7, 8};
   int cursor;
   // The picked cell, or -1 while none is picked.
   int picked = -1;

   a()
   {
      try
      {
         image = Image.createImage("/splash.png");
         // Fitted to the screen as the splash is: a narrower screen keeps the ratio, a lower one squeezes it.
         int width = Math.min(image.getWidth(), getWidth());
         // For example, a 240×320 picture on a 176×208 screen gives a width of 176 and a height of
         // min(320*176/240 = 234, 208) = 208.
         image = SplashCanvas.scaled(image, width, Math.min(image.getHeight() * width / image.getWidth(), getHeight()));
         // Integer division drops the remainder, so 176/3 gives 58 and the last pixel columns or
         // rows are never drawn.
         pieceWidth = image.getWidth() / 3;
         pieceHeight = image.getHeight() / 3;
      }
      catch (IOException e)
      {
         System.out.println(e.getMessage());
      }
      // Sattolo's shuffle: every piece leaves its cell, so the game never starts solved.
      Random random = new Random();
      for (int i = 8; i > 0; i--)
      {
         // j runs from 0 to i-1 and is never i itself, so at i=8 any of the first eight cells
         // takes the last cell's piece.
         int j = random.nextInt(i);
         int piece = cells[i];
         cells[i] = cells[j];
         cells[j] = piece;
      }
   }

   protected final void keyPressed(int keyCode)
   {
      switch (getGameAction(keyCode))
      {
         // Moves stop at the grid edge: from cell 5 (column 2), RIGHT does nothing, while DOWN
         // goes to cell 8.
         case LEFT:  if (cursor % 3 > 0) cursor--; break;
         case RIGHT: if (cursor % 3 < 2) cursor++; break;
         case UP:    if (cursor > 2) cursor -= 3; break;
         case DOWN:  if (cursor < 6) cursor += 3; break;
         case FIRE:
            // The first press only marks a cell. The second swaps it with the cursor cell, and two
            // presses on the same cell swap it with itself, which just drops the pick.
            if (picked < 0)
            {
               picked = cursor;
            }
            else
            {
               int piece = cells[cursor];
               cells[cursor] = cells[picked];
               cells[picked] = piece;
               picked = -1;
            }
            break;
      }
      // Every key repaints, even one that maps to no game action.
      repaint();
   }

   protected final void paint(Graphics g)
   {
      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, getWidth(), getHeight());
      int home = 0;
      for (int i = 0; i < 9; i++)
      {
         int x = (i % 3) * pieceWidth, y = (i / 3) * pieceHeight, piece = cells[i];
         if (image != null)
         {
            // Cell i shows its piece's image region: cell 5 holding piece 7 copies source (pw,
            // 2ph) to (2pw, ph) and is labelled 8.
            g.drawRegion(image, (piece % 3) * pieceWidth, (piece / 3) * pieceHeight,
                  pieceWidth, pieceHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
         }
         g.setColor(0x000000);
         g.drawRect(x, y, pieceWidth - 1, pieceHeight - 1);
         g.drawString(String.valueOf(piece + 1), x + pieceWidth / 2, y + pieceHeight / 2,
               Graphics.BASELINE | Graphics.HCENTER);
         if (piece == i)
         {
            home++;
         }
      }
      g.setColor(0xFF0000);
      // The one-pixel inset keeps the red frame inside the black cell border.
      g.drawRect((cursor % 3) * pieceWidth + 1, (cursor / 3) * pieceHeight + 1, pieceWidth - 3, pieceHeight - 3);
      if (picked >= 0)
      {
         g.setColor(0xFFFF00);
         g.fillRect((picked % 3) * pieceWidth + 4, (picked / 3) * pieceHeight + 4, 8, 8);
      }
      // home is 9 only when every cell holds its own piece. The message band is one font line high
      // and centred vertically.
      if (home == 9)
      {
         int top = (getHeight() - g.getFont().getHeight()) / 2;
         g.setColor(0xFFFFFF);
         g.fillRect(0, top, getWidth(), g.getFont().getHeight());
         g.setColor(0xFF0000);
         g.drawString("Tebrikler!", getWidth() / 2, top, Graphics.TOP | Graphics.HCENTER);
      }
   }
}
