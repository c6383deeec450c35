package phyt.android.com.phyt.ui;

/**
 * Declares no methods; ProductCountdown.init keeps the instance it is given.
 */
public interface CountdownListener {
}
