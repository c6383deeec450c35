/*
 * Feedback screen. Confirm clicks, throttled, go to a FeedbackSubmitListener. submitFeedback sends
 * the typed text through FeedbackPresenter.submit unless it is blank. The presenter's callbacks
 * drive showLoading, which locks the button and shows the host activity's loading indicator. They
 * also drive showJson, which toasts success and finishes the activity. Errors become toasts, and
 * base and person info are ignored.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.entity.BaseInfo;
import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.entity.PersonInfo;
import phyt.android.com.phyt.module.more.contract.CookiePresenterContract;
import phyt.android.com.phyt.module.more.contract.PersonInfoView;
import phyt.android.com.phyt.module.more.presenter.FeedbackPresenter;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.ToastUtils;

public class FeedbackFragment extends BaseFragment<FeedbackPresenter>
        implements PersonInfoView {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private WeakReference<BaseActivity> activityRef;

    /**
     * If onAttach has not set the reference, it is built from getActivity. The cast throws when
     * the host is not a BaseActivity, and get can still return null once the activity is gone.
     */
    private BaseActivity getBaseActivity() {
        if (activityRef == null) {
            activityRef = new WeakReference<BaseActivity>((BaseActivity) getActivity());
        }
        if (activityRef == null) {
            throw new NullPointerException(getClass().getSimpleName() + ".GestureVerifyFragment is null");
        }
        return activityRef.get();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initViews(View view) {
        // throttleFirst passes a click and drops any others in the next 500 ms. For example, a
        // double tap 200 ms apart sends one submit.
        RxView.clicks(btnConfirm)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new FeedbackSubmitListener(this));
    }

    final void submitFeedback() {
        String feedback = etFeedback.getText().toString();
        // Blank text only shows a toast, and nothing is sent.
        if (CommonUtils.isBlank(feedback)) {
            ToastUtils.showToast(rootView.getContext(), "意见为空额");
        } else {
            presenter.submit(feedback);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or the cast throws.
        activityRef = new WeakReference<BaseActivity>((BaseActivity) context);
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            // The button stays unclickable while loading, so a second submit cannot start until
            // the presenter turns loading off.
            btnConfirm.setClickable(false);
            getBaseActivity().showLoading();
        } else {
            btnConfirm.setClickable(true);
            getBaseActivity().hideLoading();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(rootView.getContext(), msg);
    }

    @Override
    public void showJson(JsonObject jsonObject) {
        ToastUtils.showToast(rootView.getContext(), "提交成功");
        // finish closes the whole host activity, not only this fragment.
        getBaseActivity().finish();
    }
    @Override
    public void showBaseInfo(BaseInfo baseInfo) {

    }
    @Override
    public void showPersonInfo(PersonInfo personInfo) {

    }
    @Override
    public void setPresenter(CookiePresenterContract presenter) {
        this.presenter = (FeedbackPresenter) presenter;
    }
}
