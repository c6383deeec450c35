/*
 * Applies download messages to DownloadService's notification with id 0: what 0 cancels it and the
 * download, what 1 updates or finishes the progress display, and what 2 only removes it. It reads
 * and writes service fields directly, so notification, notificationManager and context must
 * already be set when messages arrive.
 */
package phyt.android.com.phyt.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.module.main.ui.MainActivity;

class DownloadHandler extends Handler {

    final DownloadService service;

    DownloadHandler(DownloadService svr) {
        this.service = svr;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0: {
                // cancel
                service.notificationManager.cancel(0);
                service.cancelDownload();
                break;
            }
            case 1: {
                int progress = msg.arg1;
                // arg1 is a percentage; below 100 only the custom view's text and bar change, e.g.
                // 42 shows the file name followed by (42%) and a bar at 42 of 100.
                if (progress < 100) {
                    RemoteViews contentView = service.notification.contentView;
                    contentView.setTextViewText(R.id.rate, service.fileName + "(" + progress + "%)");
                    contentView.setProgressBar(R.id.progress, 100, progress, false);
                } else {
                    // At 100 or more the custom view is dropped and the notification becomes
                    // tappable, opening MainActivity with completed=yes, and then the service
                    // stops itself.
                    service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    service.notification.contentView = null;
                    service.notification.extras.putCharSequence(Notification.EXTRA_TEXT, "下载完成");
                    // download completed.
                    Intent intent = new Intent(service.context, MainActivity.class);
                    intent.putExtra("completed", "yes");
                    PendingIntent pendingIntent = PendingIntent.getActivity(service.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    service.notification.contentIntent = pendingIntent;
                    service.downloadCompleted = true;
                    service.stopSelf();
                }
                service.notificationManager.notify(0, service.notification);
                break;
            }
            case 2: {
                service.notificationManager.cancel(0);
                break;
            }
            default:
                break;
        }
    }
}
