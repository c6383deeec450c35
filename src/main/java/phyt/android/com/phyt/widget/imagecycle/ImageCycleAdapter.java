/*
 * A pager adapter that builds one centre-cropped ImageView per ADInfo when the pager asks for it.
 * Loading the image is left to the owning ImageCycleView's listener, and clicks go to that view
 * with the page index stored as the tag.
 */
package phyt.android.com.phyt.widget.imagecycle;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import phyt.android.com.phyt.entity.ADInfo;

/**
 * One ImageView per ADInfo; the listener loads its image and the position is the tag for clicks.
 */
class ImageCycleAdapter extends PagerAdapter {
    final ImageCycleView cycleView;
    final List<ADInfo> infos;

    ImageCycleAdapter(ImageCycleView cycleView, List<ADInfo> infos) {
        this.cycleView = cycleView;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ImageCycleView.onClick reads this tag back as an Integer to find the ADInfo.
        imageView.setTag(position);
        imageView.setOnClickListener(cycleView);
        container.addView(imageView);
        // The listener must be set before the pager requests pages; setImageResources assigns it
        // before creating this adapter.
        cycleView.listener.loadImage(infos.get(position).getUrl(), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
