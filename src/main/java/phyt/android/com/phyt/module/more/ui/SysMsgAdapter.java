/*
 * Adapter for the system message list. Each row shows title, time and indented content. In edit
 * mode each row also shows a delete checkbox reflecting the message's delete mark. Row clicks and
 * checkbox clicks go to listener objects created for each bound row. The ObjectCallback given at
 * construction is kept for those listeners.
 */
package phyt.android.com.phyt.module.more.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseAdapter;
import phyt.android.com.phyt.base.BaseRecyclerViewHolder;
import phyt.android.com.phyt.entity.SysMsg;
import phyt.android.com.phyt.listener.ObjectCallback;
import phyt.android.com.phyt.ui.CommonUtils;

public class SysMsgAdapter extends BaseAdapter<SysMsg> {
    ObjectCallback itemListener;

    public SysMsgAdapter(Context context, ObjectCallback itemListener) {
        super(context);
        this.itemListener = itemListener;
    }

    /**
     * Read on every bind; setEditMode does not refresh rows itself, so callers such as
     * SysMsgFragment.toggleEditMode call notifyDataSetChanged afterwards.
     */
    private boolean editMode = false;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void onBindItemViewHolder(BaseRecyclerViewHolder holder, int position) {
        SysMsg data = items.get(position);
        SysMsgAdapter$ViewHolderGeneral holderGeneral = (SysMsgAdapter$ViewHolderGeneral) holder;

        // Both visibility and checked state are set in every case because holders are recycled. A
        // reused row would otherwise keep the checkbox state of the message it showed before.
        if (editMode) {
            holderGeneral.cb_delete.setVisibility(View.VISIBLE);
            if (data.isDelete())
                holderGeneral.cb_delete.setChecked(true);
            else
                holderGeneral.cb_delete.setChecked(false);
        } else holderGeneral.cb_delete.setVisibility(View.GONE);

        holderGeneral.tvTitle.setText(data.getTitle());
        holderGeneral.tvTime.setText(data.getRecive_time());
        // The two full-width spaces indent the first line of the content.
        holderGeneral.tvContent.setText("　　" + CommonUtils.emptyToDefault(data.getContent()));
        // The listener captures the adapter position at bind time; it is refreshed only when the
        // row is bound again.
        holderGeneral.itemView.setOnClickListener(new SysMsgItemClickListener(this, position));
        // The position is stored as the checkbox tag, so the shared delete-check listener can tell
        // which row was toggled.
        holderGeneral.cb_delete.setTag(position);
        holderGeneral.cb_delete.setOnClickListener(new SysMsgDeleteCheckListener(this));
    }

    @Override
    protected BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SysMsgAdapter$ViewHolderGeneral(
                inflater.inflate(R.layout.item_sys_msg, parent, false));
    }
}
