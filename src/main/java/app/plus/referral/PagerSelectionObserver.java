/*
 * Keeps a ViewPager in step with an observed page index by selecting that item for every new
 * value.
 */
package app.plus.referral;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

public final class PagerSelectionObserver implements Observer {
    public final ViewPager viewPager;

    public PagerSelectionObserver(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer current = (Integer) obj;
        // Auto-unboxing means a null value cannot be passed to setCurrentItem.
        viewPager.setCurrentItem(current);
    }
}
