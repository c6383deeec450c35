/*
 * Shows a full-screen share menu over a blurred copy of the current screen and reports the tapped
 * item to a StringCallback as a string key. Each show inflates a fresh menu, positions the close
 * button, staggers the items in with ShowMenuItemRunnable and opens the popup at the bottom of the
 * anchor's window. updateSize must run first so the width, height and status bar offset are set.
 * An item tap or the close button staggers the items out with HideMenuItemRunnable, and that path
 * schedules DismissPopupRunnable. The blurred background is cached across shows until
 * releaseBitmaps frees it.
 */
package phyt.android.com.phyt.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.listener.StringCallback;
import phyt.android.com.phyt.ui.BitmapBlur;
import phyt.android.com.phyt.ui.DeviceUtils;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private String tag = SharePopupWindow.class.getSimpleName();
    private Activity activity;
    private Bitmap screenshot = null;
    private Bitmap blurredBackground = null;
    /**
     * Created on the thread that builds the popup, so the delayed show, hide and dismiss runnables
     * run on that thread's looper.
     */
    private Handler handler = new Handler();
    private StringCallback shareListener;
    /**
     * All three stay 0 until updateSize runs.
     */
    private int screenWidth, screenHeight, statusBarHeight;
    /**
     * Replaced on every show; package-visible so SharePopupClickListener can pass it to
     * animateItemsOut.
     */
    RelativeLayout menuLayout;

    public SharePopupWindow(Activity context, StringCallback click) {
        activity = context;
        shareListener = click;
    }

    final void animateItemsOut(ViewGroup menuLayout) {
        for (int i = 0; i < menuLayout.getChildCount(); i++) {

            View view = menuLayout.getChildAt(i);

            // The close button is skipped, so it stays in place and keeps its own listener.
            if (view.getId() == R.id.close_holder) continue;

            view.setOnClickListener(this);

            // Hides run in reverse child order, 30 ms apart, and the index also counts the close
            // button: with 7 children, child 6 starts at 0 ms and child 0 at 180 ms.
            handler.postDelayed(new HideMenuItemRunnable(this, view), ((menuLayout.getChildCount() - i - 1) * 30));

            // The dismiss is tied to the weichat_circle_holder child and fires 110 ms after that
            // child's hide starts; a layout without that child gets no dismiss from this method.
            if (view.getId() == R.id.weichat_circle_holder) {
                handler.postDelayed(new DismissPopupRunnable(this), (menuLayout.getChildCount() - i) * 30 + 80);
            }
        }
    }

    /**
     * Each item starts INVISIBLE and appears i * 50 ms later, so child 0 shows at once and child 3
     * after 150 ms; the index counts the skipped close button too.
     */
    private void animateItemsIn(ViewGroup menuLayout) {
        for (int i = 0; i < menuLayout.getChildCount(); i++) {

            View view = menuLayout.getChildAt(i);

            if (view.getId() == R.id.close_holder) continue;

            view.setOnClickListener(this);
            view.setVisibility(View.INVISIBLE);
            handler.postDelayed(new ShowMenuItemRunnable(this, view), i * 50);
        }
    }

    /**
     * Returns the cached blur if there is one. Otherwise it captures the decor view's drawing
     * cache, draws it at one eighth size and stack-blurs it with radius 10. Downscaling first
     * makes the blur cheaper and wider: a 1080 x 1920 capture becomes a 135 x 240 bitmap, which
     * the popup background stretches back over the screen.
     */
    private Bitmap getBlurredBackground() {
        if (null != blurredBackground) {
            return blurredBackground;
        }

        long startMs = System.currentTimeMillis();

        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        screenshot = view.getDrawingCache();
        float scaleFactor = 8f;
        float radius = 10f;

        blurredBackground = Bitmap.createBitmap((int) (screenshot.getWidth() / scaleFactor), (int) (screenshot.getHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blurredBackground);
        // Scaling the canvas by 1/8 fits the whole screenshot into the small bitmap, and
        // FILTER_BITMAP_FLAG smooths the downsampling.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(screenshot, 0, 0, paint);
        blurredBackground = BitmapBlur.stackBlur(blurredBackground, (int) radius, true);
        Log.i(tag, "blur time is:" + (System.currentTimeMillis() - startMs));
        return blurredBackground;
    }

    /**
     * Sizes the popup to the full display in pixels and takes the status bar height from the top
     * of the visible frame; with no activity it returns early and leaves the sizes as they were.
     */
    public void updateSize() {
        Rect outRect = new Rect();
        if (null == activity) {
            return;
        }
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        statusBarHeight = outRect.top;

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        setWidth(screenWidth);
        setHeight(screenHeight);
    }

    public void show(View anchor, int bottomMargin) {
        // Inflate the layout
        menuLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_share, null);
        setContentView(menuLayout);

        // Set the margin of the close button
        ImageView closeButton = (ImageView) menuLayout.findViewById(R.id.close_holder);
        RelativeLayout.LayoutParams closeLayoutPrams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeLayoutPrams.bottomMargin = bottomMargin;
        // The close button is placed below qq_space_holder and right of qq_holder, so item_share
        // must contain both ids.
        closeLayoutPrams.addRule(RelativeLayout.BELOW, R.id.qq_space_holder);
        closeLayoutPrams.addRule(RelativeLayout.RIGHT_OF, R.id.qq_holder);
        closeLayoutPrams.topMargin = 100;
        closeLayoutPrams.leftMargin = 18;
        // The margin scales with screen height: a 1920-pixel screen gives 548 pixels.
        closeLayoutPrams.bottomMargin = (int) (DeviceUtils.getScreenHeight() / 3.5);
        closeButton.setLayoutParams(closeLayoutPrams);

        // Close the menu
        final View.OnClickListener closeListener = new SharePopupClickListener(this);
        closeButton.setOnClickListener(closeListener);

        // Animate the menu items in
        animateItemsIn(menuLayout);
        // Set the menu background
        BitmapDrawable background = new BitmapDrawable(activity.getResources(), getBlurredBackground());
        this.setBackgroundDrawable(background);
        // With a background set, focusable plus outside-touchable lets an outside touch or the
        // back key dismiss the popup directly, skipping the slide-out.
        setOutsideTouchable(true);
        setFocusable(true);
        // Show the popup menu
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, statusBarHeight);
    }


    public void releaseBitmaps() {
        if (null != blurredBackground) {
            // The field is then set to null so getBlurredBackground builds a new blur on the next
            // show.
            blurredBackground.recycle();
            blurredBackground = null;
            System.gc();
        }
        if (null != screenshot) {
            // The screenshot is the decor view's own drawing cache: the view recycles it when its
            // cache is turned off, and builds a fresh one for the next show.
            activity.getWindow().getDecorView().setDrawingCacheEnabled(false);
            screenshot = null;
            System.gc();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The key is sent before the slide-out starts, so the callback runs while the menu is
        // still fully shown; ids not listed send nothing but still start the slide-out.
        switch (v.getId()) {
            case R.id.weichat_circle_holder:
                shareListener.onText("weichat_circle");
                break;
            case R.id.weichat_holder:
                shareListener.onText("weichat");
                break;
            case R.id.sina_weibo_holder:
                shareListener.onText("sina_weibo");
                break;
            case R.id.qq_holder:
                shareListener.onText("qq");
                break;
            case R.id.qq_space_holder:
                shareListener.onText("qq_space");
                break;
            case R.id.more_option_holder:
                shareListener.onText("more_option");
                break;
        }
        if (isShowing()) {
            animateItemsOut(menuLayout);
        }
    }
}
