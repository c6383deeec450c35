/*
 * Fills MoreFragment's badge, avatar, name, grade, amount, empty layout, totals, refresh layout
 * and scroll view fields from a source through Butter Knife's Finder. It also puts a debounced
 * listener on eleven clickable views; AvatarClickListener and AmountClickListener, for example,
 * pass the tap on to the fragment's onClick. The constructor does every lookup, and each id is
 * required, so a layout missing one fails at bind time. unbind undoes this once: it nulls the
 * eleven fields, strips the eleven listeners, then drops target.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.widget.BadgeView;
import phyt.android.com.phyt.widget.EmptyLayout;
import phyt.android.com.phyt.widget.refresh.BeautifulRefreshLayout;

public class MoreFragmentBinder<T extends MoreFragment> implements Unbinder {
  protected T target;

  /**
   * These eleven fields hold each view that got a listener, including the nine that have no
   * fragment field, so unbind can still reach them to remove the listener.
   */
  private View viewUserImg;

  private View viewAmount;

  private View viewWithdrawal;

  private View viewInvestment;

  private View viewFinanceOut;

  private View viewBackSection;

  private View viewRecharge;

  private View viewInviteFriends;

  private View viewCardBox;

  private View viewSysMsg;

  private View viewSetting;

  protected MoreFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field tv_badge is bound to R.id.sys_badge; the field and id names differ, so search by
    // id when changing the layout.
    target.tv_badge = finder.findRequiredViewAsType(source, R.id.sys_badge, "field 'tv_badge'", BadgeView.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast into
    // the field, saved for unbind and then given its listener.
    view = finder.findRequiredView(source, R.id.iv_userImg, "field 'ivUserImg' and method 'onClick'");
    target.ivUserImg = finder.castView(view, R.id.iv_userImg, "field 'ivUserImg'");
    viewUserImg = view;
    view.setOnClickListener(new AvatarClickListener(this, target));
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserGrade = finder.findRequiredViewAsType(source, R.id.tv_userGrade, "field 'tvUserGrade'", TextView.class);
    target.lableAmount = finder.findRequiredViewAsType(source, R.id.label_amount, "field 'lableAmount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount' and method 'onClick'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    viewAmount = view;
    view.setOnClickListener(new AmountClickListener(this, target));
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_income = finder.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    // MoreScrollChangedListener reads mSwipeRefreshLayout and mScrollView, so it only works while
    // these two fields are bound.
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", BeautifulRefreshLayout.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.rl_scrollView, "field 'mScrollView'", ScrollView.class);
    // From here on each view feeds only a listener, not a field, so the saved view is the only
    // reference the binder keeps to it.
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "method 'onClick'");
    viewWithdrawal = view;
    view.setOnClickListener(new WithdrawalClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_investment, "method 'onClick'");
    viewInvestment = view;
    view.setOnClickListener(new InvestmentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_finance_out, "method 'onClick'");
    viewFinanceOut = view;
    view.setOnClickListener(new FinanceOutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_backSection, "method 'onClick'");
    viewBackSection = view;
    view.setOnClickListener(new BackSectionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_invite_friends, "method 'onClick'");
    viewInviteFriends = view;
    view.setOnClickListener(new InviteFriendsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_card_box, "method 'onClick'");
    viewCardBox = view;
    view.setOnClickListener(new CardBoxClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_sys_msg, "method 'onClick'");
    viewSysMsg = view;
    view.setOnClickListener(new SysMsgIconClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new SettingIconClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, before it touches the saved views, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_badge = null;
    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvUserGrade = null;
    target.lableAmount = null;
    target.tvAmount = null;
    target.emptyLayout = null;
    target.tv_total = null;
    target.tv_income = null;
    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;

    // The saved views are used because the fragment fields above were just set to null and nine of
    // these views never had a field; removing the listeners stops taps from reaching a fragment
    // whose fields are gone.
    viewUserImg.setOnClickListener(null);
    viewUserImg = null;
    viewAmount.setOnClickListener(null);
    viewAmount = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
    viewInvestment.setOnClickListener(null);
    viewInvestment = null;
    viewFinanceOut.setOnClickListener(null);
    viewFinanceOut = null;
    viewBackSection.setOnClickListener(null);
    viewBackSection = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewInviteFriends.setOnClickListener(null);
    viewInviteFriends = null;
    viewCardBox.setOnClickListener(null);
    viewCardBox = null;
    viewSysMsg.setOnClickListener(null);
    viewSysMsg = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;

    // Clearing target last marks the binder as spent, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
