/*
 * Paints the splash image, loaded from the JAR on each paint, at the top-left corner. The image is
 * shrunk to the screen by nearest-neighbour resampling first.
 */
package cylario;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class SplashCanvas extends Canvas
{
   SplashCanvas (JigsawMidlet app) {
   }
   
   protected final void paint(Graphics g)
   {
      try
      {
         Image image = Image.createImage("/splash.png");
         int iWidth = image.getWidth();
   		 int iHeight = image.getHeight();
   		 
   		// Width fitting keeps the aspect ratio: a 480x320 image on a 240-wide screen becomes
   		// 240x160.
   		if( iWidth > getWidth() )
   		{
   			iWidth = getWidth();
   			iHeight = (iWidth*iHeight)/image.getWidth();
   		}
   		if( iHeight > getHeight() )
   		{
   			// Height is clamped without changing the width, so the aspect ratio can change here.
   			iHeight = getHeight();		
   		}
   		
   		g.drawImage(scaled(image, iWidth, iHeight), 0,0, 0);
      }
      
      catch (IOException e)
      {
         System.out.println(e.getMessage());
      }
   }

   // A nearest-neighbour copy of image at width x height: MIDP 2.0 draws images unscaled only.
   static Image scaled(Image image, int width, int height)
   {
      int w = image.getWidth(), h = image.getHeight();
      int[] source = new int[w * h], target = new int[width * height];
      image.getRGB(source, 0, w, 0, 0, w, h);
      for (int i = 0; i < target.length; i++)
      {
         // Target pixel i sits at row i/width and column i%width; integer division maps these to
         // source row row*h/height and column col*w/width, so with w=480 and width=240, column 10
         // reads source column 20.
         target[i] = source[(i / width) * h / height * w + (i % width) * w / width];
      }
      // Passing true keeps the source alpha values.
      return Image.createRGBImage(target, width, height, true);
   }
}
