/*
 * The PagerAdapter behind BannerView. It creates one ImageView for each ADInfo, uses the view
 * itself as the page key, and removes it when the pager discards the page. Clicks on pages go to
 * the BannerView, which reads the ADInfo back from the tag.
 */
package phyt.android.com.phyt.ux;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import phyt.android.com.phyt.entity.ADInfo;

/**
 * One ImageView per ADInfo, showing its drawable and carrying it as the tag for clicks.
 */
class BannerPagerAdapter extends PagerAdapter {
    final BannerView bannerView;
    /**
     * Read live by getCount, so a change needs notifyDataSetChanged before the pager sees it.
     */
    final List<ADInfo> infos;

    BannerPagerAdapter(BannerView bannerView, List<ADInfo> infos) {
        this.bannerView = bannerView;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // Keeps the image's aspect ratio, so a page measured at a given width reports a height
        // that matches.
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(infos.get(position).getDrawble_id());
        imageView.setTag(infos.get(position));
        imageView.setOnClickListener(bannerView);
        // The page must be added to the container here, because the pager does not add it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
