/*
 * Runs the app's update flow under Robolectric against a StubServer started for each test. It
 * covers the check that fires 600 ms after MainActivity starts, the manual check behind the about
 * page's rl_detect row, and DownloadService, which fetches the APK and reports progress in a
 * notification. The main looper's clock is moved by hand, so each test steps it to exactly the
 * delay it wants to observe. The server reply and the download still take real time, so they are
 * awaited with Wait.until or short sleeps. Raising the installed versionCode to 2 makes the
 * server's version no longer newer, which turns the offer into "latest" or silence.
 */
package phyt.android.com.phyt.update;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.io.ByteStreams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.Wait;
import phyt.android.com.phyt.app.StoragePaths;
import phyt.android.com.phyt.module.main.ui.MainActivity;
import phyt.android.com.phyt.module.more.ui.SettingActivity;
import phyt.android.com.phyt.service.DownloadService;
import phyt.stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update jobs: the check 600 ms after MainActivity starts, the manual check from about, the APK download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        // Pending main-looper tasks run before the server stops. The phyt.server property is then
        // cleared before the next test.
        shadowOf(getMainLooper()).idle();
        server.stop();
        System.clearProperty("phyt.server");
    }

    @Test
    public void startupCheckOffersNewVersionAndConfirmDownloadsTheApk() throws Exception {
        // the system's part: the service the app starts and binds (Robolectric runs neither by itself)
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        // The app's bindService then receives this service's own binder, so the activity talks to
        // the instance created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.get().onBind(null));
        ShadowChoreographer.setPaused(true); // else the frames of animations move the clock on in every idle()
        Robolectric.buildActivity(MainActivity.class).setup();
        // 590 ms after start there is neither a download nor an offer; 10 ms more reaches the 600
        // ms check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(590));
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        // The answer to the check arrives over the network, so the dialog is polled for while
        // frames are still paused.
        AlertDialog offer = awaitDialog();
        ShadowChoreographer.setPaused(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16)); // the frame held back while paused
        assertEquals("发现新版本", text(offer, R.id.alertTitle));
        assertEquals("有新版本，立马更新吗？", text(offer, android.R.id.message));

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // up to the confirm listener's task (startService + bindService): the service gets its start before the binding
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedService() == null; i++) shadowOf(getMainLooper()).runOneTask();
        Intent started = shadowOf(app).getNextStartedService();
        String apkUrl = server.url() + "download/phyt_.apk"; // phyt.apk + the (empty) channel
        // The start intent tells the service which URL to fetch and which title to show.
        assertEquals(apkUrl, started.getStringExtra("download_url"));
        assertEquals("phyt 1.1", started.getStringExtra("title"));
        service.get().onStartCommand(started, 0, 1); // not the controller's startCommand: its idle() could run the whole download
        NotificationManager notifications = (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first progress notification is posted through the main looper, and at most 10 tasks
        // are run to reach it.
        for (int i = 0; i < 10 && shadowOf(notifications).getNotification(0) == null; i++) shadowOf(getMainLooper()).runOneTask();
        // contentView is a RemoteViews, so it is inflated into a throwaway FrameLayout to read the
        // rate text and the progress bar.
        View view = shadowOf(notifications).getNotification(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("phyt 1.1(0%)", ((TextView) view.findViewById(R.id.rate)).getText().toString());
        assertEquals(0, ((ProgressBar) view.findViewById(R.id.progress)).getProgress());
        // While downloading, only the custom view is shown, with no plain text.
        assertNull(shadowOf(notifications).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT));

        // The download runs off the main looper, so the test waits in real time until the service
        // stops itself.
        Wait.until(() -> shadowOf(service.get()).isStoppedBySelf());
        Notification done = shadowOf(notifications).getNotification(0);
        // When done, the custom view is dropped for a plain notification saying the download is
        // complete, which clears itself when tapped.
        assertNull(done.contentView);
        assertEquals("下载完成", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.FLAG_AUTO_CANCEL, done.flags & Notification.FLAG_AUTO_CANCEL);
        // a tap opens the app (targetSdk 34: without a mutability flag, getActivity throws on Android 12+)
        assertTrue(shadowOf(done.contentIntent).isImmutable());
        assertEquals(MainActivity.class.getName(), shadowOf(done.contentIntent).getSavedIntent().getComponent().getClassName());
        // The saved file must match the served APK byte for byte.
        byte[] served = ByteStreams.toByteArray(new URL(apkUrl).openStream());
        assertArrayEquals(served, Files.readAllBytes(new File(StoragePaths.downloadPath, "phyt_.apk").toPath()));
    }

    @Test
    public void aboutCheckShowsProgressThenNewVersionLatestOrNetworkError() throws Exception {
        // The tag_more_setting extra makes SettingActivity show the page that has the rl_detect
        // row.
        Intent intent = new Intent(app, SettingActivity.class).putExtra("tag_intent", "tag_more_setting");
        SettingActivity about = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals("有新版本，立马更新吗？", check(about)); // the "发现新版本" dialog, after the progress dialog
        ProgressDialog progress = null;
        // The last ProgressDialog shown is the one the check opened, and it must be dismissed once
        // the answer dialog is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog) progress = (ProgressDialog) d;
        assertFalse(progress.isShowing());

        // installed version == server version (2): no update
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        assertEquals("已经是新版本了", check(about));
        // With the server gone the check fails and says so, instead of staying silent as the
        // startup check does.
        server.stop();
        assertEquals("网络异常，无法获取新版本信息", check(about));
    }

    @Test
    public void startupCheckIsSilentWhenLatestOrOffline() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        // Run 0 covers the up-to-date case and run 1 the same case with the server stopped;
        // neither may show a dialog.
        for (int run = 0; run < 2; run++) {
            if (run == 1) server.stop();
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
            for (int i = 0; i < 20; i++) { // real time for the reply (or the refused connection)
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    private static String check(SettingActivity about) throws Exception {
        Thread.sleep(600); // the row's clicks are throttled to one per 500 ms
        // The dialog shown before the click is kept so the wait needs a new one. The progress
        // dialog is not a support AlertDialog, so the wait passes only once the answer appears.
        Dialog before = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.rl_detect).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return text(ShadowDialog.getLatestDialog(), android.R.id.message);
    }

    /** Waits for a dialog with the clock moving one frame (16 ms) per round, as frames may be paused. */
    private static AlertDialog awaitDialog() throws Exception {
        Wait.until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            return ShadowDialog.getLatestDialog() != null;
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        // Reads the dialog's TextView with that id, such as the support title or the platform
        // message view.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
