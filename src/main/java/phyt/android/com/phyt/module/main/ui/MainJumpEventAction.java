/*
 * Serves as the Rx item callback that hands every received JumpEvent to
 * MainActivity.handleJumpEvent.
 */
package phyt.android.com.phyt.module.main.ui;

import phyt.android.com.phyt.entity.JumpEvent;

class MainJumpEventAction implements rx.functions.Action1 {

    final MainActivity activity;

    MainJumpEventAction(final MainActivity activity) {
        this.activity = activity;
    }

    public void onJumpEvent(JumpEvent event) {
        activity.handleJumpEvent(event);
    }

    @Override
    public void call(Object o) {
        // The object is cast to JumpEvent, so the subscription must deliver only JumpEvent
        // objects.
        onJumpEvent((JumpEvent) o);
    }
}
