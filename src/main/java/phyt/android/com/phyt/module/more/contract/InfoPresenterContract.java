/*
 * Presenter contract with nothing beyond BasePresenter; InfoPresenter implements it and InfoView
 * binds to it.
 */
package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BasePresenter;

public interface InfoPresenterContract extends BasePresenter{

}
