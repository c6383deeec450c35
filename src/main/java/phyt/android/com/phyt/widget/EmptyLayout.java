/*
 * Shows a placeholder over empty or failed content: a loading spinner, an error or no-data image
 * with text, or a caller-provided empty view. Callers pick a state with setErrorType, which
 * updates the image, text and spinner, decides whether clicks count, and records the state for
 * getErrorState. A click on the layout, while clickable and with a listener set, switches to
 * loading before the listener runs, so a retry shows the spinner at once. Subclasses can hook
 * onInflated and onAttached.
 */
package phyt.android.com.phyt.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.ui.NetworkUtils;

/**
 * 数据为空时，显示对应的布局
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    public ImageView emptyImage;
    View.OnClickListener clickListener;
    /**
     * False while loading, so taps are ignored until setErrorType moves to another state.
     */
    boolean clickable = true;
    ScrollView scrollView;
    private final Context context;
    /**
     * The last state set; setVisibility(GONE) also writes HIDE_LAYOUT here, and LIADING is stored
     * as NETWORK_LOADING.
     */
    private int errorState;
    private TextView errorText;
    private RelativeLayout emptyContainer;
    private ProgressBar progressBar;
    /**
     * An empty string means the default empty-text resource is used.
     */
    private String noDataContent = "";
    /**
     * Set by setEmptyView; NODATA then shows the scroll view instead of the image and text.
     */
    private boolean hasEmptyView = false;
    /**
     * -1 means no custom image, so NODATA falls back to its default no-data background.
     */
    private int emptyDrawable = -1;

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with this layout's params (filling it) and added as this layout's only child.
        View containerView = LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this, false);
        emptyImage = (ImageView) containerView.findViewById(R.id.iv_load_fail);
        errorText = (TextView) containerView.findViewById(R.id.tv_empty_text);
        emptyContainer = (RelativeLayout) containerView.findViewById(R.id.empty_container);
        scrollView = (ScrollView) containerView.findViewById(R.id.empty_scrollview);
        progressBar = (ProgressBar) containerView.findViewById(R.id.progressbar);
        setBackgroundColor(Color.WHITE);
        // The layout itself is clickable, so a tap anywhere on it reaches onClick.
        setOnClickListener(this);
        emptyImage.setOnClickListener(new EmptyLayoutClickListener(this));
        addView(containerView);
        // Runs after every view is bound and added, so overrides can use them; it runs from the
        // constructor, before any subclass field initializers.
        onInflated(context);
    }

    public void onInflated(Context context) {
    }

    public void onAttached() {

    }

    public int getErrorState() {
        return errorState;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttached();
    }

    @Override
    public void onClick(View v) {
        // Loading is set before the listener runs, so the spinner shows and further clicks are
        // ignored until the caller sets a new state.
        if (clickable) {
            if (clickListener != null) {
                setErrorType(NETWORK_LOADING);
                clickListener.onClick(v);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 设置空数据时盆栽显示
     */
    public void setEmptyDrawable(int drawableId){
        // Read only by NODATA, and only when no empty view was set.
        emptyDrawable = drawableId;
    }

    /**
     * 设置空数据时显示View
     */
    public void setEmptyView(View emptyView) {
        // Takes effect only under NODATA, which makes the scroll view visible; other states leave
        // its visibility unchanged.
        scrollView.addView(emptyView);
        hasEmptyView = true;
    }

    /**
     * 修改ImageView所显示的图片
     */
    public void setErrorImag(int resid) {

        // A failure to set the resource is ignored, and the current image stays.
        try {
            emptyImage.setImageResource(resid);
        } catch (Exception e) {

        }
    }

    /**
     * 设置stringText文本
     */
    public void setErrorMessage(String strInfo) {
        errorText.setText(strInfo);
    }

    /**
     * 设置类型
     */
    public void setErrorType(int i) {
        // Every call first makes the layout and its text visible; HIDE_LAYOUT then hides the
        // layout, and some states hide the text again.
        setVisibility(View.VISIBLE);

        errorText.setVisibility(VISIBLE);
        switch (i) {
            case NETWORK_ERROR:
                errorState = NETWORK_ERROR;
                // Reachability picks the message and image: a load error when a network is
                // present, a network error otherwise; both states stay clickable.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    errorText.setText(R.string.error_view_load_error_click_to_refresh);
                    emptyImage.setBackgroundResource(R.drawable.bg_nodata_404);
                } else {
                    errorText.setText(R.string.error_view_network_error_click_to_refresh);
                    emptyImage.setBackgroundResource(R.drawable.bg_nonetwork);
                }
                emptyImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                clickable = true;
                break;
            case NETWORK_LOADING:
                errorState = NETWORK_LOADING;
                progressBar.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.GONE);
                errorText.setText(R.string.error_view_loading);
                clickable = false;
                break;
            case NODATA:
                errorState = NODATA;
                // A caller's empty view takes the place of the text.
                if(hasEmptyView){
                    scrollView.setVisibility(VISIBLE);
                    errorText.setVisibility(View.GONE);
                    clickable = true;
                }
                else{
                    // -1 is the field's unset default.
                    if(emptyDrawable == -1) {
                        emptyImage.setBackgroundResource(R.drawable.bg_nodata_bonsai);
                    }
                    else{
                        emptyImage.setBackgroundResource(emptyDrawable);
                    }
                    emptyImage.setVisibility(View.VISIBLE);
                    setTvNoDataContent();
                    clickable = true;
                }
                progressBar.setVisibility(View.GONE);
                break;
            case HIDE_LAYOUT:
                // setVisibility records HIDE_LAYOUT as the state; the image, text and spinner keep
                // their previous settings.
                setVisibility(View.GONE);
                break;
            case PAGE_NODATA:
                errorState = PAGE_NODATA;
                emptyImage.setBackgroundResource(R.mipmap.icon_page_nodata);
                emptyImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                setTvNoDataContent();
                clickable = true;
                break;
            case LIADING:
                // Behaves like NETWORK_LOADING and is recorded under that code, so getErrorState
                // never returns LIADING.
                errorState = NETWORK_LOADING;
                progressBar.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.GONE);
                errorText.setText(R.string.error_view_loading);
                clickable = false;
                break;

            case LOGINVALIDATE:
                errorState = LOGINVALIDATE;
                progressBar.setVisibility(View.GONE);
                // Only the image shows in this state; the text is hidden.
                errorText.setVisibility(View.GONE);
                emptyImage.setVisibility(View.VISIBLE);
                errorText.setText("登录无效，点击验证");
                emptyImage.setBackgroundResource(R.drawable.bg_nodata_404);
                clickable = true;
                break;

            // Unknown codes change nothing beyond the layout and text already made visible above.
            default:
                break;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Keeps errorState in step when anything hides the layout directly, not only through
        // setErrorType.
        if (visibility == GONE)
            errorState = HIDE_LAYOUT;
        super.setVisibility(visibility);
    }

    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setTvNoDataContent() {

        if (!noDataContent.equals("")) {
            errorText.setText(noDataContent);
        } else {
            errorText.setText(R.string.error_view_empty);
        }
    }

    /**
     * Codes for setErrorType; getErrorState returns any of them except LIADING.
     */
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int PAGE_NODATA = 5;
    public static final int LIADING = 6;
    public static final int LOGINVALIDATE = 7;
}
