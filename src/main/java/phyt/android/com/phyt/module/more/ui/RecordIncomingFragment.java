/*
 * Lists record rows from the investment presenter on a single page, with sticky section headers
 * and no load-more. requestData calls loadRecords for page pageIndex + 1, and convertToItems
 * unwraps the container into rows. initViews attaches one header decoration to the list, to a
 * header touch listener and to an adapter data observer.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.List;

import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerHeadFragment;
import phyt.android.com.phyt.entity.BaseEntity;
import phyt.android.com.phyt.entity.Record;
import phyt.android.com.phyt.entity.RecordContanier;
import phyt.android.com.phyt.module.more.contract.PersonPresenterContract;
import phyt.android.com.phyt.module.more.contract.PersonView;
import phyt.android.com.phyt.module.more.presenter.InvestmentPresenter;

public class RecordIncomingFragment extends BaseRecyclerHeadFragment implements PersonView {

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
        // Second argument 0, where RecordIncomedFragment passes 1.
        return new InvesmentRecordAdapter(rootView.getContext(), 0);
    }

    @Override
    protected void requestData() {
        // Unlike RecordIncomedFragment, this calls loadRecords, with the same page size and page
        // number.
        if (presenter != null) {
            ((InvestmentPresenter) presenter).loadRecords(getPageSize(), pageIndex + 1, this);
        }
    }

    @Override
    protected List convertToItems(BaseEntity data) {
        return extractRows((RecordContanier) data);
    }

    protected List<Record> extractRows(RecordContanier data) {
        // Returns null for a null container or null inner data; otherwise returns the rows list as
        // it is.
        return data == null || data.getData() == null ? null : data.getData().getRows();
    }

    @Override
    public void initViews(View view) {
        // The base setup runs first; the lines below use adapter and mRecyclerView.
        super.initViews(view);
        // The adapter must implement StickyRecyclerHeadersAdapter or this cast throws. The one
        // decoration is shared with the touch listener and the data observer, so taps and data
        // changes work against the same headers.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
        mRecyclerView.addItemDecoration(headersDecor);
        mRecyclerView.addOnItemTouchListener(new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor));
        adapter.registerAdapterDataObserver(new RecordIncomingHeaderListener(this, headersDecor));
    }

    public void setPresenter(PersonPresenterContract presenter) {
        // Any PersonPresenterContract that is not an InvestmentPresenter makes this cast throw
        // ClassCastException.
        this.presenter = (InvestmentPresenter) presenter;
    }
}
