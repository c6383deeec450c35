/*
 * Fills each row from the Record at its position in the BaseAdapter's items list, using holders
 * inflated from item_back_section.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerViewHolder;
import phyt.android.com.phyt.entity.Record;
import phyt.android.com.phyt.ui.CommonUtils;

/**
 * Draws records as a vertical timeline of date, principal and interest. Row connectors are hidden
 * at both ends of the list.
 */
public class BackSectionAdapter extends BaseAdapter<Record> {
    public BackSectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BackSectionAdapter$ViewHolder(inflater.inflate(R.layout.item_back_section, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(BaseRecyclerViewHolder holder, int position) {
        BackSectionAdapter$ViewHolder backSectionViewHolder = (BackSectionAdapter$ViewHolder) holder;
        // Holders are recycled, so VISIBLE must be set back for every row except the first.
        // Without that, a reused first-row holder would keep its top line hidden.
        if (position == 0) {
            backSectionViewHolder.topLine.setVisibility(View.GONE);
        } else {
            backSectionViewHolder.topLine.setVisibility(View.VISIBLE);
        }
        // For example, with 3 items, row 0 hides its top line, row 2 hides its bottom line, and
        // row 1 shows both. With a single item, row 0 hides both.
        if (position == items.size() - 1) {
            backSectionViewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            backSectionViewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        Record record = items.get(position);
        // The invest time is formatted by formatChineseDate, while money and total retain are set
        // as the Record returns them.
        backSectionViewHolder.tvMonth.setText(CommonUtils.formatChineseDate(record.getInvestTime()));
        backSectionViewHolder.tvPrincipal.setText(record.getInvestMoney());
        backSectionViewHolder.tvInterest.setText(record.getTotalRetain());

    }
}
