/*
 * View contract for the main screen, tied to MainPresenter through BaseView.
 */
package phyt.android.com.phyt.module.main.contract;

import phyt.android.com.phyt.base.BaseView;

public interface MainView extends BaseView<MainPresenter> {
}
