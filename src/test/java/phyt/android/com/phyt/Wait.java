/*
 * Polls a condition on the test thread, draining the main looper before each check and sleeping 20
 * ms between checks. It fails with AssertionError once about 10 s of wall-clock time has passed.
 */
package phyt.android.com.phyt;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds: background (Rx io) work posts its results there. */
public final class Wait {
    private Wait() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Draining comes first, so results already posted are delivered before the first
            // check.
            shadowOf(getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            // A real sleep gives background threads time to post their results.
            Thread.sleep(20);
        }
    }
}
