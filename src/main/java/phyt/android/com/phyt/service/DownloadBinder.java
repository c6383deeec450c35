/*
 * Lets a bound client set the service's callback and start a download, which runs
 * DownloadService.startDownload on a new DownloadStarter thread.
 */
package phyt.android.com.phyt.service;

import android.os.Binder;

import phyt.android.com.phyt.listener.ObjectCallback;

public class DownloadBinder extends Binder {

    final DownloadService service;

    public DownloadBinder(DownloadService svr) {
        this.service = svr;
    }

    public void startDownload() {
        // Skipped while service.thread is still alive, so repeated calls don't start a second
        // download.
        if (service.thread == null || !service.thread.isAlive()) {
            service.progress = 0;
            service.prepare();
            new DownloadStarter(this).start();
        }
    }

    public void setCallback(ObjectCallback callback) {
        service.callback = callback;
    }
}
