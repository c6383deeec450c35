/*
 * Passes every JumpEvent it receives straight to WebViewActivity.handleJumpEvent, so it behaves
 * the same as JumpEventAction when used as a subscriber callback.
 */
package phyt.android.com.phyt.module.main.ui;

import phyt.android.com.phyt.entity.JumpEvent;
import rx.functions.Action1;

class JumpEventHandler implements Action1<JumpEvent> {

    final WebViewActivity activity;

    JumpEventHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(JumpEvent jumpEvent) {
        activity.handleJumpEvent(jumpEvent);
    }
}
