/*
 * Screen contract driven by InfoPresenter: one show method for each loadAll result, plus a loading
 * toggle and an error message. showError also receives the state 1009 as text.
 */
package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BaseView;
import phyt.android.com.phyt.entity.AssertOverview;
import phyt.android.com.phyt.entity.BaseInfo;
import phyt.android.com.phyt.entity.IncomeStatics;
import phyt.android.com.phyt.entity.XcbInfo;

public interface InfoView extends BaseView<InfoPresenterContract> {

    void showError(String errorMessage);

    void showLoading(boolean show);

    void showBaseInfo(BaseInfo info);

    void showXcbInfo(XcbInfo xcbInfo);

    void showOverview(AssertOverview overview);

    void showBaseInfoUpdate(BaseInfo info);

    void showIncomeStatics(IncomeStatics statics);
}
