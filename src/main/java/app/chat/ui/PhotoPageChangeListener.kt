/*
 * Keeps the photo viewer title showing the selected page as a one-based counter over the total
 * photo count.
 */
package app.chat.ui

import androidx.viewpager.widget.ViewPager
import com.tordatix.helium.chat.PhotosActivity

class PhotoPageChangeListener(private val activity: PhotosActivity, private val photos: List<String>) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        activity
                .binding
                .run {
                    titleText
                            .text = "" + (position + 1) + " / " + photos.size
                }
    }
}
