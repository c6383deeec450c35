/*
 * Lets the user set a new gesture password by drawing it twice. The GestureContentView reports
 * each drawing to onGestureInput, which checks the length, stores the first drawing and compares
 * the second against it. A matching pair goes to presenter.setGesture; onGestureSuccess then marks
 * the JumpEvent read from the arguments as successful, posts it on the EventBus and closes the
 * host activity, while showError clears the drawing and shows the message. firstInput and
 * firstGesture hold the two-step state, and the reset link returns it to step one. The host
 * activity is reached through a weak reference that onAttach sets and onDestroyView clears.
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
import phyt.android.com.phyt.module.more.contract.GesturePresenterContract;
import phyt.android.com.phyt.module.more.contract.GestureView;
import phyt.android.com.phyt.module.more.presenter.GesturePresenter;
import phyt.android.com.phyt.ui.CommonUtils;
import phyt.android.com.phyt.ui.NetworkUtils;
import phyt.android.com.phyt.ui.ToastUtils;
import phyt.android.com.phyt.util.rxbus.EventBus;
import phyt.android.com.phyt.widget.gesture.GestureCallback;
import phyt.android.com.phyt.widget.gesture.GestureContentView;

/**
 * 重新设置手势密码
 */
public class GestureEditFragment extends BaseFragment<GesturePresenter> implements GestureView,GestureCallback{

    @BindView(R.id.text_reset)
    TextView mTextReset;
    @BindView(R.id.text_tip)
    TextView mTextTip;
    @BindView(R.id.gesture_container)
    FrameLayout mGestureContainer;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.user_name)
    TextView userName;

    /**
     * Weak reference to the host so the fragment does not keep the activity alive; onAttach fills
     * it and onDestroyView clears it.
     */
    private WeakReference<BaseActivity> activityRef;
    /**
     * Rebuilds the reference from getActivity() after onDestroyView has cleared it, then returns
     * whatever the reference still holds.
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

    private GestureContentView gestureView;

    private JumpEvent jumpEvent;

    /**
     * The JumpEvent is stored under the same key that readArguments reads, so the two strings must
     * change together.
     */
    public static GestureEditFragment newInstance(JumpEvent event) {
        Bundle args = new Bundle();
        args.putParcelable("gesture_event_tag",event);
        GestureEditFragment fragment = new GestureEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * true while the fragment waits for the first drawing; firstGesture holds that drawing once it
     * passes the length check.
     */
    private boolean firstInput = true;
    private String firstGesture = null;

    /**
     * Rejects null, empty and short gestures: a 3-character string fails and a 4-character one
     * passes, in line with the tip asking for at least four points.
     */
    private boolean isValidGesture(String gesture) {
        return !TextUtils.isEmpty(gesture) && gesture.length()>=4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gesture_edit;
    }

    @Override
    public void onGestureSuccess() {
        //设置新的手势密码返回.
        ToastUtils.showToast(rootView.getContext(),"设置成功");
        // The drawing is cleared at once (delay 0) before the host finishes; the event is posted
        // only when the fragment was created with one.
        gestureView.clearDrawLine(0);
        if(jumpEvent!=null) {
            jumpEvent.setSuccess(true);
            EventBus.getInstance().post(jumpEvent);
        }
        getBaseActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityRef = new WeakReference<>((BaseActivity) context);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        if(bundle!=null) {
            jumpEvent = bundle.getParcelable("gesture_event_tag");
        }
    }

    @Override
    public void showError(String error) {
        // Skips the UI work once the fragment is no longer added, because rootView and the drawing
        // view may be gone by then.
        if(isAdded()) {
            gestureView.clearDrawLine(0);
            NetworkUtils.showMessage(rootView,error);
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
        if(loading) {
            getBaseActivity().showLoading();
        } else {
            getBaseActivity().hideLoading();
        }
    }

    @Override
    public void initViews(View view) {
        // Reset stays disabled until a first valid drawing has been stored.
        mTextReset.setClickable(false);


        String username = App.getInstance().getUsername();
        userName.setText(CommonUtils.isBlank(username)?"客官":username);

        // This fragment is registered as the callback and the view is attached to the container,
        // so each drawing arrives in onGestureInput.
        gestureView = new GestureContentView(view.getContext(),false,"",this);
        gestureView.setParentView(mGestureContainer);
    }

    @Override
    public void onGestureInput(String gesture) {
        // A short drawing is rejected in either step without changing firstInput, so the user
        // redraws the same step.
        if(!isValidGesture(gesture)) {
            mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>最少链接4个点, 请重新输入</font>"));
            gestureView.clearDrawLine(0);
        } else if(firstInput) {
            firstGesture = gesture;
            gestureView.clearDrawLine(0);
            mTextReset.setClickable(true);
            mTextReset.setText(getString(R.string.reset_gesture_code));
            mTextTip.setText("请再次滑动手势密码");
            firstInput = false;
        } else {
            // On a mismatch firstInput stays false, so each later drawing is compared with the
            // same saved one until reset is tapped; the wrong line stays visible for 1300 ms while
            // the tip shakes.
            if (gesture.equals(firstGesture)) {
                //手势密码一致.则发送服务器请求.
                presenter.setGesture(gesture);
            } else {
                mTextTip.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                Animation shake = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.shake);
                mTextTip.startAnimation(shake);
                gestureView.clearDrawLine(1300);
            }
        }
    }

    @Override
    public void onGestureComplete(String gesture) {

    }

    @OnClick({R.id.text_reset,R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getBaseActivity().finish();
                break;
            case R.id.text_reset:
                //重新绘制手势密码
                gestureView.clearDrawLine(0);
                // Only the step flag goes back; firstGesture is overwritten by the next valid
                // drawing.
                firstInput = true;
                mTextReset.setClickable(false);
                mTextReset.setText("设置手势密码，防止他人未经授权查看");
                mTextTip.setText("请设置手势密码");
                break;
            default:
                break;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getBaseActivity rebuilds the reference from getActivity() if it is called after this.
        activityRef = null;
    }
}
