/*
 * Fills a row holder's view fields by id and later clears them. The constructor looks up each view
 * in source through the Finder, casts it to the field's type and stores it straight into the
 * holder. unbind nulls the same fields and then its own holder reference. Unlike the fragment
 * unbinder it attaches no listeners, so there is nothing else to undo.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.widget.RoundProgressBar;

public class ViewHolderGeneralUnbinder<T extends RecyclerInvesmentAdapter.ViewHolderGeneral> implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind uses it to detect a second call.
   */
  protected T holder;

  protected ViewHolderGeneralUnbinder(T holder, Finder finder, Object source) {
    this.holder = holder;

      // Every lookup is required: an id absent from the row layout, or a view of another type,
      // makes the Finder throw and leaves the holder partly filled.
      holder.ll_root = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
      holder.ll_line = finder.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
    holder.ivRecommend = finder.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    holder.tvLoanName = finder.findRequiredViewAsType(source, R.id.tv_loan_name, "field 'tvLoanName'", TextView.class);
    holder.tvPaulEnd = finder.findRequiredViewAsType(source, R.id.tv_paul_end, "field 'tvPaulEnd'", TextView.class);
    holder.tvRebate = finder.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    holder.tvIncome = finder.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    holder.llLoan = finder.findRequiredViewAsType(source, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
    holder.tvTerm = finder.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    holder.llTerm = finder.findRequiredViewAsType(source, R.id.ll_term, "field 'llTerm'", LinearLayout.class);
    holder.tvCountDown = finder.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    holder.roundProgressBar = finder.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
    holder.ivSellOut = finder.findRequiredViewAsType(source, R.id.iv_sell_out, "field 'ivSellOut'", ImageView.class);
    holder.tvInvestNum = finder.findRequiredViewAsType(source, R.id.tv_invest_num, "field 'tvInvestNum'", TextView.class);
    holder.llAmount = finder.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    holder.rlRound = finder.findRequiredViewAsType(source, R.id.rl_round, "field 'rlRound'", RelativeLayout.class);
    holder.tv_term_date = finder.findRequiredViewAsType(source, R.id.tv_term_date, "field 'tv_term_date'", TextView.class);
    holder.tv_income_flag = finder.findRequiredViewAsType(source, R.id.tv_income_flag, "field 'tv_income_flag'", TextView.class);
    holder.tv_lable_earning = finder.findRequiredViewAsType(source, R.id.tv_lable_earning, "field 'tv_lable_earning'", TextView.class);
    holder.tv_lable_date = finder.findRequiredViewAsType(source, R.id.tv_lable_date, "field 'tv_lable_date'", TextView.class);
    holder.tv_paul_end_1 = finder.findRequiredViewAsType(source, R.id.tv_paul_end_1, "field 'tv_paul_end_1'", TextView.class);
  }

  @Override public void unbind() {
    T holder = this.holder;
    // A second unbind throws instead of silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      // This list must match the constructor's, or a view stays referenced from the holder after
      // unbind.
      holder.ll_root = null;
      holder.ll_line = null;
    holder.ivRecommend = null;
    holder.tvLoanName = null;
    holder.tvPaulEnd = null;
    holder.tvRebate = null;
    holder.tvIncome = null;
    holder.llLoan = null;
    holder.tvTerm = null;
    holder.llTerm = null;
    holder.tvCountDown = null;
    holder.roundProgressBar = null;
    holder.ivSellOut = null;
    holder.tvInvestNum = null;
    holder.llAmount = null;
    holder.rlRound = null;
    holder.tv_term_date = null;
    holder.tv_income_flag = null;
    holder.tv_lable_earning = null;
    holder.tv_lable_date = null;
    holder.tv_paul_end_1 = null;

    // Cleared last, so the check above trips on any later call.
    this.holder = null;
  }
}
