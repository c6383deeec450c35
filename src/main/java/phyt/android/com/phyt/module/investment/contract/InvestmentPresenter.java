/*
 * Presenter type for the investment screens, adding nothing to BasePresenter.
 */
package phyt.android.com.phyt.module.investment.contract;

import phyt.android.com.phyt.base.BasePresenter;

public interface InvestmentPresenter extends BasePresenter {
}
