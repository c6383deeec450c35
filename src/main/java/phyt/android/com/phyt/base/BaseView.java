package phyt.android.com.phyt.base;

/**
 * setData is the only member; T is the type of object it receives.
 */
public interface BaseView<T> {

	void setData(T obj);
}
