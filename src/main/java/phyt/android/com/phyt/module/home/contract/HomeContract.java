package phyt.android.com.phyt.module.home.contract;

/**
 * 首页模块的契约接口
 */
public interface HomeContract {

}
