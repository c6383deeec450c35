/*
 * Connects one MoreSettingFragment view to the fragment's click handler; the binder and fragment
 * are fixed at construction, and doClick adds no logic.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the tv_Demo view, forwarded to the fragment's shared onClick. Repeat clicks
 * are dropped by ButterKnife's debouncing.
 */
class MoreSettingAboutClickListener extends DebouncingOnClickListener {
    /**
     * Every tap this listener lets through goes to this fragment.
     */
    final MoreSettingFragment fragment;
    final MoreSettingUnbinder binder;

    MoreSettingAboutClickListener(MoreSettingUnbinder binder, MoreSettingFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
