package phyt.android.com.phyt.base;

import android.support.v7.widget.el;
import android.view.View;

/**
 * BaseAdapter casts every el it binds or recycles to this type.
 */
public abstract class BaseRecyclerViewHolder extends el {
  public BaseRecyclerViewHolder(View itemView) {
    super(itemView);
  }
}
