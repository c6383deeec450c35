// Stand-in for the ShareSDK client, which no registry serves: share() sends nothing and reports the given params to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_WEBPAGE = 4;
    static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only onComplete is ever called here, and on the main thread; ShareSDK calls back on a worker
     * thread and also reports failure or cancellation through onError and onCancel.
     */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        final HashMap<String, Object> res = new HashMap<>(params.values);
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                l.onComplete(Platform.this, ACTION_SHARE, res);
            }
        });
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setShareType(int type) { values.put("shareType", type); }
        public void setTitle(String v) { values.put("title", v); }
        public void setText(String v) { values.put("text", v); }
        public void setUrl(String v) { values.put("url", v); }
        public void setImageUrl(String v) { values.put("imageUrl", v); }
        public void setTitleUrl(String v) { values.put("titleUrl", v); }
        public void setComment(String v) { values.put("comment", v); }
        public void setSite(String v) { values.put("site", v); }
        public void setSiteUrl(String v) { values.put("siteUrl", v); }
        public void setAddress(String v) { values.put("address", v); }
        public String getTitle() { return (String) values.get("title"); }
        public String getText() { return (String) values.get("text"); }
        public String getUrl() { return (String) values.get("url"); }
        public String getImageUrl() { return (String) values.get("imageUrl"); }
    }
}
