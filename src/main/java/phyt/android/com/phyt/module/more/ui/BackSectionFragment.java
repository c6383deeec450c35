/*
 * Shows tender records as a paged back-section timeline. requestData asks
 * InvestmentPresenter.loadRecords for the next page and passes this fragment as the result
 * callback. convertToItems unpacks a returned container into the rows that BackSectionAdapter
 * draws.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import java.util.List;

import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerHeadFragment;
import phyt.android.com.phyt.entity.BaseEntity;
import phyt.android.com.phyt.entity.RecordContanier;
import phyt.android.com.phyt.module.more.contract.PersonPresenterContract;
import phyt.android.com.phyt.module.more.contract.PersonView;
import phyt.android.com.phyt.module.more.presenter.InvestmentPresenter;

public class BackSectionFragment extends BaseRecyclerHeadFragment
        implements PersonView {

    /**
     * For example, when pageIndex is 0 the request asks for page 1, with getPageSize rows.
     */
    @Override
    protected void requestData() {
        // Does nothing until setPresenter has run. Otherwise it asks for the page after
        // pageIndex and passes this fragment as the result callback.
        if (presenter != null) {
            ((InvestmentPresenter) presenter).loadRecords(getPageSize(), pageIndex + 1, BackSectionFragment.this);
        }
    }

    protected List extractRows(RecordContanier entity) {
        // A null container or null data gives null instead of throwing.
        return entity == null ? null : entity.getData() == null ? null :  entity.getData().getRows();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Cast because requestData calls InvestmentPresenter.loadRecords. Any other contract
     * implementation throws ClassCastException here.
     */
    public void setPresenter(PersonPresenterContract presenter) {
        this.presenter = (InvestmentPresenter) presenter;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return createBackSectionAdapter();
    }

    protected BackSectionAdapter createBackSectionAdapter() {
        // rootView must already exist when createAdapter runs, or getContext throws.
        return new BackSectionAdapter(rootView.getContext());
    }

    @Override
    protected List convertToItems(BaseEntity entity) {
        // The cast assumes every entity given here is a RecordContanier.
        return extractRows((RecordContanier)entity);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
