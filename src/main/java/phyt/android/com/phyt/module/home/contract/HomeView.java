package phyt.android.com.phyt.module.home.contract;

import phyt.android.com.phyt.base.BaseView;
import phyt.android.com.phyt.entity.HomeData;
import phyt.android.com.phyt.entity.HomeSlider;
import phyt.android.com.phyt.entity.Product;
import phyt.android.com.phyt.module.home.presenter.HomePresenter;

/**
 * 首页界面
 */
public interface HomeView extends BaseView<HomePresenter> {

    /**
     * Typed on the concrete HomePresenter, not the HomePresenterContract interface, so implementations
     * depend on that class.
     */
    void showHomeData(HomeData data);

    void showSlider(HomeSlider slider);

    void showProduct(Product product);

    void showError(String errorInfo);
}
