/*
 * Ties one MoreSettingFragment view to the fragment's shared onClick; the debouncing base filters
 * taps, and doClick only forwards them.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the tv_dwr view, forwarded to the fragment's shared onClick. Repeat clicks
 * are dropped by ButterKnife's debouncing.
 */
class MoreSettingNewsClickListener extends DebouncingOnClickListener {
    /**
     * The fragment instance that every forwarded tap reaches; it is final, so it never changes.
     */
    final MoreSettingFragment fragment;
    final MoreSettingUnbinder binder;

    MoreSettingNewsClickListener(MoreSettingUnbinder binder, MoreSettingFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
