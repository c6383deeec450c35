package phyt.android.com.phyt.ux.anim;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.rebound.i;
import com.facebook.rebound.j;

/**
 * Copies the spring value into the layout's Y translation.
 */
class TranslateYListener extends i{
    final DialogAnimator animator;
    final RelativeLayout layout;

    TranslateYListener(DialogAnimator animator, RelativeLayout layout) {
        this.animator = animator;
        this.layout = layout;
    }

    @Override
    public void a(j spring) {
        layout.setTranslationY((float) spring.b());
    }

    @Override
    public void c(j spring) {
        // setContent left the layout invisible, and this reveals it for angle and direction shows.
        layout.setVisibility(View.VISIBLE);
    }
}
