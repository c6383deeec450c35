/*
 * A ContentObserver that, on each change notification it receives, reads the newest SMS inbox
 * message and copies the first standalone 4 to 6 digit number into an EditText. The caller
 * registers it with a content resolver. onChange runs on the given Handler's thread, which should
 * be the main looper because the method updates a view.
 */
package phyt.android.com.phyt.ui;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS store and puts the 4 to 6 digit code of the newest inbox message into the
 * code field.
 */
public class SmsObserver extends ContentObserver {
  /**
   * The lookarounds skip numbers inside longer ones: in "ref 12345678, code 4821" the eight digits
   * are passed over and 4821 is found.
   */
  private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
  private final Activity activity;
  private final EditText codeEdit;

  public SmsObserver(Handler handler, Activity activity, EditText codeEdit) {
    super(handler);
    this.activity = activity;
    this.codeEdit = codeEdit;
  }

  @Override
  public void onChange(boolean selfChange) {
    Cursor cursor;
    try {
      // Fetches only the body column, newest first.
      cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
          new String[]{"body"}, null, null, "date desc");
    } catch (SecurityException e) {
      // READ_SMS was not granted; the code is then typed by hand.
      return;
    }
    if (cursor == null) {
      return;
    }
    if (cursor.moveToFirst()) {
      Matcher matcher = CODE.matcher(cursor.getString(0));
      if (matcher.find()) {
        codeEdit.setText(matcher.group());
        // Moves the caret to the end of the inserted code.
        codeEdit.setSelection(codeEdit.length());
      }
    }
    // Closed whether or not the message held a code.
    cursor.close();
  }
}
