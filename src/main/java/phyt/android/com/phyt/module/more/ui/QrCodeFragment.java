package phyt.android.com.phyt.module.more.ui;

import android.os.Environment;
import android.view.View;

import butterknife.OnClick;

import java.io.File;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseFragment;
import phyt.android.com.phyt.ui.DialogUtil;
import phyt.android.com.phyt.ui.ImageFileSaver;

/**
 * 微信二维码
 */
public class QrCodeFragment extends BaseFragment {
    android.support.v7.app.r saveWebsiteDialog;
    android.support.v7.app.r saveSubscribeDialog;
    Runnable saveTask = new QrCodeImageSaveTask(this);
    int selectedIndex;

    /**
     * Returns a "DICM" folder on external storage when it is available, otherwise under the system
     * root directory. The folder is created if missing, and the same path is returned either way.
     */
    public static String getSaveDirectory() {
        StringBuffer sb = new StringBuffer();
        if (ImageFileSaver.isExternalStorageAvailable()) {
            sb.append(Environment.getExternalStorageDirectory() + File.separator + "DICM");
        } else {
            sb.append(Environment.getRootDirectory().getPath() + File.separator + "DICM");
        }
        File dir = new File(sb.toString());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_qrcode;
    }

    @Override
    public void initView(View view) {
        // Both dialogs are built once here and the buttons only show them, so initView must run
        // before any click.
        saveWebsiteDialog = DialogUtil.createConfirmDialog(activity.getContext(), "是否将微信二维码服务号图片保存本地", new QrCodeSaveServerListener(this));
        saveWebsiteDialog.a("官网微信");
        saveSubscribeDialog = DialogUtil.createConfirmDialog(activity.getContext(), "是否将微信二维码订阅号图片保存本地", new QrCodeSaveSubscriptionListener(this));
        saveSubscribeDialog.a("官网微信");
    }

    @OnClick({R.id.btn_official_account, R.id.btn_service_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_official_account:
                saveWebsiteDialog.c();
                break;
            case R.id.btn_service_account:
                saveSubscribeDialog.c();
                break;
        }
    }
}
