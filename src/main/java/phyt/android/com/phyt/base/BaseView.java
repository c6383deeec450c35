package phyt.android.com.phyt.base;

/**
 * setPresenter is the only member; T is the presenter type it receives.
 */
public interface BaseView<T> {

	void setPresenter(T presenter);
}
