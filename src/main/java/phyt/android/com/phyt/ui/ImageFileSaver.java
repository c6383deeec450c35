/*
 * Image file helpers: checks whether external storage is mounted, and renders a Drawable into a
 * JPEG file at a given path.
 */
package phyt.android.com.phyt.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileSaver {
  public static boolean isExternalStorageAvailable() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  /**
   * Draws the drawable into a bitmap of its intrinsic size and writes it to path as a JPEG.
   * Returns false when the file cannot be written.
   */
  public static boolean save(Drawable drawable, String path) {
    // A drawable without an intrinsic size reports -1, which makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // The bounds must be set before draw, or the drawable paints into its previous bounds.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    try (FileOutputStream out = new FileOutputStream(path)) {
      // Quality 100 means the least compression. JPEG keeps no alpha, so transparent areas are not
      // kept.
      return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } finally {
      // Recycled in every case, since the bitmap never leaves this method.
      bitmap.recycle();
    }
  }
}
