/*
 * Binds the more-settings fragment to its layout and undoes that binding. The constructor stores
 * two typed views and the feedback row on the fragment. It also gives six clickable views their
 * own listener objects, each built with this binder and the fragment. unbind clears the three
 * fields, removes all six listeners and drops the view references. A second unbind call throws
 * IllegalStateException.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import phyt.android.com.phyt.R;

public class MoreSettingUnbinder<T extends MoreSettingFragment>
        implements Unbinder {
    protected T target;


    /**
     * The six clickable views are kept here only so unbind can remove their listeners; they are
     * not stored on the fragment.
     */
    private View feedbackView;

    private View newsView;
    private View qrCodeView;
    private View aboutView;
    private View sysMsgView;

    private View contactView;

    protected MoreSettingUnbinder(final T target, Finder finder,
                                  Object source) {
        this.target = target;
        target.tvStatusCerter = finder.findRequiredViewAsType(source, R.id.tv_status_cerper, "field 'tvStatusCerter'", TextView.class);
        target.rl_detect = finder.findRequiredViewAsType(source, R.id.rl_detect, "field 'rl_detect'", RelativeLayout.class);
        // The feedback row is looked up once and used both as the fragment's rl_feedback field and
        // as the click target.
        View next = finder.findRequiredView(source, R.id.rl_feedback, "field 'rl_feedback' and method 'onClick'");
        target.rl_feedback = finder.castView(next, R.id.rl_feedback, "field 'rl_feedback'");
        feedbackView = next;
        feedbackView.setOnClickListener(new MoreSettingFeedbackClickListener(this, target));
        // Each of the remaining five views is found only for its click listener; no fragment field
        // is set for them.
        next = finder.findRequiredView(source, R.id.tv_dwr, "method 'onClick'");
        newsView = next;
        newsView.setOnClickListener(new MoreSettingNewsClickListener(this, target));
        next = finder.findRequiredView(source, R.id.tv_xgmm, "method 'onClick'");
        qrCodeView = next;
        qrCodeView.setOnClickListener(new MoreSettingQrCodeClickListener(this, target));
        next = finder.findRequiredView(source, R.id.tv_Demo, "method 'onClick'");
        aboutView = next;
        aboutView.setOnClickListener(new MoreSettingAboutClickListener(this, target));
        next = finder.findRequiredView(source, R.id.rl_sys_msg, "method 'onClick'");
        sysMsgView = next;
        sysMsgView.setOnClickListener(new MoreSettingSysMsgClickListener(this, target));
        next = finder.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
        contactView = next;
        contactView.setOnClickListener(new MoreSettingContactClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Detaching the listeners below keeps the views from holding the fragment after it is
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvStatusCerter = null;
        target.rl_detect = null;
        target.rl_feedback = null;

        feedbackView.setOnClickListener(null);
        feedbackView = null;
        newsView.setOnClickListener(null);
        newsView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        sysMsgView.setOnClickListener(null);
        sysMsgView = null;
        contactView.setOnClickListener(null);
        contactView = null;

        this.target = null;
    }
}
