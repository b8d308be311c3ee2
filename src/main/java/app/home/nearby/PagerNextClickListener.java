package app.home.nearby;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Click handler that moves a nearby photo row's pager forward one page with a smooth scroll.
 */
public final class PagerNextClickListener implements View.OnClickListener {

    public final NearbyAdapter.PhotoViewHolder holder;

    public PagerNextClickListener(NearbyAdapter.PhotoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 viewPager2 = holder.getPhotoBinding().pager;
        // The target is worked out from the current page at click time, so each tap steps exactly
        // one page.
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
    }
}
