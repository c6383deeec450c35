package phyt.android.com.phyt.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClients {
    /**
     * Returns the same instance it was given, after setting its connect timeout to 10 seconds.
     */
    public static OkHttpClient.Builder withTimeout(OkHttpClient.Builder started){
        started.connectTimeout(10L, TimeUnit.SECONDS);
        return started;
    }
}
