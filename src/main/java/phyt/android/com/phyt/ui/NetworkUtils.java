/*
 * A connectivity check and a helper that shows a short Snackbar message.
 */
package phyt.android.com.phyt.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;

public class NetworkUtils {
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // No active network gives null. A network that is still connecting counts as unavailable.
    return info != null && info.isConnected();
  }

  public static void showMessage(View view, String message) {
    // Snackbar finds a suitable parent from the given view, so any view in the layout works.
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
  }
}
