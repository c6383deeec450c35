/*
 * Download thread body: creates the download directory if it is absent, then passes the service's
 * url and a file at savePath to downloadFile, printing any exception instead of rethrowing it.
 */
package phyt.android.com.phyt.service;

import java.io.File;

import phyt.android.com.phyt.app.StoragePaths;

class DownloadRunnable implements Runnable {

    final DownloadService service;

    DownloadRunnable(DownloadService svr) {
        this.service = svr;
    }

    @Override
    public void run() {
        File dir = new File(StoragePaths.downloadPath);
        if (!dir.exists()) dir.mkdirs();

        String path = this.service.savePath;
        File file = new File(path);
        try {
            this.service.downloadFile(this.service.url, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
