/*
 * View contract for the investment screens, adding one call that delivers server time in whole
 * seconds.
 */
package phyt.android.com.phyt.module.investment.contract;

import phyt.android.com.phyt.base.BaseView;

public interface InvestmentView extends BaseView<InvestmentPresenter> {

    void setServerTime(long serverTime);
}
