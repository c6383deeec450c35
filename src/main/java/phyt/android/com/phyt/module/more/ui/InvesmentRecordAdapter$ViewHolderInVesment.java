/*
 * Row holder for one investment record; its constructor binds the title TextView from the inflated
 * row through ButterKnife, so the field is set as soon as the holder exists.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseRecyclerViewHolder;

class InvesmentRecordAdapter$ViewHolderInVesment extends BaseRecyclerViewHolder {

        @BindView(R.id.title)
        TextView title;

        InvesmentRecordAdapter$ViewHolderInVesment(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
