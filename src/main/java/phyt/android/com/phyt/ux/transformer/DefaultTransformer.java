/*
 * A BasePageTransformer whose hooks turn off fading and the extra effect while keeping sliding on,
 * which leaves the standard page movement.
 */
package phyt.android.com.phyt.ux.transformer;

import android.view.View;

/**
 * Plain paging: no effect, no fade.
 */
public class DefaultTransformer extends BasePageTransformer {

    @Override
    protected void applyEffect(View view, float position) {
    }

    @Override
    protected boolean isFadeEnabled() {
        return false;
    }

    @Override
    protected boolean isSlideEnabled() {
        return true;
    }
}
