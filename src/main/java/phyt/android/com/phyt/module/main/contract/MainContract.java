package phyt.android.com.phyt.module.main.contract;

/** Marker interface for the main module's contract. */
public interface MainContract {
}
