/*
 * Sends a click on the guide's start control straight to GuideActivity.goToMain.
 */
package phyt.android.com.phyt.module.main.ui;

import android.view.View;

class GuideStartClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideStartClickListener(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goToMain();
    }

}
