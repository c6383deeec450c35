package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; SysMsgView is typed on it.
 */
public interface SysMsgPresenterContract extends BasePresenter{

}
