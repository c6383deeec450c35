/*
 * A full-screen popup showing the popupwindow_pic layout; tapping its image dismisses the popup
 * through LoginPopupDismissListener.
 */
package phyt.android.com.phyt.module.login.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import phyt.android.com.phyt.R;

public class LoginImagePopupWindow extends PopupWindow {

  private RelativeLayout container;

  public LoginImagePopupWindow(Context context) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_pic, null);
    bindViews(contentView);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setOutsideTouchable(true);
    // Older Android versions deliver outside touches and the Back key to a popup only when it has
    // a background, so with outside touch and focus enabled this lets a tap outside or Back close
    // it.
    setBackgroundDrawable(new BitmapDrawable());
    setFocusable(true);
  }

  private void bindViews(View view) {
    container = (RelativeLayout) view.findViewById(R.id.pop_container_layout);
    ImageView image = (ImageView)view.findViewById(R.id.pop_two_diaplay_iv);

    // The listener holds this popup, so it dismisses the window the image belongs to.
    image.setOnClickListener(new LoginPopupDismissListener(this));
  }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
