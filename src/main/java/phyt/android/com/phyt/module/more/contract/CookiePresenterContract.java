/*
 * Presenter contract with nothing beyond BasePresenter; PersonInfoView binds to it.
 */
package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BasePresenter;

public interface CookiePresenterContract extends BasePresenter{

}
