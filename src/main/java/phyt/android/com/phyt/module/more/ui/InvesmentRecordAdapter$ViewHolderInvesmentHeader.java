/*
 * Holder for a sticky date header; its constructor binds the title and the dashed top line from
 * the header view with ButterKnife, and the adapter then fills the title and sets the line's layer
 * type.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseRecyclerViewHolder;

class InvesmentRecordAdapter$ViewHolderInvesmentHeader extends BaseRecyclerViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.top_dash_line)
        View top_dash_line;//虚线
        InvesmentRecordAdapter$ViewHolderInvesmentHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
