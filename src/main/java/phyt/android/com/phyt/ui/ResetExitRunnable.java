/*
 * Clears the back handler's pending-exit flag once the two-second window ends.
 */
package phyt.android.com.phyt.ui;

class ResetExitRunnable implements Runnable {
  final BackPressHandler owner;

  ResetExitRunnable(BackPressHandler owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.exitPending = false;
  }
}
