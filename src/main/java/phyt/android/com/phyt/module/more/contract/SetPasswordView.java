package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BaseView;

/**
 * View side of the set-password contract, bound to SetPasswordPresenterContract.
 */
public interface SetPasswordView extends BaseView<SetPasswordPresenterContract> {

    void onPasswordSet();

    void showLoading(boolean refresh);

}
