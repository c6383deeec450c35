/*
 * Thread that calls the bound service's startDownload, so it runs off the thread that called
 * DownloadBinder.startDownload.
 */
package phyt.android.com.phyt.service;

class DownloadStarter extends Thread {

    final DownloadBinder binder;

    DownloadStarter(DownloadBinder bdr) {
        this.binder = bdr;
    }

    @Override
    public void run() {
        binder.service.startDownload();
    }

}
