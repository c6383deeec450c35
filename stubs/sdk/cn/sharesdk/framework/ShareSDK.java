// Stand-in for the ShareSDK client, which no registry serves: hands out platforms by name; no network.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    /**
     * Any name, even an unknown one, gives a new plain Platform here, where ShareSDK returns its
     * registered platform for that name, or null.
     */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
