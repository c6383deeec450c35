package phyt.android.com.phyt.module.home.contract;

import phyt.android.com.phyt.base.BasePresenter;

/**
 * 首页模块的Presenter接口
 */
public interface HomePresenterContract extends BasePresenter {

}
