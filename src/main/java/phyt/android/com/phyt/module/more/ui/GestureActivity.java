/*
 * Hosts either the gesture edit or the gesture verify fragment, chosen by a tag, and builds a new
 * GesturePresenter for it. start and startWithEvent put the tag and an optional JumpEvent under
 * "gesture_tag" and "gesture_event_tag". readIntentExtras reads those keys back from the Bundle it
 * is given. On finish, a verify screen may post the event on the EventBus.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.more.presenter.GesturePresenter;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.util.rxbus.EventBus;

/**
 * 中转activity
 */
public class GestureActivity extends BaseActivity {
    private String gestureTag;
    private JumpEvent gestureEvent;

    /**
     * The tag chooses the fragment in initViews: "gesture_tag_edit" means edit, and any other
     * non-blank tag means verify.
     */
    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, GestureActivity.class);
        intent.putExtra("gesture_tag", tag);
        context.startActivity(intent);
    }

    public static void startWithEvent(Context context, String tag,JumpEvent event) {
        Intent intent = new Intent(context, GestureActivity.class);
        intent.putExtra("gesture_tag", tag);
        // Stored under the key that readIntentExtras reads back with getParcelable.
        intent.putExtra("gesture_event_tag", event);
        context.startActivity(intent);
    }

    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        // With a null Bundle, neither field is set, so initViews sees no tag and finish sees no
        // event.
        if (savedInstanceState != null) {
            gestureTag = savedInstanceState.getString("gesture_tag");
            gestureEvent = savedInstanceState.getParcelable("gesture_event_tag");
        }
    }

    @Override
    public void finish() {
        // The activity finishes before the event is posted.
        super.finish();
        if (gestureEvent != null) {
            // The event is posted only from a verify screen, and only when it jumps to main, or to
            // a webview with isSuccess false. For example, a verify finish with a successful
            // webview event posts nothing, and an edit finish never posts.
            if ("gesture_tag_verify".equals(gestureTag)
                    && ("main".equals(gestureEvent.getJumpType())
                    || ("webview".equals(gestureEvent.getJumpType()) && !gestureEvent.isSuccess()))) {
                EventBus.getInstance().post(gestureEvent);
            }
        }
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected int getThemeId() {
        return R.style.GestureTheme;
    }

    @Override
    public void initViews() {
        // The toolbar is hidden, so this screen shows only the chosen fragment.
        showToolbar(false);

        if (!CommonUtils.isBlank(gestureTag)) {
            // Any other non-blank tag, gesture_tag_verify included, takes the verify branch.
            if ("gesture_tag_edit".equals(gestureTag)) {
                GestureEditFragment editFragment = GestureEditFragment.newInstance(gestureEvent);
                addFragment(editFragment);
                // The presenter is not stored in this activity, and both branches give the
                // fragment the same event passed in through newInstance.
                new GesturePresenter(editFragment);
            } else {
                GestureVerifyFragment gestureVerifyFragment = GestureVerifyFragment.newInstance(gestureEvent);
                addFragment(gestureVerifyFragment);
                new GesturePresenter(gestureVerifyFragment);
            }
        }
    }
}
