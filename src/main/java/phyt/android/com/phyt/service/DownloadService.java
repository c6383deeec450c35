/*
 * An Android service that downloads one file over HTTP and reports the progress in a notification.
 * onCreate sets the static StoragePaths.downloadPath. onStartCommand or onBind then read the URL
 * and title into url, fileName and savePath. prepare posts the notification, and startDownload
 * starts a new thread running DownloadRunnable. downloadFile streams the bytes and posts progress
 * messages to DownloadHandler. cancelDownload sets a volatile flag that the read loop checks
 * before each read.
 */
package phyt.android.com.phyt.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.app.StoragePaths;
import phyt.android.com.phyt.listener.ObjectCallback;

/**
 * Downloads the file of the extra download_url into StoragePaths.downloadPath, showing the
 * progress of the extra title in a notification (DownloadHandler updates it).
 */
public class DownloadService extends Service {
    Thread thread;
    /**
     * The highest percent reported so far. downloadFile sends a message only when a chunk raises
     * it, so there are at most 99 progress messages plus the final 100.
     */
    int progress;
    /**
     * Given the file only when the download was not cancelled and ended without an exception. It
     * runs on the download thread, and null is allowed.
     */
    ObjectCallback callback;
    NotificationManager notificationManager;
    Notification notification;
    String fileName;
    Context context;
    boolean downloadCompleted;
    String savePath;
    String url;
    /**
     * Volatile because cancelDownload runs on a caller's thread while the read loop runs on the
     * worker thread. Without it, the loop might never see the change.
     */
    private volatile boolean canceled;
    private DownloadHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        File dir = getExternalFilesDir(null);
        // Falls back to internal storage when getExternalFilesDir returns null. readExtras builds
        // savePath from this static path.
        StoragePaths.downloadPath = new File(dir != null ? dir : getFilesDir(), "download").getPath();
        handler = new DownloadHandler(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readExtras(intent);
        // START_NOT_STICKY: if the process is killed, the system does not restart the service with
        // a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readExtras(intent);
        // Binding reads the extras too, so a client that only binds can still supply the URL.
        return new DownloadBinder(this);
    }

    private void readExtras(Intent intent) {
        // Without a URL, the earlier url, fileName and savePath stay as they were.
        if (intent == null || intent.getStringExtra("download_url") == null) return;
        url = intent.getStringExtra("download_url");
        fileName = intent.getStringExtra("title");
        // The name is the URL's last path segment, so a/b/app.apk gives downloadPath/app.apk. With
        // no slash, lastIndexOf gives -1 and the whole URL is used.
        savePath = new File(StoragePaths.downloadPath, url.substring(url.lastIndexOf('/') + 1)).getPath();
    }

    /**
     * Posts the notification with the progress layout at 0%.
     */
    void prepare() {
        // Channels exist from API 26 on. The channel id "download" given to the builder must match
        // this one there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
        }
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);
        contentView.setTextViewText(R.id.rate, fileName + "(0%)");
        // A maximum of 100 lets the percent values from downloadFile map straight onto the bar.
        contentView.setProgressBar(R.id.progress, 100, 0, false);
        notification = new NotificationCompat.Builder(this, "download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(fileName)
                .setContent(contentView)
                .build();
        // Posting again with id 0 replaces this notification rather than adding a second one.
        notificationManager.notify(0, notification);
    }

    void startDownload() {
        // Both flags are reset so that a download started after a cancel runs to its end.
        canceled = false;
        downloadCompleted = false;
        thread = new Thread(new DownloadRunnable(this));
        thread.start();
    }

    void cancelDownload() {
        // Only sets the flag. The loop stops once its current read returns, and downloadFile then
        // takes the failure branch.
        canceled = true;
    }

    /**
     * Sends progress in percent to the handler (what 1, arg1); 100 when done. A cancelled or
     * failed download is deleted and its notification removed (what 2).
     */
    void downloadFile(String downloadUrl, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        // Timeouts are in milliseconds: 10 s to connect and 30 s without data on a read. Either
        // one makes the call throw, and the download then ends as failed.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        InputStream in = null;
        OutputStream out = null;
        boolean done = false;
        try {
            in = conn.getInputStream();
            out = new FileOutputStream(file);
            // -1 when the server sends no length. The percent then stays 0 and only the final 100
            // is reported.
            long total = conn.getContentLength();
            long count = 0;
            byte[] buffer = new byte[8192];
            int n;
            while (!canceled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                count += n;
                // Example: 4,000,000 of 16,000,000 bytes gives 25. count * 100 is computed in
                // long, so files above about 21 MB do not overflow int.
                int percent = total > 0 ? (int) (count * 100 / total) : 0;
                // Capped below 100 here so that 100 is only sent from the finally block, after the
                // streams are closed.
                if (percent > progress && percent < 100) {
                    progress = percent;
                    handler.obtainMessage(1, percent, 0).sendToTarget();
                }
            }
            // A loop ended by the cancel flag counts as not done, even when the last read
            // completed.
            done = !canceled;
        } finally {
            // Also runs when getInputStream, a read or a write throws. Opened streams are closed,
            // and the exception reaches the caller after the cleanup below.
            if (out != null) out.close();
            if (in != null) in.close();
            conn.disconnect();
            // done is set only after the loop, so an exception anywhere in the try leaves it false
            // and takes the delete branch.
            if (done) {
                progress = 100;
                handler.obtainMessage(1, 100, 0).sendToTarget();
                if (callback != null) callback.onResult(file);
            } else {
                file.delete();
                handler.sendEmptyMessage(2);
            }
        }
    }
}
