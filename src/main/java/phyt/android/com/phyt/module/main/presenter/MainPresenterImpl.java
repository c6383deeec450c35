/*
 * Presenter for the main screen that registers itself with its view when constructed. It holds a
 * subscription group from start until stop.
 */
package phyt.android.com.phyt.module.main.presenter;

import phyt.android.com.phyt.module.main.contract.MainPresenter;
import phyt.android.com.phyt.module.main.contract.MainView;

import rx.subscriptions.CompositeSubscription;

public class MainPresenterImpl implements MainPresenter {
    private final MainView view;
    private CompositeSubscription subscription;

    public MainPresenterImpl(MainView view) {
        this.view = com.google.common.base.Preconditions.checkNotNull(view, "MainView cannot be null!");
        // The view receives this presenter at once, so callers need not keep the constructed
        // object.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        subscription = new CompositeSubscription();
    }

    @Override
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Nulling the group makes a repeated stop a no-op.
            subscription = null;
        }
    }
}
