/*
 * Splash screen that plays its entry animations and then routes onward. jumpToNext opens the guide
 * on the first launch of each app version and the main screen otherwise.
 */
package phyt.android.com.phyt.module.main.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.base.BaseActivity;
import phyt.android.com.phyt.ui.DeviceUtils;
import phyt.android.com.phyt.ui.PreferenceUtils;

public class StartActivity extends BaseActivity {

    @BindView(R.id.app_start_view)
    RelativeLayout appStartView;
    @BindView(R.id.tsz_logo)
    ImageView tsz_logo;

    /**
     * The flag key includes the version code, for example "first_install12" for version 12, so
     * each new version shows the guide once. The flag defaults to true and is cleared before the
     * guide opens. finish keeps the splash out of the back stack.
     */
    final void jumpToNext() {
        final int versionCode = DeviceUtils.getVersionCode(App.getInstance().getContext().getPackageName());
        if ((boolean) PreferenceUtils.getPreference("first_install" + versionCode, true)) {
            PreferenceUtils.putPreference("first_install" + versionCode, false);
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void initViews() {
        showToolbar(false);

        // Only the "tszapp" channel shows the extra logo, which slides in from one own width to
        // the right over 800 ms.
        if ("tszapp".equals(App.getInstance().getChannel())) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(800);
            tsz_logo.setVisibility(View.VISIBLE);
            tsz_logo.startAnimation(animation);
        }

        // The root view fades from half to full opacity over 1200 ms, and the listener is attached
        // before the animation starts so it sees every stage.
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(1200);
        animation.setAnimationListener(new StartAnimationListener(this));
        appStartView.startAnimation(animation);
    }
}
