/*
 * Turns a gesture-verification response into a stored cookie string. On state 1 it gathers the
 * Set-Cookie headers, passes them to presenter.saveCookies and then reports success. State -3
 * shows error code "0", and any other state shows "1". Loading is hidden when the stream completes
 * or fails.
 */
package phyt.android.com.phyt.module.more.presenter;

import okhttp3.Headers;
import phyt.android.com.phyt.entity.JsonObject;
import retrofit2.Response;
import rx.Observer;

/**
 * Handles verifyGesture responses and reads Set-Cookie headers from the raw response.
 */
class CookieSubscriber implements Observer<Response<JsonObject>> {

    final GesturePresenter presenter;

    CookieSubscriber(GesturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.showLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showLoading(false);
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(Response<JsonObject> response) {
        if (response == null || response.body() == null) { // an error status has no body
            presenter.view.showError("失败");
        } else {
            switch (response.body().getState()) {
                case 1:
                    // Each value gets a trailing semicolon, so headers a=1 and b=2 give
                    // "a=1;b=2;", and a response with no such header saves an empty string.
                    StringBuffer cookies = new StringBuffer();
                    Headers headers = response.headers();
                    int count = headers.size();
                    for (int i = 0; i < count; i++) {
                        // Names are compared ignoring case, and the headers are walked by index,
                        // so every repeated Set-Cookie entry is kept.
                        if ("Set-Cookie".equalsIgnoreCase(headers.name(i))) {
                            cookies.append(headers.value(i) + ";");
                        }
                    }
                    // The cookies are saved before the view is told of success.
                    presenter.saveCookies(cookies.toString());
                    presenter.view.onGestureSuccess();
                    break;
                case -3:
                    presenter.view.showError("0");
                    break;
                default:
                    presenter.view.showError("1");
                    break;
            }
        }
    }
}
