/*
 * Adds two callbacks to BaseView for a SysMsgPresenterContract implementation to call on its view.
 */
package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BaseView;

/**
 * View side of the system-message contract, bound to SysMsgPresenterContract.
 */
public interface SysMsgView extends BaseView<SysMsgPresenterContract> {

    void onMessagesDeleted();

    void showLoading(boolean refresh);

}
