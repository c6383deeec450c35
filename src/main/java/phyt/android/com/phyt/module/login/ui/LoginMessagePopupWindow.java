/*
 * A full-width, content-height message popup built from popupwindow_login; setMessage writes into
 * the TextView found while constructing, so a layout without phyt_message makes setMessage throw
 * NullPointerException.
 */
package phyt.android.com.phyt.module.login.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import phyt.android.com.phyt.R;

public class LoginMessagePopupWindow extends PopupWindow {

  private TextView messageView;

  public LoginMessagePopupWindow(Context context) {
      View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_login, null);
      bindViews(contentView);
      setContentView(contentView);
      setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      setOutsideTouchable(true);
      setBackgroundDrawable(new BitmapDrawable());
      // Not focusable, so keyboard input stays with the window underneath, while
      // INPUT_METHOD_NEEDED and SOFT_INPUT_ADJUST_PAN keep the popup usable next to the soft
      // keyboard.
      setFocusable(false);
      setInputMethodMode(INPUT_METHOD_NEEDED);
      setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  private void bindViews(View view){
    messageView = (TextView)view.findViewById(R.id.phyt_message);
  }

  public void setMessage(String message){
    messageView.setText(message);
  }

}
