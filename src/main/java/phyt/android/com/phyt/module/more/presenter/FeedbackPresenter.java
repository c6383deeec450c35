package phyt.android.com.phyt.module.more.presenter;

import phyt.android.com.phyt.api.SessionService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.module.more.contract.CookiePresenterContract;
import phyt.android.com.phyt.module.more.contract.PersonInfoView;
import phyt.android.com.phyt.net.RetrofitClient;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Loads base and person info and submits feedback. Requests live only between start and stop.
 */
public class FeedbackPresenter implements CookiePresenterContract {
    PersonInfoView view;
    private CompositeSubscription subscriptions;

    public FeedbackPresenter(PersonInfoView view) {
        this.view = checkNotNull(view, "GestureViewInterf cannot be null!");
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // start must run before loadInfos or submit. Until then subscriptions is null, and add
        // would throw.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void stop() {
        // Cancels in-flight requests so callbacks never reach a stopped view. Loads throw until
        // start runs again.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

  /**
   * Starts two independent requests. Each has its own loading start action and its own result
   * handler.
   */
  public void loadInfos() {
      // the loading actions run on the main thread
      Subscription s = RetrofitClient.createService(SessionService.class)
              .getBaseInfo(App.getInstance().getCacheCookie())
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(new ShowLoadingOnStart(this))
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new FeedbackCallback(this));
      // Tracked so stop can cancel it.
      subscriptions.add(s);

      // The upstream subscribeOn(io) runs the network call. The downstream subscribeOn(mainThread)
      // decides where the doOnSubscribe action runs. Swapping them would move that action off the
      // main thread.
      Subscription s2 = RetrofitClient.createService(SessionService.class)
              .getPersonInfo(App.getInstance().getCacheCookie())
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(new ShowLoadingOnSubscribe(this))
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new PersonInfoSubscriber(this));
      subscriptions.add(s2);
      }

    /**
     * Submits text as given; FeedbackFragment rejects blank text before calling this.
     */
    public void submit(String text) {
        Subscription s = RetrofitClient.createService(SessionService.class)
                .submitFeedback(App.getInstance().getCacheCookie(), text)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingOnNext(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonObjectSubscriber(this));
        // Tracked so stop can cancel it.
        subscriptions.add(s);
    }
}
