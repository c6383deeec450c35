/*
 * Lists record rows from the investment presenter on a single page, with no load-more and with
 * empty item click handlers. requestData calls loadRecordsOfKind, and convertToItems unwraps the
 * container into its rows.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import java.util.List;

import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerHeadFragment;
import phyt.android.com.phyt.entity.BaseEntity;
import phyt.android.com.phyt.entity.Record;
import phyt.android.com.phyt.entity.RecordContanier;
import phyt.android.com.phyt.module.more.contract.PersonPresenterContract;
import phyt.android.com.phyt.module.more.contract.PersonView;
import phyt.android.com.phyt.module.more.presenter.InvestmentPresenter;

public class RecordIncomedFragment extends BaseRecyclerHeadFragment implements PersonView {

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return newAdapter();
    }

    protected InvesmentRecordAdapter newAdapter() {
        // This screen passes 1 as the second argument, where RecordIncomingFragment passes 0.
        return new InvesmentRecordAdapter(rootView.getContext(), 1);
    }

    @Override
    protected void requestData() {
        // The request always asks for page pageIndex + 1, with this fragment's page size.
        if (presenter != null) {
            ((InvestmentPresenter) presenter).loadRecordsOfKind(getPageSize(), pageIndex + 1, this);
        }
    }

    @Override
    protected List convertToItems(BaseEntity data) {
        return extractRows((RecordContanier) data);
    }

    /**
     * Returns null for a null container or null inner data; otherwise returns the rows list as it
     * is.
     */
    protected List<Record> extractRows(RecordContanier data) {
        return data == null || data.getData() == null ? null : data.getData().getRows();
    }

    /**
     * Any PersonPresenterContract that is not an InvestmentPresenter makes this cast throw
     * ClassCastException.
     */
    public void setPresenter(PersonPresenterContract presenter) {
        this.presenter = (InvestmentPresenter) presenter;
    }


}
