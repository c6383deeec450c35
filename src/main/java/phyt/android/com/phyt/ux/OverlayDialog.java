/*
 * Builds a full-screen overlay around a caller's view and shows it on top of an activity's window.
 * Callers chain create, the setters and setContent, and then call show. setUseDecorView must come
 * before setContent, and setTransparent, setOverlayColor and setShowCloseButton must come before
 * show, because those steps read the flags. setContent inflates the dialog layout and picks the
 * container. show colors the background, wires the close button, attaches the root view and hands
 * the inner anim layout to the shared DialogAnimator. Both dismiss and the close button route
 * removal through that animator, which calls back setShowing(false).
 */
package phyt.android.com.phyt.ux;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.ux.anim.DialogAnimator;

public class OverlayDialog {
    private ViewGroup container;

    private RelativeLayout backgroundLayout;

    private Activity activity;

    private boolean isShowing = false;

    private RelativeLayout animLayout;

    private FrameLayout contentFrame;

    private View rootView;

    private boolean isTransparent = false;

    private ImageView closeButton;

    private boolean showCloseButton = true;

    /**
     * Package-visible so DialogClickListener can run it before the close button dismisses the
     * dialog; null means no extra action.
     */
    View.OnClickListener clickListener = null;

    /**
     * Dim default; when setTransparent(true) was called, show overwrites this with transparent,
     * whatever setOverlayColor stored.
     */
    private int overlayColor = Color.parseColor("#bf000000");

    private boolean useDecorView = true;

    private OverlayDialog(Activity activity) {
        this.activity = activity;
    }

    public static OverlayDialog create(Activity activity) {
        return new OverlayDialog(activity);
    }

    public RelativeLayout getAnimLayout(){
        return animLayout;
    }

    public OverlayDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Delegates to the shared DialogAnimator, which detaches the root view and clears the showing
     * flag once done; setContent must have run so that the container and root view exist.
     */
    public void dismiss(int dropAnimCode) {
        DialogAnimator.getInstance().dismissDialog(dropAnimCode, OverlayDialog.this);
    }

    public OverlayDialog setUseDecorView(boolean useDecorView) {
        this.useDecorView = useDecorView;
        return this;
    }

    public OverlayDialog setContent(View view) {
        // The decor view is the window's top-level view, while android.R.id.content holds only the
        // activity's own content area.
        if(useDecorView) {
            container = (ViewGroup) activity.getWindow().getDecorView();
        }
        else {
            container = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
        }

        // Inflated with no parent, so the XML root's layout params are dropped; show supplies
        // MATCH_PARENT params when it attaches the view.
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout, null);
        rootView.setTag("AnimDialogTag");

        backgroundLayout = (RelativeLayout)rootView.findViewById(R.id.dialog_background_layout);
        animLayout = (RelativeLayout)rootView.findViewById(R.id.dialog_anim_layout);
        // Kept hidden until the show animation has moved it to its start offset; the spring
        // listeners, or showLayout for non-animated codes, make it visible.
        animLayout.setVisibility(View.INVISIBLE);
        contentFrame = (FrameLayout)rootView.findViewById(R.id.content_frame);
        ViewGroup.LayoutParams contentFrameLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                 ViewGroup.LayoutParams.WRAP_CONTENT);
        // The caller's view fills the frame's width and keeps its own height.
        contentFrame.addView(view, contentFrameLayoutParams);

        closeButton = (ImageView)rootView.findViewById(R.id.close_button);

        return this;
    }

    public OverlayDialog setShowCloseButton(boolean enabled) {
        showCloseButton = enabled;
        return this;
    }

    /**
     * Needs setContent first, since it uses backgroundLayout, closeButton, container and rootView.
     * Bounciness and speed feed the spring config used for angle and direction codes; other codes
     * just make the layout visible.
     */
    public void show(int showAnimCode, double bounciness, double speed) {
        if(isTransparent){
            overlayColor = Color.TRANSPARENT;
        }

        backgroundLayout.setBackgroundColor(overlayColor);
        if(showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
            // A new listener on each show; it runs clickListener and then fades the dialog out.
            closeButton.setOnClickListener(new DialogClickListener(this));
        }
        else {
            closeButton.setVisibility(View.GONE);
        }

        android.view.ViewGroup.LayoutParams containerLayoutParams = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(rootView, containerLayoutParams);

        DialogAnimator.getInstance().showLayout(showAnimCode, animLayout, bounciness, speed);
        isShowing = true;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public OverlayDialog setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return this;
    }

    public OverlayDialog setTransparent(boolean transparent){
        isTransparent = transparent;
        return this;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Called by the animator once the root view has been removed.
     */
    public void setShowing(boolean showing) {
        isShowing = showing;
    }
}
