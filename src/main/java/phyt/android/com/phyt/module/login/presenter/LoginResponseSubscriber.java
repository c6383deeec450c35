/*
 * Handles the login response and clears loading first. On state 0 it passes the response's
 * Set-Cookie values to App.syncCookies and reports success; any other state shows an error.
 */
package phyt.android.com.phyt.module.login.presenter;

import okhttp3.Headers;

import phyt.android.com.phyt.app.App;
import phyt.android.com.phyt.entity.JsonObject;

import retrofit2.Response;

import rx.Observer;

class LoginResponseSubscriber implements Observer<Response<JsonObject>> {
    final LoginPresenterImpl presenter;
    LoginResponseSubscriber(LoginPresenterImpl presenter){
        this.presenter=presenter;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.setLoading(false);
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(Response<JsonObject> response) {
        // Cleared before any check, so every path below, including the early return, leaves the
        // indicator off.
        presenter.view.setLoading(false);
        if (response == null || response.body() == null) {
            presenter.view.showError("登录失败");
            return;
        }

        JsonObject tmp = response.body();
        if (tmp.getState() == 0) {

            // Each Set-Cookie value gets a trailing ';'. For example, headers a=1 and b=2 give
            // "a=1;b=2;".
            StringBuffer cookies = new StringBuffer();
            Headers headers = response.headers();
            int cookieCount = headers.size();
            for (int i = 0; i < cookieCount; i++) {
                String headerName = headers.name(i);
                // Header names are matched ignoring case, as HTTP defines them.
                if ("Set-Cookie".equalsIgnoreCase(headerName)) {
                    cookies.append(headers.value(i) + ";");
                }
            }
            App.getInstance().syncCookies(cookies.toString());
            presenter.view.onLoginSuccess();
        }else if(tmp.getState()==9999||tmp.getState()==2010){
            presenter.view.showError("9999:" +tmp.getMsg()+":" +tmp.getLoginFailCount());
        }
        else {
            presenter.view.showError(tmp.getMsg());
        }




    }
}
