/*
 * Copies each animation frame's value into one row's progress ring.
 */
package phyt.android.com.phyt.module.investment.ui;

import android.animation.ValueAnimator;

class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final RecyclerInvesmentAdapter adapter;
    private final RecyclerInvesmentAdapter.ViewHolderGeneral holderG;

    ProgressAnimatorUpdateListener(RecyclerInvesmentAdapter adapter, RecyclerInvesmentAdapter.ViewHolderGeneral holderG) {
        this.adapter = adapter;
        this.holderG = holderG;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast to int holds because bindItem builds the animator with ValueAnimator.ofInt.
        int progress = (int) animation.getAnimatedValue();
        holderG.roundProgressBar.setProgress(progress);
    }
}
