/*
 * Callbacks that a GesturePresenter reports to; setPresenter, inherited from BaseView, is how the
 * presenter registers itself in its constructor.
 */
package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BaseView;

public interface GestureView extends BaseView<GesturePresenterContract> {

    void onGestureSuccess();

    void showError(String errorMessage);

    /**
     * Presenters pass true when a request subscribes and false on completion or error.
     */
    void showLoading(boolean refresh);

}
