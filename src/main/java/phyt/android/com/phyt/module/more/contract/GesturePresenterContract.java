package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BasePresenter;

/**
 * GestureView is typed on this interface, which adds nothing to BasePresenter.
 */
public interface GesturePresenterContract extends BasePresenter{

}
