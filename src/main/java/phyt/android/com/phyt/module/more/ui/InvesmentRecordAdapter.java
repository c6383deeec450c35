/*
 * Lists investment records under sticky headers grouped by investment date. Each record's invest
 * time is formatted with CommonUtils.formatChineseDate, and getHeaderId turns that text into a
 * numeric group id. onCreateHeaderViewHolder inflates the header layout, and
 * onBindHeaderViewHolder shows the same formatted date. Rows are created from the item layout
 * through the BaseAdapter hooks.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerViewHolder;
import phyt.android.com.phyt.entity.Record;
import phyt.android.com.phyt.ui.CommonUtils;

/**
 * @desc 用户投资记录列表
 */
public class InvesmentRecordAdapter extends BaseAdapter<Record> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Date texts in the order they were first seen; a key's index is its header id, and the list
     * is kept across calls so a date keeps its id.
     */
    private List<String> dateKeys = new ArrayList<>();

    private int investType;

    public InvesmentRecordAdapter(Context context, int type) {
        super(context);
        this.investType = type;
    }

    //按投资日期分组,同一日期返回同一个头部id
    private long getDateGroupId(int position) {

        // Example: records dated D1, D1, D2 get ids 0, 0, 1, and a later record on D1 gets 0
        // again; ids follow the order in which positions are queried, not date order.
        String key = CommonUtils.formatChineseDate(((Record)getItem(position)).getInvestTime());

        if(dateKeys.contains(key)) {
            return dateKeys.indexOf(key);
        }  else {
            dateKeys.add(key);
            return dateKeys.size()-1;
        }
    }

    @Override
    public long getHeaderId(int position) {
        return getDateGroupId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return new InvesmentRecordAdapter$ViewHolderInvesmentHeader(inflater.inflate(R.layout.layout_investment_header_item,viewGroup,false));
    }



    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
       InvesmentRecordAdapter$ViewHolderInvesmentHeader holder = (InvesmentRecordAdapter$ViewHolderInvesmentHeader) viewHolder;
        // The header uses the same formatting as the group key, so it shows exactly the date its
        // id was built from.
        holder.title.setText(CommonUtils.formatChineseDate(((Record)getItem(position)).getInvestTime()));
        //虚线需要软件层绘制.
        holder.top_dash_line.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    protected void onBindItemViewHolder(BaseRecyclerViewHolder holder, int position) {
        InvesmentRecordAdapter$ViewHolderInVesment viewHolderInVesment = (InvesmentRecordAdapter$ViewHolderInVesment) holder;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
         return new InvesmentRecordAdapter$ViewHolderInVesment(inflater.inflate(R.layout.layout_investment_friend_item, parent, false));
    }
}
