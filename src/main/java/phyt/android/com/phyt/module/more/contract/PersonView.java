/*
 * View contract with no methods of its own, bound to a PersonPresenterContract presenter.
 */
package phyt.android.com.phyt.module.more.contract;

import phyt.android.com.phyt.base.BaseView;

public interface PersonView extends BaseView<PersonPresenterContract>{

}
