package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseRecyclerViewHolder;

/**
 * Row holder for one system message. ButterKnife.bind in the constructor fills the fields before
 * onBindItemViewHolder uses them.
 */
class SysMsgAdapter$ViewHolderGeneral extends BaseRecyclerViewHolder {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.cb_delete)
    CheckBox cb_delete;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;

    SysMsgAdapter$ViewHolderGeneral(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
