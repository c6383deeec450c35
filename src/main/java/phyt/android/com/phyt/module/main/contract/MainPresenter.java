/*
 * Presenter contract for the main screen, adding nothing to BasePresenter.
 */
package phyt.android.com.phyt.module.main.contract;

import phyt.android.com.phyt.base.BasePresenter;

public interface MainPresenter extends BasePresenter {
}
