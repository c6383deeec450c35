/*
 * Base RecyclerView adapter that keeps its rows in a list and forwards the framework's untyped
 * create, bind and recycle callbacks to hooks typed with BaseRecyclerViewHolder. Subclasses supply
 * onCreateItemViewHolder and onBindItemViewHolder. bindItemViewHolder runs the subclass bind
 * first, then a one-time enter animation for that position if shouldAnimate allows it. addItems
 * and clear notify the RecyclerView, and clear also resets the animation tracking.
 */
package phyt.android.com.phyt.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * Holds rows in items; getItemCount() reports their count. Click listeners and the layout manager are kept
 * for subclasses.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter {

  protected Context context;
  public List<T> items = new ArrayList<>();
  /**
   * Highest position animated so far; -1 means none, so the row at position 0 animates on its
   * first bind.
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

  @Override public int getItemCount() {
    return items.size();
  }

  public BaseRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    return onCreateItemViewHolder(parent, viewType);
  }

  public void setLayoutManager(GridLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  // Animates each item only the first time its position is shown
  protected void playEnterAnimation(View itemView, int position) {

    // Example: after position 5 has animated, scrolling down to 6 animates it, while scrolling
    // back and rebinding 3 skips it because 3 <= 5.
    if (position > lastAnimatedPosition) {
      Animation animation =
          AnimationUtils.loadAnimation(itemView.getContext(), R.anim.item_bottom_in);
      itemView.startAnimation(animation);
      lastAnimatedPosition = position;
    }
  }

  /**
   * A subclass returns false to make bindItemViewHolder skip playEnterAnimation entirely.
   */
  protected boolean shouldAnimate() {
    return true;
  }

  /**
   * Appends after the current rows; notifyDataSetChanged rebinds every row, not only the new ones,
   * and a null list makes addAll throw.
   */
  public void addItems(List<T> items) {
    this.items.addAll(items);
    this.notifyDataSetChanged();
  }

  /**
   * Reached through the RecyclerView.ViewHolder override below; clearing stops an enter animation
   * still running on a view that is about to be reused for another position.
   */
  public void onViewRecycled(BaseRecyclerViewHolder holder) {
    super.onViewRecycled(holder);
    if (holder.itemView != null) {
      holder.itemView.clearAnimation();
    }
  }

  public void bindItemViewHolder(BaseRecyclerViewHolder holder, int position) {
    onBindItemViewHolder(holder, position);
    if (shouldAnimate()) {
      playEnterAnimation(holder.itemView, position);
    }
  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
    this.itemLongClickListener = itemLongClickListener;
  }

  /**
   * The cast holds for holders made by onCreateViewHolder, which only returns what
   * onCreateItemViewHolder gives, typed BaseRecyclerViewHolder.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder((BaseRecyclerViewHolder) holder, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  /**
   * Returns the live list; changes made through it skip the notifyDataSetChanged() call made by addItems and clear().
   */
  public List<T> getItems() {
    return items;
  }

  protected abstract void onBindItemViewHolder(BaseRecyclerViewHolder holder, int position);

  /**
   * Positions outside 0 to size - 1 throw IndexOutOfBoundsException from List.get.
   */
  public T getItem(int position) {
    return items.get(position);
  }

  public void clear() {
    items.clear();
    // The rows that come next are new, so they animate again from position 0.
    lastAnimatedPosition = -1;
    this.notifyDataSetChanged();
  }

  protected abstract BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

  @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
    onViewRecycled((BaseRecyclerViewHolder) holder);
  }
}
