/*
 * Offers to save either of two WeChat QR code images. Each button shows a confirm dialog that was
 * built in initViews, and the dialog's listener receives this fragment. getSaveDirectory returns a
 * "DICM" folder path, creating the folder when it is missing.
 */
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
    android.support.v7.app.AlertDialog.Builder saveWebsiteDialog;
    android.support.v7.app.AlertDialog.Builder saveSubscribeDialog;
    Runnable saveTask = new QrCodeImageSaveTask(this);
    int selectedIndex;

    /**
     * Uses external storage when ImageFileSaver reports it available, and otherwise the system
     * root directory. The path is returned whatever mkdirs reports.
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
    public void initViews(View view) {
        // Both dialogs are built once here and the buttons only show them, so initViews must run
        // before any click.
        saveWebsiteDialog = DialogUtil.createConfirmDialog(rootView.getContext(), "是否将微信二维码服务号图片保存本地", new QrCodeSaveServerListener(this));
        saveWebsiteDialog.setTitle("官网微信");
        saveSubscribeDialog = DialogUtil.createConfirmDialog(rootView.getContext(), "是否将微信二维码订阅号图片保存本地", new QrCodeSaveSubscriptionListener(this));
        saveSubscribeDialog.setTitle("官网微信");
    }

    @OnClick({R.id.btn_official_account, R.id.btn_service_account})
    public void onClick(View view) {
        // Each button only shows its dialog; any saving happens through that dialog's confirm
        // listener.
        switch (view.getId()) {
            case R.id.btn_official_account:
                saveWebsiteDialog.show();
                break;
            case R.id.btn_service_account:
                saveSubscribeDialog.show();
                break;
        }
    }
}
