/*
 * Forwards a settings-row click to MoreSettingFragment: ButterKnife's DebouncingOnClickListener
 * calls doClick, which hands the tapped view to the fragment's shared onClick.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the rl_sys_msg row, forwarded to the fragment's shared onClick. Repeat
 * clicks are dropped by ButterKnife's debouncing.
 */
class MoreSettingSysMsgClickListener extends DebouncingOnClickListener {
    final MoreSettingFragment fragment;
    final MoreSettingUnbinder binder;

    MoreSettingSysMsgClickListener(MoreSettingUnbinder binder, MoreSettingFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment tells this row from its other rows only by the view passed on.
        fragment.onClick(view);
    }

}
