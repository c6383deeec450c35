package phyt.android.com.phyt.base;

/**
 * BaseFragment calls start() each time onCreateView returns its view and stop() in onDestroyView.
 */
public interface BasePresenter {

  void start();

  void stop();
}
