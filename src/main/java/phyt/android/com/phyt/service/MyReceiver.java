package phyt.android.com.phyt.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.List;

import phyt.android.com.phyt.database.dao.SysMsgDao;
import phyt.android.com.phyt.entity.SysMsg;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.net.converter.FastJsonParser;
import phyt.android.com.phyt.ui.CommonUtils;

/**
 * Handles JPush broadcasts: stores pushed messages through SysMsgDao and opens a screen when the
 * user taps a notification.
 */
public class MyReceiver extends BroadcastReceiver {

    private SysMsgDao messageStore;
    /**
     * The newest stored message, then this push's message once stored; used to skip a repeated
     * title (a push arrives as RECEIVED, then again as OPENED) and as the target when a
     * notification is opened. A manifest receiver is a new instance per broadcast.
     */
    private SysMsg lastMessage;

    private void logExtras(final Context context, Bundle bundle) {
        String message_id = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
    }

    /**
     * Blank extras are ignored. A message is stored only when its title differs from the newest
     * stored one; a message that fails to parse resets lastMessage to null without storing anything.
     */
    private void handleNotification(Bundle bundle, Context context) {
        if (messageStore == null) messageStore = SysMsgDao.getInstance(context);

        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);

        if (!CommonUtils.isBlank(extra)) {
            SysMsg msg = FastJsonParser.parse(extra, SysMsg.class);
            List<SysMsg> stored = messageStore.queryAll();
            if (lastMessage == null && !stored.isEmpty()) lastMessage = stored.get(0);
            if (lastMessage == null || msg == null || lastMessage.getTitle() == null || !lastMessage.getTitle().equals(msg.getTitle())) {
                lastMessage = msg;
                if (lastMessage != null) {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("title", lastMessage.getTitle());
                    // The stored content is the alert text, not a field from the parsed extras.
                    data.put("content", content);
                    data.put("url", lastMessage.getUrl());
                    data.put("uid", lastMessage.getUid());
                    data.put("type", lastMessage.getType());
                    messageStore.insert(data);
                }
            }
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Runs before the action check, so every action type can store a message; the title check
        // keeps an opened notification from storing its message a second time.
        handleNotification(bundle, context);

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            logExtras(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");

            // lastMessage is this push's message (or the stored one of the same title); this intent's
            // extras are parsed only when it is null.
            if (lastMessage == null) {
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                if (!CommonUtils.isBlank(extra)) {
                    lastMessage = FastJsonParser.parse(extra, SysMsg.class);
                }
            }
            if (lastMessage != null) {
                Intent i;
                // Type 1 opens the message URL, type 2 builds a project page from uid, and any
                // other type opens MainActivity.
                switch (lastMessage.getType()) {
                    case 1: {// webview
                        i = new Intent(context, WebViewActivity.class);
                        i.putExtra("web_url", lastMessage.getUrl());
                        i.putExtra("web_title", "");
                        break;
                    }
                    case 2: {
                        i = new Intent(context, WebViewActivity.class);
                        i.putExtra("web_url", "https://www.finance.example/site/wechat/project_detail.shtml?sid=" + lastMessage.getUid());
                        i.putExtra("web_title", "");
                        break;
                    }
                    default: {
                        i = new Intent(context, MainActivity.class);
                        break;
                    }
                }
                // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP
                // clears activities above an existing instance of the target.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
