/*
 * LiveData observer that moves the ViewPager to each page number it is given.
 */
package app.plus.referral;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

public final class PagerPositionObserver implements Observer {
    public final ViewPager viewPager;

    public PagerPositionObserver(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer current = (Integer) obj;
        // The Integer is unboxed here, so every emitted value must be non-null.
        viewPager.setCurrentItem(current);
    }
}
