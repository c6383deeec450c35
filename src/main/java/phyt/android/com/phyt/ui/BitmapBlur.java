/*
 * A software blur for bitmaps: stackBlur reads all pixels into an int array, blurs rows and then
 * columns with blurLines, and writes the result back. The cost grows with width × height × (2 ×
 * radius + 1).
 */
package phyt.android.com.phyt.ui;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a triangle-weighted kernel (the stack blur weights), one horizontal and one
 * vertical pass.
 */
public class BitmapBlur {
  /**
   * Returns the blurred bitmap: the given one when canReuseInBitmap (it must be mutable), else a
   * blurred copy.
   */
  public static Bitmap stackBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
    Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(sentBitmap.getConfig(), true);
    if (radius < 1) {
      // A radius below 1 skips the blur, but the copy is still made when reuse is off.
      return bitmap;
    }
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    // Rows have length w, there are h lines each starting w further on, and neighbours are 1
    // apart. The second call swaps these to walk columns, with neighbours w apart.
    pixels = blurLines(pixels, w, h, w, 1, radius);
    pixels = blurLines(pixels, h, w, 1, w, radius);
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    return bitmap;
  }

  /**
   * Blurs each of lineCount lines of length pixels; a line starts at line * lineStep and its
   * pixels are step apart. Pixels beyond the edges repeat the edge pixel.
   */
  private static int[] blurLines(int[] in, int length, int lineCount, int lineStep, int step, int radius) {
    // A separate output array is needed because later pixels of a line must still read unblurred
    // neighbours.
    int[] out = new int[in.length];
    for (int line = 0; line < lineCount; line++) {
      for (int i = 0; i < length; i++) {
        long a = 0, r = 0, g = 0, b = 0, total = 0;
        for (int k = -radius; k <= radius; k++) {
          int p = in[line * lineStep + Math.min(length - 1, Math.max(0, i + k)) * step];
          // The weight falls linearly from radius + 1 at the centre to 1 at the ends. Radius 2
          // gives 1, 2, 3, 2, 1, with a total of 9.
          int weight = radius + 1 - Math.abs(k);
          // >>> keeps alpha unsigned. A signed shift would carry the sign bit into the sum for
          // alpha above 127.
          a += (p >>> 24) * weight;
          r += ((p >> 16) & 0xff) * weight;
          g += ((p >> 8) & 0xff) * weight;
          b += (p & 0xff) * weight;
          total += weight;
        }
        // Integer division rounds each channel down, so a pass can lower it by less than one
        // level.
        out[line * lineStep + i * step] =
            (int) (a / total) << 24 | (int) (r / total) << 16 | (int) (g / total) << 8 | (int) (b / total);
      }
    }
    return out;
  }
}
