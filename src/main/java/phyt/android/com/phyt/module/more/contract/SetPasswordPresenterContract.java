package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; SetPasswordView is typed on it.
 */
public interface SetPasswordPresenterContract extends BasePresenter{

}
