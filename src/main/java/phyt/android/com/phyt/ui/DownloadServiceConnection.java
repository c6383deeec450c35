package phyt.android.com.phyt.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import phyt.android.com.phyt.listener.ObjectCallback;
import phyt.android.com.phyt.service.DownloadBinder;

final class DownloadServiceConnection implements ServiceConnection {
  final ObjectCallback callback;

  DownloadServiceConnection(ObjectCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // The cast assumes the bound service returns a DownloadBinder; any other binder throws
    // ClassCastException.
    DownloadBinder binder = (DownloadBinder) service;
    binder.setCallback(callback);
    // The callback is set before startDownload so it is in place when the download begins.
    binder.startDownload();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {

  }
}
