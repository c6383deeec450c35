/*
 * Holds the views of one back-section timeline row: the connector lines above and below the dot,
 * and the date, principal and interest texts. The constructor binds them with ButterKnife from the
 * row view.
 */
package phyt.android.com.phyt.module.more.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.base.BaseRecyclerViewHolder;

class BackSectionAdapter$ViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.view_top_line)
    View topLine;
    @BindView(R.id.point)
    View point;
    @BindView(R.id.view_bottom_line)
    View bottomLine;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    BackSectionAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
