/*
 * Callback for a tap on a banner page. It gets the tapped view and its ADInfo.
 */
package phyt.android.com.phyt.ux;

import android.view.View;

import phyt.android.com.phyt.entity.ADInfo;

public interface AdClickListener {
    void onAdClick(View view, ADInfo info);
}
