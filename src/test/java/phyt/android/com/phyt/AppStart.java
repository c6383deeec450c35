/*
 * A start-up run of the app under Robolectric at a fixed screen size, with StubServer answering
 * its network calls. Each launch begins at StartActivity and builds each activity, advancing the
 * main looper's clock and waiting real time for replies. It then prints the visible texts and
 * saves a PNG of the decor view, and moves on to whatever activity that one started.
 */
package phyt.android.com.phyt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import phyt.android.com.phyt.module.main.ui.StartActivity;
import phyt.stub.server.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The app's start under Robolectric: launches the launcher activity twice (first run, then a later run) and follows what it starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.startForApp();
        for (int run = 1; run <= 2; run++) {
            System.out.println("== launch " + run);
            Intent next = new Intent(Intent.ACTION_MAIN).setClass(org.robolectric.RuntimeEnvironment.getApplication(), StartActivity.class);
            // At most five activities per launch, so a chain of redirects still ends.
            for (int i = 0; next != null && i < 5; i++) {
                // The class comes from the intent's component name; asSubclass throws if it is not
                // an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                // idleFor moves the looper's clock 3 s ahead, so posts delayed by up to that long
                // run.
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
                for (int wait = 0; wait < 15; wait++) { // real time for the server's replies to arrive
                    Thread.sleep(100);
                    shadowOf(getMainLooper()).idle();
                }
                show(activity);
                // Null when the activity started nothing, which ends this launch's chain.
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        server.stop();
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[" + name + "]" + texts);
        // A zero-sized view would make createBitmap fail, so each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Files are named by activity class, so the second launch overwrites the images of any
        // activity shown in both launches.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
