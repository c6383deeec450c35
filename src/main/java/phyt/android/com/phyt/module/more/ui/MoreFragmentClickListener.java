/*
 * Lets any click on the view it is attached to start the fragment's refresh, whichever view was
 * clicked.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

class MoreFragmentClickListener implements android.view.View.OnClickListener {
    final MoreFragment fragment;

    MoreFragmentClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRefresh();
    }

}
