/*
 * Reports an XcbInfo reply to the InfoPresenter's view. State 0 goes to showXcbInfo, state 1009
 * goes to showError as its number text, and a null body gives a fixed error message. Completion
 * and error both turn loading off.
 */
package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.entity.XcbInfo;
import rx.Observer;

class XcbInfoCallback implements Observer<XcbInfo> {
    final InfoPresenter presenter;

    XcbInfoCallback(InfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.showLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showLoading(false);
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(XcbInfo xcbInfo) {
        if (xcbInfo == null) {
            presenter.view.showError("获取信息失败");
        } else {
            // Other states show nothing.
            if (xcbInfo.getState() == 0) {
                presenter.view.showXcbInfo(xcbInfo);
            } else if (xcbInfo.getState() == 1009) {
                presenter.view.showError(xcbInfo.getState() + "");
            }
        }
    }
}
