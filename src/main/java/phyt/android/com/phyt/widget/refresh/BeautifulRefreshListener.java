/*
 * Receives each pull from a BeautifulRefreshLayout; the receiver ends the spinner by calling
 * layout.finishRefresh().
 */
package phyt.android.com.phyt.widget.refresh;

public interface BeautifulRefreshListener {
    void onRefresh(BeautifulRefreshLayout layout);
}
