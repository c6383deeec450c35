/*
 * Provides a button that opens a full-screen share popup and sends the current content to a chosen
 * platform through ShareSDK. The host must call setShareInfo, which builds the ShareParams every
 * platform copies from, and bind, which supplies the activity and anchor; a click before
 * setShareInfo only shows a loading toast. The popup returns the tapped item through onText as a
 * string key, and shareTo maps that key to a platform. ShareSDK reports the result to onComplete,
 * onCancel or onError, which show a toast. The first two also post a message to handleMessage,
 * which dismisses the popup. ShareSDK starts in initView and stops when the view is detached.
 */
package phyt.android.com.phyt.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.listener.StringCallback;
import phyt.android.com.phyt.ui.DeviceUtils;
import phyt.android.com.phyt.ui.ToastUtils;
import phyt.android.com.phyt.entity.ShareInfo;

public class ShareButton extends LinearLayout implements Handler.Callback, View.OnClickListener, PlatformActionListener, StringCallback {
    private Context context;
    /**
     * Created on the first click and reused afterwards; it stays null until then.
     */
    SharePopupWindow sharePopup;
    private ShareInfo shareInfo;
    private String logoPath = "image/m-icon/share_logo.png";
    private Activity activity;
    private View anchorView;
    /**
     * Built by setShareInfo; the per-platform methods read their fields from it, so a share needs
     * setShareInfo to have run with non-null info.
     */
    private Platform.ShareParams shareParams;
    /**
     * Set to this in initView, which every constructor runs; it receives each platform's result
     * callbacks.
     */
    private PlatformActionListener actionListener;

    /**
     * 通过平台序号获取平台名称
     * @param type
     * @return
     */
    private String getPlatformName(int type) {
        // An index outside 0 to 5 returns the empty string, which shareTo would then pass to
        // ShareSDK.getPlatform.
        String platformName = "";
        switch (type) {
            case 0:
                platformName = "Wechat";            // 微信
                break;
            case 1:
                platformName = "QQ";                // QQ
                break;
            case 2:
                platformName = "SinaWeibo";         // 新浪微博
                break;
            case 3:
                platformName = "WechatMoments";     // 微信朋友圈
                break;
            case 4:
                platformName = "QZone";             // QQ空间
                break;
            case 5:
                platformName = "ShortMessage";      // 短信
                break;
            default:
                break;
        }
        return platformName;
    }

    /**
     * 分享平台按钮监听
     */
    @Override
    public void onClick(View view) {
        // shareInfo is null until setShareInfo runs, so early taps only show the loading toast.
        if (shareInfo != null) {
            switch (view.getId()) {
                case R.id.share_imgbtn:
                    // Uses the activity and anchor given to bind.
                    showSharePopup(anchorView, activity);
                    break;
            }
        } else {
            ToastUtils.showToast(view.getContext(), "页面加载中.....");
        }
    }

    /**
     * 分享成功监听
     * @param platform
     * @param action
     * @param hashMap
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // The action and platform go into arg2 and obj, but msg.what keeps its default 0, so
        // handleMessage only dismisses the popup.
        ToastUtils.showToast(context, "分享成功");
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * 取消分享监听
     * @param platform
     * @param action
     */
    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.showToast(context, "已取消分享");
        Message msg = new Message();
        // what 0 makes handleMessage dismiss the popup without the failure toast, which appears
        // only for what 1.
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * 分享错误监听
     * @param action
     * @param throwable
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // No message is posted here, so handleMessage does not run after an error.
        ToastUtils.showToast(context, "抱歉，分享发生错误");
    }

    /**
     * 设置分享内容
     */
    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        if (shareInfo != null) {
            // A new ShareParams replaces the previous one on each non-null call; a null shareInfo
            // leaves the earlier params in place.
            Platform.ShareParams content = new Platform.ShareParams();
            content.setShareType(Platform.SHARE_TEXT);
            content.setShareType(Platform.SHARE_WEBPAGE);
            content.setTitle(shareInfo.getTitle());
            content.setText(shareInfo.getContent());
            content.setUrl(shareInfo.getTargetUrl());
            content.setImageUrl(shareInfo.getImgUrl());
            shareParams = content;
        }
    }

    /**
     * 初始化分享按钮
     */
    private void initView() {
        // Inflating into this attaches share_layout as the button's children, so share_imgbtn can
        // be found right after.
        inflate(context, R.layout.share_layout, this);
        ImageView share_imgbtn = (ImageView) findViewById(R.id.share_imgbtn);
        share_imgbtn.setOnClickListener(this);
        // Each button instance starts ShareSDK here and stops it in onDetachedFromWindow.
        ShareSDK.initSDK(context);
        actionListener = this;
    }

    /**
     * 分享对应的平台
     * @param platform
     */
    private void shareTo(int platform) {
        // QQ, QZone, short message and Sina Weibo each build their own ShareParams from the stored
        // one. Indices 0 and 3 take the generic branch, which looks up the platform by name and
        // shares the stored params unchanged. For example, onText("weichat") gives index 0, the
        // name Wechat, and a share of shareParams as built.
        if (platform == 1) {
            shareToQQ();
        } else if (platform == 4) {
            shareToQZone();
        } else if (platform == 5) {
            shareToShortMessage();
        } else if (platform == 2) {
            shareToSinaWeibo();
        } else {
            String platformName = getPlatformName(platform);
            Platform pt = ShareSDK.getPlatform(context, platformName);
            if (actionListener != null) {
                pt.setPlatformActionListener(actionListener);
            }
            pt.share(shareParams);
        }
    }

    /**
     * 分享平台Handler回调
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The failure toast appears only for what 1; every message dismisses the popup if it
        // exists. Returning false leaves the message open to further handling.
        if (msg.what == 1) {
            ToastUtils.showToast(context, "分享失败");
        }
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
        return false;
    }

    /**
     * 构造函数初始化
     * @param context
     * @param attrs
     * @param defStyle
     */
    public ShareButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 构造函数初始化
     * @param context
     * @param attrs
     */
    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 构造函数初始化
     * @param context
     */
    public ShareButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * 释放掉BitMap
     */
    public void release() {
        // Frees the popup's screenshot and blur; the next show rebuilds both.
        if (this.sharePopup != null) {
            this.sharePopup.releaseBitmaps();
        }
    }

    /**
     * 设置分享activity
     * @param activity
     * @param anchorView
     */
    public void bind(Activity activity, View anchorView) {
        // Both are used on every later click: the activity hosts the popup and is passed to
        // DeviceUtils.shareText for more_option, and the anchor places the popup.
        this.activity = activity;
        this.anchorView = anchorView;
    }

    /**
     * 显示分享弹窗
     */
    public void showSharePopup(View anchor, Activity host) {
        // The popup is built and sized once, so it keeps the first call's host activity and screen
        // size; later calls only show it again.
        if (sharePopup == null) {
            sharePopup = new SharePopupWindow(host, this);
            sharePopup.updateSize();
        }
        sharePopup.show(anchor, 500);
    }

    /**
     * 分享onText监听
     * @param text
     */
    @Override
    public void onText(String text) {
        // Keys are the strings SharePopupWindow.onClick sends for each menu item, and unknown keys
        // are ignored. more_option bypasses ShareSDK and hands the title and target URL to
        // DeviceUtils.
        switch (text) {
            case "weichat_circle":
                shareTo(3);
                break;
            case "weichat":
                shareTo(0);
                break;
            case "sina_weibo":
                shareTo(2);
                break;
            case "qq":
                shareTo(1);
                break;
            case "qq_space":
                shareTo(4);
                break;
            case "more_option":
                DeviceUtils.shareText(activity, shareInfo.getTitle(), shareInfo.getTargetUrl());
                break;
            default:
                break;
        }
    }

    /**
     * 解绑分享
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Matches the initSDK call in initView, stopping ShareSDK for this context when the button
        // leaves the window.
        ShareSDK.stopSDK(context);
    }

    /**
     * 分享到短信
     */
    private void shareToShortMessage() {
        Platform.ShareParams p = new Platform.ShareParams();
        p.setAddress("");
        // The message body is the share text followed by the URL inside a fixed phrase; the
        // recipient address is left empty.
        p.setText(shareParams.getText() + "这是网址《" + shareParams.getUrl() + "》很给力哦！");
        Platform qz = ShareSDK.getPlatform(context, "ShortMessage");
        qz.setPlatformActionListener(actionListener); // 设置分享事件回调
        qz.share(p);
    }

    /**
     * 分享到QQ空间
     */
    private void shareToQZone() {
        // Title, text and image come from the stored params. The target URL serves as both title
        // link and site link, and the title doubles as the site name.
        Platform.ShareParams qzQQ = new Platform.ShareParams();
        qzQQ.setTitle(shareParams.getTitle());                  // 标题
        qzQQ.setTitleUrl(shareParams.getUrl());                 // 标题链接
        qzQQ.setText(shareParams.getText());                    // 文本
        qzQQ.setImageUrl(shareParams.getImageUrl());            // 图片链接
        qzQQ.setComment("我对此分享内容的评论");                    // 评论
        qzQQ.setSite(shareParams.getTitle());                   // 分享来源
        qzQQ.setSiteUrl(shareParams.getUrl());                  // 分享来源链接
        // Looked up by NAME without a context, unlike the by-name lookup in shareTo.
        Platform qz = ShareSDK.getPlatform(QZone.NAME);
        qz.setPlatformActionListener(actionListener); // 设置分享事件回调
        qz.share(qzQQ);
    }

    /**
     * 分享到QQ
     */
    private void shareToQQ() {
        Platform.ShareParams qzQQ = new Platform.ShareParams();
        qzQQ.setTitle(shareParams.getTitle());                  // 标题
        qzQQ.setTitleUrl(shareParams.getUrl());                 // 标题链接
        qzQQ.setText(shareParams.getText());                    // 文本
        qzQQ.setImageUrl(shareParams.getImageUrl());            // 图片链接
        qzQQ.setComment("我对此分享内容的评论");                    // 评论
        qzQQ.setSite(shareParams.getTitle());                   // 分享来源
        qzQQ.setSiteUrl(shareParams.getUrl());                  // 分享来源链接
        Platform qz = ShareSDK.getPlatform(QQ.NAME);
        qz.setPlatformActionListener(actionListener); // 设置分享事件回调
        qz.share(qzQQ);
    }

    /**
     * 分享到新浪微博
     */
    private void shareToSinaWeibo() {
        Platform.ShareParams qzSina = new Platform.ShareParams();
        // Weibo receives a single text field: the URL follows the text directly with no separator,
        // and the image URL is added alongside.
        qzSina.setText(shareParams.getText() + shareParams.getUrl());   // 文本
        qzSina.setImageUrl(shareParams.getImageUrl());                  // 图片链接
        Platform qz = ShareSDK.getPlatform(SinaWeibo.NAME);
        qz.setPlatformActionListener(actionListener); // 设置分享事件回调
        qz.share(qzSina);
    }
}
