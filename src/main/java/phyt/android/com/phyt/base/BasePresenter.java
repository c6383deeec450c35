package phyt.android.com.phyt.base;

/**
 * BaseFragment calls start() each time a() returns its view and destroy() in v().
 */
public interface BasePresenter {

  void start();

  void destroy();
}
