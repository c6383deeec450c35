/*
 * Gives ViewPager pages a common base pose and lets subclasses add an effect on top. For each
 * page, transformPage resets rotation, scale, pivot and translation, then calls the subclass
 * effect, then an optional extras hook, so each effect starts from the same reset state.
 */
package phyt.android.com.phyt.ux.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(View view, float position) {
        applyBasePose(view,position);
        applyEffect(view,position);
        applyExtras(view, position);
    }

    protected boolean isFadeEnabled() {
        return true;
    }

    protected abstract void applyEffect(View view, float position);

    protected boolean isSlideEnabled() {
        return false;
    }

    protected void applyBasePose(View view, float position) {
        final float width = view.getWidth();
        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // With slide off, this cancels the pager's own scroll offset and keeps pages in place; for
        // example, width 1080 at position 0.5 gives -540.
        view.setTranslationX(isSlideEnabled()?0:-width*position);
        if (isFadeEnabled()) {
            // Only pages fully to one side, with position at or beyond 1 in either direction, are
            // hidden.
            view.setAlpha(position <= -1.0f || position >= 1.0f ? 0.0f : 1.0f);
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
    }

    protected void applyExtras(View view, float position){

    }
}
