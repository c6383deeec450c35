/*
 * Sends a click on the feedback row to the fragment's shared onClick handler. The
 * DebouncingOnClickListener base class drops rapid repeat clicks before doClick is called.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreSettingFeedbackClickListener extends DebouncingOnClickListener {
    final MoreSettingFragment fragment;
    final MoreSettingUnbinder binder;

    MoreSettingFeedbackClickListener(MoreSettingUnbinder binder, MoreSettingFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
