/*
 * Footer for a list's load-more row that shows a spinner and a message for each loading state.
 * init inflates the footer layout into this view, binds the spinner and text, stores the text
 * resources and sets NORMAL. setState ignores a repeat of the current state; otherwise it records
 * the new one, makes the footer visible and then shows the spinner or a message, while NORMAL and
 * any unknown code hide the whole footer.
 */
package phyt.android.com.phyt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.ui.NetworkUtils;

public class LoadingFooter extends RelativeLayout {

    /**
     * Starts as Loading so that init's setState(NORMAL) counts as a change and runs, hiding the
     * footer.
     */
    protected int state = State.Loading;

    /**
     * Protected, so subclasses may replace these resource ids after init; the next setState reads
     * them.
     */
    protected int loadingTextRes;

    protected int noMoreTextRes;

    protected int noDataTextRes;

    private ProgressBar progressBar;

    private TextView footerText;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        // Adds the inflated layout as children of this footer, so the findViewById calls below
        // search it.
        inflate(context, R.layout.listview_loadmore_footer, this);
        progressBar = (ProgressBar) findViewById(R.id.listview_loadmore_footer_pb);
        footerText = (TextView) findViewById(R.id.listview_loadmore_footer_tv);
        loadingTextRes = R.string.listview_footer_loading;
        noMoreTextRes = R.string.listview_footer_no_more;
        noDataTextRes =  R.string.error_view_empty;
        setState(State.NORMAL);
    }

    public int getState() {
        return state;
    }
    public void setState(int status) {
        // A repeat of the current state returns early; for example, setting NetWorkError twice
        // does not recheck the network.
        if(state == status)return;
         state = status;
        // Made visible first; only the default branch hides it again.
        setVisibility(View.VISIBLE);

        switch (state) {
            // NORMAL, which is 6, and any code without a case land here and hide the footer.
            default:
                setVisibility(View.GONE);
                break;
            case State.COMPLETED:
                progressBar.setVisibility(View.GONE);
                footerText.setVisibility(View.VISIBLE);
                footerText.setText(noDataTextRes);
                break;
            case State.Loading:
                // Clears any click listener, so taps on the footer do nothing while loading.
                setOnClickListener(null);
                footerText.setText(loadingTextRes);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case State.TheEnd:
                progressBar.setVisibility(View.GONE);
                footerText.setVisibility(View.VISIBLE);
                footerText.setText(noMoreTextRes);
                break;
            case State.NetWorkError:
                progressBar.setVisibility(View.GONE);
                footerText.setVisibility(View.VISIBLE);

                // Uses the app-wide context rather than this view's.
                if(NetworkUtils.isNetworkAvailable(App.getInstance().getContext())){
                    footerText.setText("加载出错了");
                } else{
                    footerText.setText("没有可用的网络");
                }
                break;
            case State.NO_DATA:
                progressBar.setVisibility(View.GONE);
                footerText.setVisibility(View.VISIBLE);
                footerText.setText("没有数据");
                break;
        }
    }

    /**
     * Values are not in order of use, with COMPLETED at 0 and NORMAL at 6; setState only compares
     * them for equality.
     */
    public static class State {
        public static final int NORMAL = 6;
        public static final int COMPLETED = 0;
        public static final int Loading = 1;
        public static final int TheEnd = 2;
        public static final int NetWorkError = 5;
        public static final int NO_DATA = 3;
    }
}
