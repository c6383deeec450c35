/*
 * A SwipeRefreshLayout that registers itself as its own refresh listener and passes each pull on
 * to a BeautifulRefreshListener. It hands itself over so the receiver can call finishRefresh when
 * loading ends; setEnable just wraps setEnabled.
 */
package phyt.android.com.phyt.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container; its scrolling content must be its only child.
 */
public class BeautifulRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private BeautifulRefreshListener refreshListener;

    public BeautifulRefreshLayout(Context context) {
        this(context, null);
    }

    public BeautifulRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering here is what makes forwarding work; calling setOnRefreshListener from
        // outside would replace it and stop the forwarding.
        setOnRefreshListener(this);
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setBuautifulRefreshListener(BeautifulRefreshListener listener) {
        refreshListener = listener;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // With no listener set, a pull still leaves the spinner showing until finishRefresh is
        // called.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }
}
