/*
 * A TextView that styles itself in code as a badge, with white centred text on a filled background
 * of R.color.mine_badge_color. hide takes it out of the layout.
 */
package phyt.android.com.phyt.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import phyt.android.com.phyt.R;

/**
 * A small count or dot in white on a round badge.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        // 100 px is more than half the height of a small badge, so the ends are fully rounded into
        // a circle or pill.
        background.setCornerRadius(100);
        background.setColor(ContextCompat.getColor(context, R.color.mine_badge_color));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the badge also gives up its space. Showing it again is
        // left to the caller.
        setVisibility(GONE);
    }
}
