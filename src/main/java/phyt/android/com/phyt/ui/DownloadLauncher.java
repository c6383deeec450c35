/*
 * Starts DownloadService with the package URL and title as extras, then binds to it so
 * DownloadServiceConnection can give it a callback and trigger the download.
 */
package phyt.android.com.phyt.ui;

import android.content.Context;
import android.content.Intent;

import phyt.android.com.phyt.service.DownloadService;

public class DownloadLauncher {
    public static void startDownload(Context context, String url, String title) {
        // The callback ignores every result, so the launcher gets nothing back from the service.
        DownloadServiceConnection connection = new DownloadServiceConnection(new NoopCallback(), context);
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("title", title);
        // The service is started before binding so it outlives the binding.
        context.startService(intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
