/*
 * Manages countdown timers for products shown in a RecyclerView. bindCountdown maps a product id
 * to its TextView and starts a chain of CountdownHandler messages, and splitTime and twoDigit
 * format each tick. clear cancels every pending tick. init must be called first, since it creates
 * the map and id list that the other methods and the handler use.
 */
package phyt.android.com.phyt.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import phyt.android.com.phyt.entity.Product;

public class ProductCountdown {
  private rx.subscriptions.CompositeSubscription subscription;
  private CountdownListener listener;
  /**
   * Maps a product id to the TextView currently showing its countdown; the handler reads it on
   * every tick.
   */
  HashMap<String, TextView> viewMap;
  // 代表倒计时的handler
  private Handler handler =  new CountdownHandler(this);
  /**
   * Message codes given to bindCountdown, kept so clear can cancel their pending ticks.
   */
  List<Integer> messageIds;

  private RecyclerView recyclerView;

  /**
   * 获取时间
   */
  private int diffSeconds(long t1, long t2) {
    // The difference is used as whole seconds, since the handler counts it down by one each
    // second.
    return (int) (t1 - t2);
  }

  final String twoDigit(long input) {
    // Pads to two digits, e.g. 5 gives "05" and 12 stays "12".
    return input < 10 ? "0" + input : "" + input;
  }

  private void sendTick(int what, String key, long t1, long t2) {
    int left = diffSeconds(t1, t2);
    Message m = handler.obtainMessage(what);
    m.arg1 = left;
    m.obj = key;
    handler.sendMessage(m);
  }

  final long[] splitTime(long leftSeconds){
    try {
      long[] ts = new long[3];
      // e.g. 3725 seconds gives hour 1, minute (3725 - 3600) / 60 = 2, and second 3725 - 120 -
      // 3600 = 5.
      int hour = (int) leftSeconds / 3600;
      ts[0] = hour;

      int minute = (int) (leftSeconds - hour * 3600) / 60;
      ts[1] = minute;
      ts[2] = (int) (leftSeconds - minute * 60 - hour * 3600);
      return ts;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public void clear() {
    // Emptying the map also makes any tick that still arrives cancel itself.
    viewMap.clear();
    for (int what : messageIds) {
      handler.removeMessages(what);
    }
  }

  public void bindCountdown(TextView view, Product item,  int what, long now) {
    // Each call appends what, so the same code can appear more than once.
    messageIds.add(what);

    // A new product starts a tick chain. A product that is bound again only gets its new TextView,
    // so a reused row shows the running countdown without starting a second chain.
    if (viewMap.get(item.getId()) == null) {
      viewMap.put(item.getId(), view);
      sendTick(what, item.getId(), item.getStime(), now);
    } else {
      viewMap.put(item.getId(), view);
    }
  }

  public void init(CountdownListener listener, RecyclerView recyclerView) {
    viewMap = new HashMap<>();
    messageIds = new ArrayList<>();
    this.recyclerView = recyclerView;
    subscription = new rx.subscriptions.CompositeSubscription();
    this.listener = listener;
  }

  public void unsubscribe() {
    // Null until init creates it.
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }
}
