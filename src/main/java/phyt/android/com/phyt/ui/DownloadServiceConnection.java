/*
 * One-shot binding to the download service: once connected, it installs the callback on the
 * binder, starts the download and unbinds itself.
 */
package phyt.android.com.phyt.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import phyt.android.com.phyt.listener.ObjectCallback;
import phyt.android.com.phyt.service.DownloadBinder;

final class DownloadServiceConnection implements ServiceConnection {
  final ObjectCallback callback;
  final Context context;

  DownloadServiceConnection(ObjectCallback callback, Context context) {
    this.callback = callback;
    this.context = context;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // Assumes the bound service returns a DownloadBinder; any other binder throws
    // ClassCastException here.
    DownloadBinder binder = (DownloadBinder) service;
    binder.setCallback(callback);
    binder.startDownload();
    // The started service keeps downloading on its own; the binding is no longer needed.
    context.unbindService(this);
  }

  /**
   * Nothing to release, because the connection already unbinds right after use.
   */
  @Override
  public void onServiceDisconnected(ComponentName name) {

  }
}
