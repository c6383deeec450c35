package phyt.android.com.phyt.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.dm;
import android.support.v7.widget.el;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import phyt.android.com.phyt.R;
import phyt.android.com.phyt.listener.OnItemClickListener;
import phyt.android.com.phyt.listener.OnItemLongClickListener;

/**
 * Holds rows in items; a() reports their count. Click listeners and the layout manager are kept
 * for subclasses.
 */
public abstract class BaseAdapter<T> extends dm {

  protected Context context;
  public List<T> items = new ArrayList<>();
  /**
   * Starts at -1 so position 0 animates on its first bind.
   */
  private int lastAnimatedPosition = -1;
  public OnItemClickListener itemClickListener;
  private GridLayoutManager layoutManager;
  public OnItemLongClickListener itemLongClickListener;
  protected LayoutInflater inflater;

  public BaseAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  @Override public int a() {
    return items.size();
  }

  public BaseRecyclerViewHolder createViewHolder(ViewGroup parent, int viewType) {
    return newViewHolder(parent, viewType);
  }

  public void setLayoutManager(GridLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  // Animates each item only the first time its position is shown
  protected void playEnterAnimation(View itemView, int position) {

    // Positions up to the highest one already animated are skipped, so scrolling back does not
    // replay the animation.
    if (position > lastAnimatedPosition) {
      Animation animation =
          AnimationUtils.loadAnimation(itemView.getContext(), R.anim.item_bottom_in);
      itemView.startAnimation(animation);
      lastAnimatedPosition = position;
    }
  }

  protected boolean shouldAnimate() {
    return true;
  }

  public void addItems(List<T> items) {
    // items must not be null, as addAll throws on null; showData replaces null with an empty list.
    this.items.addAll(items);
    this.e();
  }

  public void onViewRecycled(BaseRecyclerViewHolder holder) {
    super.d(holder);
    // Stops a running enter animation before the view is reused.
    if (holder.a != null) {
      holder.a.clearAnimation();
    }
  }

  public void bindViewHolder(BaseRecyclerViewHolder holder, int position) {
    bindItem(holder, position);
    if (shouldAnimate()) {
      playEnterAnimation(holder.a, position);
    }
  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
    this.itemLongClickListener = itemLongClickListener;
  }

  @Override public void a_(el holder, int position) {
    bindViewHolder((BaseRecyclerViewHolder) holder, position);
  }

  @Override public el b(ViewGroup parent, int viewType) {
    return createViewHolder(parent, viewType);
  }

  /**
   * Returns the live list; changes made through it skip the e() call made by addItems and c().
   */
  public List<T> getItems() {
    return items;
  }

  protected abstract void bindItem(BaseRecyclerViewHolder holder, int position);

  public T getItem(int position) {
    return items.get(position);
  }

  public void c() {
    items.clear();
    this.e();
  }

  protected abstract BaseRecyclerViewHolder newViewHolder(ViewGroup parent, int viewType);

  @Override public void d(el holder) {
    onViewRecycled((BaseRecyclerViewHolder) holder);
  }

  protected boolean f() {
    return true;
  }
}
