/*
 * A stateless fragment that gives BaseFragment its layout resource through the getLayoutId
 * override.
 */
package phyt.android.com.phyt.module.wealth.ui;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseFragment;

public class AccountFragment extends BaseFragment {

    public AccountFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

}
