/*
 * Drives the per-product countdowns of ProductCountdown. Each message carries the product key in
 * obj and the seconds left in arg1. It re-posts itself a second later with one second less and
 * writes the remainder as hours, minutes and seconds into the TextView mapped to that key.
 */
package phyt.android.com.phyt.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

class CountdownHandler extends Handler {
  final ProductCountdown owner;

  CountdownHandler(ProductCountdown owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // A key missing from viewMap means the countdown was cleared, so its pending ticks are
    // dropped.
    TextView view = owner.viewMap.get(msg.obj);
    if (view == null) {
      removeMessages(msg.what);
    } else {
      if (msg.arg1 > 0) {
        Message next = obtainMessage(msg.what);
        next.obj = msg.obj;
        next.arg1 = msg.arg1 - 1;

        sendMessageDelayed(next, 1000);
        // e.g. arg1 = 3725 splits into 1, 2, 5 and is shown as 01时02分05秒.
        long[] ts = owner.splitTime(msg.arg1);
            view.setText(Html.fromHtml("<font color='#ff702e'>"+ owner.twoDigit(ts[0])+"</font>"
                                           +"<font color='#333333'>时</font>"
                                           +"<font color='#ff702e'>"+ owner.twoDigit(ts[1])+"</font>"
                                           +"<font color='#333333'>分</font>"
                                           +"<font color='#ff702e'>"+ owner.twoDigit(ts[2])+"</font>"
                                           +"<font color='#333333'>秒</font>"));

      } else {
        // 消息消耗完成，从显示列表删除
            owner.viewMap.remove(msg.obj);
            // At zero, the key, its queued messages and its id in messageIds are all removed, and
            // the view is hidden.
            removeMessages(msg.what);
        // The Integer cast selects List.remove(Object), so the id value is removed rather than the
        // element at index what.
        owner.messageIds.remove((Integer) msg.what);


        view.setVisibility(View.GONE);
      }
    }
  }
}
