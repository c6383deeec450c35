/*
 * Wires up the settings screen: it finds views in a source, stores thirteen of them on a
 * SettingFragment and attaches a click listener to eight. Every listener forwards the clicked view
 * to the same fragment onClick, so the clicked view is the only thing that tells the rows apart.
 * The eight clickable views are also kept in this binder's own fields. unbind needs them to detach
 * the listeners after it nulls the fragment's fields.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class SettingBinder<T extends SettingFragment> implements Unbinder {
  protected T target;

  /**
   * Each View field below mirrors one clickable view and is read only by unbind.
   */
  private View rlCerterView;

  private View rlMobileView;

  private View rlBankView;

  private View rlLoginPasswordView;

  private View rlSafetyPasswordView;

  private View rlGesturePasswordView;

  private View tvSafetyExitView;

  /**
   * The only clickable view that has no matching fragment field.
   */
  private View vipClickView;

  protected SettingBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the fragment
    // field, stored here and then given its listener.
    View view;
    target.tvStatusCerter = finder.findRequiredViewAsType(source, 2131493156, "field 'tvStatusCerter'", TextView.class);
    // This is a required lookup, so a layout lacking the id fails at bind time rather than later
    // at click time.
    view = finder.findRequiredView(source, 2131493180, "field 'rlCerter' and method 'onClick'");
    target.rlCerter = finder.castView(view, 2131493180, "field 'rlCerter'");
    rlCerterView = view;
    view.setOnClickListener(new SettingCerterClickListener(this, target));
    target.tvMobile = finder.findRequiredViewAsType(source, 2131493183, "field 'tvMobile'", TextView.class);
    view = finder.findRequiredView(source, 2131493182, "field 'rlMobile' and method 'onClick'");
    target.rlMobile = finder.castView(view, 2131493182, "field 'rlMobile'");
    rlMobileView = view;
    view.setOnClickListener(new SettingMobileClickListener(this, target));
    target.tvStatusBank = finder.findRequiredViewAsType(source, 2131493185, "field 'tvStatusBank'", TextView.class);
    view = finder.findRequiredView(source, 2131493184, "field 'rlBank' and method 'onClick'");
    target.rlBank = finder.castView(view, 2131493184, "field 'rlBank'");
    rlBankView = view;
    view.setOnClickListener(new SettingBankClickListener(this, target));
    view = finder.findRequiredView(source, 2131493187, "field 'rlLoginPassword' and method 'onClick'");
    target.rlLoginPassword = finder.castView(view, 2131493187, "field 'rlLoginPassword'");
    rlLoginPasswordView = view;
    view.setOnClickListener(new SettingLoginPasswordClickListener(this, target));
    view = finder.findRequiredView(source, 2131493188, "field 'rlSafetyPassword' and method 'onClick'");
    target.rlSafetyPassword = finder.castView(view, 2131493188, "field 'rlSafetyPassword'");
    rlSafetyPasswordView = view;
    view.setOnClickListener(new SettingSafetyPasswordClickListener(this, target));
    view = finder.findRequiredView(source, 2131493190, "field 'rlGesturePassword' and method 'onClick'");
    target.rlGesturePassword = finder.castView(view, 2131493190, "field 'rlGesturePassword'");
    rlGesturePasswordView = view;
    view.setOnClickListener(new SettingGesturePasswordClickListener(this, target));
    view = finder.findRequiredView(source, 2131493191, "field 'tvSafetyExit' and method 'onClick'");
    target.tvSafetyExit = finder.castView(view, 2131493191, "field 'tvSafetyExit'");
    tvSafetyExitView = view;
    view.setOnClickListener(new SettingSafetyExitClickListener(this, target));
    // The remaining fragment fields are display-only and get no listener.
    target.tv_class = finder.findRequiredViewAsType(source, 2131493179, "field 'tv_class'", TextView.class);
    target.ivCerterGo = finder.findRequiredViewAsType(source, 2131493181, "field 'ivCerterGo'", ImageView.class);
    target.ivStatusBankGo = finder.findRequiredViewAsType(source, 2131493186, "field 'ivStatusBankGo'", ImageView.class);
    // Found only for its click handling; the fragment never receives a reference to this view.
    view = finder.findRequiredView(source, 2131493178, "method 'onClick'");
    vipClickView = view;
    view.setOnClickListener(new SettingVipClickListener(this, target));
  }

  /**
   * Calling unbind twice throws, because target is null after the first call.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the thirteen fields keeps the fragment from holding on to views once its layout is
    // gone.
    target.tvStatusCerter = null;
    target.rlCerter = null;
    target.tvMobile = null;
    target.rlMobile = null;
    target.tvStatusBank = null;
    target.rlBank = null;
    target.rlLoginPassword = null;
    target.rlSafetyPassword = null;
    target.rlGesturePassword = null;
    target.tvSafetyExit = null;
    target.tv_class = null;
    target.ivCerterGo = null;
    target.ivStatusBankGo = null;

    // Detaching the listeners breaks the link from each view back to the fragment through its
    // listener. Each view field is cleared right after its listener.
    rlCerterView.setOnClickListener(null);
    rlCerterView = null;
    rlMobileView.setOnClickListener(null);
    rlMobileView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    rlLoginPasswordView.setOnClickListener(null);
    rlLoginPasswordView = null;
    rlSafetyPasswordView.setOnClickListener(null);
    rlSafetyPasswordView = null;
    rlGesturePasswordView.setOnClickListener(null);
    rlGesturePasswordView = null;
    tvSafetyExitView.setOnClickListener(null);
    tvSafetyExitView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;

    // Cleared last, so that the null check above catches any repeated call.
    this.target = null;
  }
}
