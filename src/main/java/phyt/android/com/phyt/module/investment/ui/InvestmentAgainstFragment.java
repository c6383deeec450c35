/*
 * Shows the list for tab index 1. requestData asks the shared presenter for a page of projects
 * through loadAgainstProjects and also asks for the server time. This fragment is the callback,
 * and convertToItems turns each HomeData into its rows. The RecyclerInvesmentAdapter is built with
 * type 1; setServerTime updates its time, and releaseAdapter pauses its countdown. Tapping a row
 * opens the detail page for that product's id.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.view.View;

import java.util.List;

import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerHeadFragment;
import phyt.android.com.phyt.entity.BaseEntity;
import phyt.android.com.phyt.entity.HomeData;
import phyt.android.com.phyt.entity.Product;
import phyt.android.com.phyt.module.investment.contract.InvestmentPresenter;
import phyt.android.com.phyt.module.investment.contract.InvestmentView;
import phyt.android.com.phyt.module.investment.presenter.InvestmentPresenterImpl;
import phyt.android.com.phyt.module.main.ui.WebViewActivity;
import phyt.android.com.phyt.ui.CountdownListener;

public class InvestmentAgainstFragment extends BaseRecyclerHeadFragment implements InvestmentView, CountdownListener {


    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected void requestData() {
        if (presenter != null) {
            ((InvestmentPresenterImpl) presenter).loadAgainstProjects(getPageSize(), pageIndex + 1, this);
            ((InvestmentPresenterImpl) presenter).loadServerTime();
        }
    }

    @Override
    public void setServerTime(long seconds) {
        if (adapter != null) {
            ((RecyclerInvesmentAdapter) adapter).updateTime(seconds);
        }
    }


    @Override
    public void onItemClick(View view, int pos) {
        Product product = (Product) ((RecyclerInvesmentAdapter) adapter).getItem(pos);
        String productId = product.getId();
        WebViewActivity.startWebPage(rootView.getContext(),
                "phyt/wechat/project_detail.shtml?sid="
                        + productId, "");
    }

    @Override
    public void onItemLongClick(View view, int pos) {
    }

    @Override
    public void setPresenter(InvestmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void releaseAdapter() {
        ((RecyclerInvesmentAdapter) adapter).pauseCountDown();
        super.releaseAdapter();
    }

    protected RecyclerInvesmentAdapter newAdapter() {
        // Type 1 sets this adapter apart from the other tabs' 0 and 2, and this fragment is passed
        // as the third argument.
        return new RecyclerInvesmentAdapter(mRecyclerView, 1, this);
    }


    @Override
    protected List convertToItems(BaseEntity entity) {
        return extractProducts((HomeData) entity);
    }

    protected List<Product> extractProducts(HomeData response) {
        return response.getRows();
    }


}
