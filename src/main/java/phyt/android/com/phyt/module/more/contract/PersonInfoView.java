/*
 * View contract bound to a CookiePresenterContract presenter; it receives base info, raw JSON,
 * person info, loading state and error text.
 */
package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BaseView;
import phyt.android.com.phyt.entity.BaseInfo;
import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.entity.PersonInfo;

public interface PersonInfoView extends BaseView<CookiePresenterContract>{

    void showBaseInfo(BaseInfo baseInfo);

    void showJson(JsonObject json);

    void showPersonInfo(PersonInfo info);

    void showLoading(boolean show);

    void showError(String errorMessage);

}
