package phyt.android.com.phyt.module.home.presenter;

import static com.google.common.base.Preconditions.checkNotNull;

import phyt.android.com.phyt.api.AccountService;
import phyt.android.com.phyt.api.HomeService;
import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.net.RetrofitClient;
import phyt.android.com.phyt.module.home.contract.HomePresenterContract;
import phyt.android.com.phyt.module.home.contract.HomeView;

import rx.Subscription;

/**
 * Presenter for the home screen. Every request is added to subscriptions, so stop() cancels every
 * pending callback to the view.
 */
public class HomePresenter implements HomePresenterContract {

	final HomeView view;
	/**
	 * Exists only between start() and stop(). The load methods add to it, so they must only be
	 * called inside that window.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;

	public HomePresenter(HomeView homeView) {
		this.view = checkNotNull(homeView, "HomeView cannot be null!");
		// Hands this presenter back to the view, which uses it for every later load.
		this.view.setPresenter(this);
	}

	/**
	 * If user is not logged in or has no active virtual account. This method would be invoked to load General data
	 * to HomeView.
	 */
	final void loadHomeData() {
		// Login state 0 marks general data. HomeFragment compares it with its dataSource to detect
		// a login or logout.
		App.getInstance().setLoginState(0);

		Subscription s = RetrofitClient.createService(HomeService.class)
				.getProductList(6, 1)
				// run on worker thread
				.subscribeOn(rx.schedulers.Schedulers.io())
				// receive callback on ui thread
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new HomeDataSubscriber(this));
		subscriptions.add(s);
	}

	/**
	 * This method would be invoked to load the newest product information for HomeView. Under such circumstances,
	 * user is logged in and has an active virtual account.
	 */
	final void loadNewProduct() {
		// Login state 1 marks new-user data and matches dataSource 1, which showProduct sets.
		App.getInstance().setLoginState(1);

		Subscription s  = RetrofitClient.createService(HomeService.class)
				.getNewProduct()
				// run on worker thread
				.subscribeOn(rx.schedulers.Schedulers.io())
				// receive callback on ui thread
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new NewProductSubscriber(this));
		subscriptions.add(s);
	}

	@Override
	public void start() {
		subscriptions = new rx.subscriptions.CompositeSubscription();
	}

	@Override
	public void stop() {
		if (subscriptions != null) {
			// Cancelling drops pending callbacks, so a stopped view gets no more updates. Setting
			// the field to null makes a second stop() do nothing.
			subscriptions.unsubscribe();
			subscriptions = null;
		}
	}

	/**
	 * The slider request and the home-content request run side by side; neither waits for the
	 * other.
	 */
	public void loadSliderAndHome() {
		Subscription s  = RetrofitClient.createRxService(HomeService.class)
				.getSlider()
				// run on worker thread
				.subscribeOn(rx.schedulers.Schedulers.io())
				// receive callback on ui thread
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new SliderSubscriber(this));
		subscriptions.add(s);

		loadUserHome();
	}

	public void loadUserHome() {
		// A logged-in user is first checked for a virtual account, and VirtualAccountSubscriber
		// then picks new-user or general data.
		if (App.getInstance().isLoggedIn()) {
			Subscription s = RetrofitClient.createService(AccountService.class)
					.queryVirtualAccount(App.getInstance().getCacheCookie())
					//io 线程
					.subscribeOn(rx.schedulers.Schedulers.io())
					//在主线程执行
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new VirtualAccountSubscriber(this));
			subscriptions.add(s);
		} else {
			loadHomeData();
		}
	}

}
