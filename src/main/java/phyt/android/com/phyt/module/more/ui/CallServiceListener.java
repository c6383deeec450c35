/*
 * Dialog click handler that launches a dial intent through MoreSettingFragment; it ignores the
 * button index 'which', so any button it is attached to dials.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallServiceListener implements DialogInterface.OnClickListener {
  private final MoreSettingFragment fragment;

  CallServiceListener(MoreSettingFragment fragment) {
    this.fragment = fragment;
  }

  // Opens the dialer with the customer service number the dialog shows.
  @Override public void onClick(DialogInterface dialog, int which) {
    // ACTION_DIAL only opens the dialer prefilled and needs no call permission; the user still
    // places the call.
    fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
  }
}
