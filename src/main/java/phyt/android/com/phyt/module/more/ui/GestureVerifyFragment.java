/*
 * Checks a drawn gesture password with the server before letting the user continue. A completed
 * drawing of at least four characters goes to presenter.verifyGesture. onGestureSuccess records
 * the verification on App, adjusts and posts the JumpEvent read from the arguments, and closes the
 * host activity. showError counts failures, and on the fifth failure or on code "1" it logs the
 * user out and opens the login screen. While a request runs, showLoading turns off drawing and
 * shows the host's loading dialog; the host is held weakly from onAttach until onDestroyView.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.lang.ref.WeakReference;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.entity.JumpEvent;
import phyt.android.com.phyt.module.login.ui.LoginActivity;
import phyt.android.com.phyt.module.more.contract.GesturePresenterContract;
import phyt.android.com.phyt.module.more.contract.GestureView;
import phyt.android.com.phyt.module.more.presenter.GesturePresenter;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.ToastUtils;
import phyt.android.com.phyt.util.rxbus.EventBus;
import phyt.android.com.phyt.widget.gesture.GestureCallback;
import phyt.android.com.phyt.widget.gesture.GestureContentView;

/**
 * 手势验证
 */
public class GestureVerifyFragment extends BaseFragment<GesturePresenter> implements GestureView, GestureCallback {

    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.text_forget)
    TextView mTextForget;
    @BindView(R.id.text_other)
    TextView mTextOther;
    @BindView(R.id.text_tip)
    TextView mTextTip;
    @BindView(R.id.gesture_container)
    FrameLayout mGestureContainer;

    private GestureContentView gestureView;

    /**
     * Weak reference to the host so this fragment does not keep the activity alive.
     */
    private WeakReference<BaseActivity> activityRef;

    /**
     * Recreates the reference from getActivity() after onDestroyView has cleared it, then returns
     * its referent.
     */
    private BaseActivity getBaseActivity() {
        if(activityRef == null) {
            activityRef = new WeakReference<>((BaseActivity) getActivity());
        }
        if(activityRef == null) {
            throw new NullPointerException(getClass().getSimpleName()+".GestureVerifyFragment is null");
        }
        return activityRef.get();
    }


    /**
     * The argument key must match the one readArguments reads.
     */
    public static GestureVerifyFragment newInstance(JumpEvent event) {
        Bundle args = new Bundle();
        args.putParcelable("gesture_event_tag", event);
        GestureVerifyFragment fragment = new GestureVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private JumpEvent jumpEvent;

    /**
     * Incremented on every showError call while the fragment is added, whatever the code; nothing
     * in this class resets it.
     */
    private int errorCount = 0;

    /**
     * Null, empty or under four characters fails: a 3-character gesture is rejected and a
     * 4-character one passes.
     */
    private boolean isValidGesture(String gesture) {
        return !TextUtils.isEmpty(gesture) && gesture.length()>=4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gesture_verify;
    }

    @Override
    public void onGestureSuccess() {
        // Does nothing once the view is gone, since the toast needs rootView's context.
        if (null != rootView) {
            App.getInstance().setGestureVerified(true);

            ToastUtils.showToast(rootView.getContext(),"手势验证成功");

            if(jumpEvent!=null) {
                // The jump type decides how the event is changed before posting: "main" sets jump
                // id 2, "setting" sets target "gesture", and any other type is posted with only
                // the success flag set.
                if ("main".equals(jumpEvent.getJumpType())) {
                    jumpEvent.setJumpId(2);
                }
                if ("setting".equals(jumpEvent.getJumpType())) {
                    jumpEvent.setTarget("gesture");
                }
                jumpEvent.setSuccess(true);
                EventBus.getInstance().post(jumpEvent);
            }
            getBaseActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityRef = new WeakReference<>((BaseActivity) context);
    }

    /**
     * Logs out first, then opens login with the JumpEvent when there is one so it is passed on,
     * and closes the host.
     */
    private void gotoLogin() {
        App.getInstance().logout();
        if(jumpEvent!=null) {
            LoginActivity.start(rootView.getContext(),jumpEvent);
        } else {
            LoginActivity.start(rootView.getContext());
        }
        getBaseActivity().finish();
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if(bundle!=null) {
            jumpEvent = bundle.getParcelable("gesture_event_tag");
        }
    }

    @Override
    public void showError(String code) {
        if(isAdded()) {
            // The failure is counted before the code is checked, so the fifth call always leads to
            // login even when its code is "0". Example: four wrong drawings show counts 1 to 4,
            // and the fifth error logs the user out.
            errorCount++;
            // Codes other than "0" and "1" below the fifth failure are counted but change nothing
            // on screen.
            if(errorCount == 5) {
                //退出
                ToastUtils.showToast(rootView.getContext(),"密码输错5次，请重新登录");
                gotoLogin();
            } else if ("0".equals(code)) {
                //手势密码错误
                gestureView.clearDrawLine(200);
                mTextTip.setVisibility(View.VISIBLE);
                mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误,输错"+errorCount+"次</font>"));
                //震动
                Animation shake = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.shake);
                mTextTip.startAnimation(shake);
            } else if("1".equals(code)){//登录失效.
                ToastUtils.showToast(rootView.getContext(),"登录已失效,请重新登录");
                //重新登录.
                gotoLogin();
            }
        }
    }

    @Override
    public void setPresenter(GesturePresenterContract gesturePresenter) {
        // The cast throws ClassCastException for any contract implementation other than
        // GesturePresenter.
        this.presenter = (GesturePresenter) gesturePresenter;
    }

    @Override
    public void showLoading(boolean loading) {
        // Drawing is disabled while a request is in flight so no second gesture can be submitted.
        // Before initViews the view is null and no dialog is shown.
        if(gestureView!=null) {
            if (loading) {
                gestureView.getDrawLine().setDrawEnable(false);
                getBaseActivity().showLoading();
            } else {
                gestureView.getDrawLine().setDrawEnable(true);
                getBaseActivity().hideLoading();
            }
        }
    }

    @Override
    public void initViews(View view) {
        String username  = App.getInstance().getUsername();
        userName.setText(CommonUtils.isBlank(username)?"客官":username);

        // This fragment is registered as the callback, so finished drawings arrive in
        // onGestureComplete.
        gestureView = new GestureContentView(view.getContext(),true,"123456",this);
        gestureView.setParentView(mGestureContainer);
    }

    @Override
    public void onGestureInput(String gesture) {

    }

    @Override
    public void onGestureComplete(String gesture) {
        //手势密码
        if(!isValidGesture(gesture)) {
            // An invalid drawing is handled locally: it clears the board without calling the
            // presenter or adding to errorCount.
            mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>最少链接4个点, 请重新输入</font>"));
            gestureView.clearDrawLine(0);
        } else {
            // Only drawings that pass the length check reach the server check.
            presenter.verifyGesture(gesture);
        }
    }

    @OnClick({R.id.text_forget,R.id.text_other})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both links open login without the JumpEvent and, unlike gotoLogin, without logging
            // out, then close the host.
            case R.id.text_forget:
                LoginActivity.start(v.getContext());
                getBaseActivity().finish();
                break;
            case R.id.text_other:
                LoginActivity.start(v.getContext());
                getBaseActivity().finish();
                break;
            default:break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getBaseActivity rebuilds the reference from getActivity() if it is called after this.
        activityRef = null;
    }
}
