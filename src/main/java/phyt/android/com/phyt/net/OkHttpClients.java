package phyt.android.com.phyt.net;

import java.util.concurrent.TimeUnit;

import okhttp3.ap;

public class OkHttpClients {
    /**
     * Returns the same instance it was given, after calling a on it with 10 seconds.
     */
    public static ap withTimeout(ap started){
        started.a(10L, TimeUnit.SECONDS);
        return started;
    }
}
