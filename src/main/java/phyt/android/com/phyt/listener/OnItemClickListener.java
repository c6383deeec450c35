/*
 * Callback for a click on a list item, given its view and position.
 */
package phyt.android.com.phyt.listener;

import android.view.View;

public interface OnItemClickListener {
  void onItemClick(View view, int position);
}
