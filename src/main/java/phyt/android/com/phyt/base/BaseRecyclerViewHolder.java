package phyt.android.com.phyt.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * BaseAdapter casts every holder it binds or recycles to this type.
 */
public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
  public BaseRecyclerViewHolder(View itemView) {
    super(itemView);
  }
}
