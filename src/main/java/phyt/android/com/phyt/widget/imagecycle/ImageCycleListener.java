/*
 * Callbacks an ImageCycleView depends on: loadImage fills each page's ImageView from its URL, and
 * onAdClick reports the tapped page's ADInfo and index.
 */
package phyt.android.com.phyt.widget.imagecycle;

import android.view.View;
import android.widget.ImageView;

import phyt.android.com.phyt.entity.ADInfo;

public interface ImageCycleListener {
    void loadImage(String url, ImageView imageView);

    void onAdClick(ADInfo info, int position, View view);
}
