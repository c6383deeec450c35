/*
 * Applies one spring to a layout's vertical position. Each spring update copies the current value
 * into translationY, and the first movement makes the layout visible, so it appears already offset
 * rather than at rest. Reaching rest destroys the spring.
 */
package phyt.android.com.phyt.ux.anim;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class TranslateYListener extends SimpleSpringListener{
    final DialogAnimator animator;
    final RelativeLayout layout;

    TranslateYListener(DialogAnimator animator, RelativeLayout layout) {
        this.animator = animator;
        this.layout = layout;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        layout.setTranslationY((float) spring.getCurrentValue());
    }

    @Override
    public void onSpringActivate(Spring spring) {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        // The show is over: the spring leaves the shared system and drops this listener.
        spring.destroy();
    }
}
