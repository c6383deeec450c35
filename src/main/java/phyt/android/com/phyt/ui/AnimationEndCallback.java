/*
 * Callback run when an animation phase ends.
 */
package phyt.android.com.phyt.ui;

/**
 * 结束回调
 */
public interface AnimationEndCallback {
  void onEnd();
}
