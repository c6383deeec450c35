/*
 * Receives the slider response as raw text, parses it into a HomeSlider with XStreamParser and
 * passes it to the view's showSlider. A failed request passes its message to showError.
 */
package phyt.android.com.phyt.module.home.presenter;

import phyt.android.com.phyt.entity.HomeSlider;
import phyt.android.com.phyt.net.converter.XStreamParser;

import rx.Observer;

class SliderSubscriber implements Observer<String> {
    final HomePresenter presenter;

    SliderSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(String s) {
        // Parsing runs inside onNext, so it runs on the thread that delivers callbacks, which is
        // the Android main thread for loadSliderAndHome.
        HomeSlider homeSlider = XStreamParser.parse(s, HomeSlider.class);
        presenter.view.showSlider(homeSlider);
    }


    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }
}
