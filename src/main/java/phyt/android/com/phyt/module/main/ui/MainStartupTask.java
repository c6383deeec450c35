/*
 * Runs MainActivity's startup work: it may resume the ad banner's auto-play and then always starts
 * a silent update check.
 */
package phyt.android.com.phyt.module.main.ui;

import phyt.android.com.phyt.ui.UpdateChecker;

class MainStartupTask implements Runnable {

    final MainActivity activity;

    MainStartupTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFestivalDialogShown()) {
            // Auto-play resumes only when isFestivalDialogShown is true, and the argument is
            // passed through unchanged.
            activity.banner.startAutoPlay(-11);
        }
        // false is passed as the checker's second argument, as in the call that shows the update
        // check.
        new UpdateChecker(activity, false).checkUpdate();
    }
}
