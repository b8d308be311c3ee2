/*
 * ViewPager adapter that creates one page per photo path. Each page loads the file's bitmap into
 * an image view with Glide and offers a save action on long press.
 */
package app.chat.ui

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.groups.places.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordatix.helium.R

class PhotoPagerAdapter(private val photos: List<String>) : PagerAdapter() {

    /**
     * instantiateItem returns the page view itself, so comparing the view with the key is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Detaches the page view that the pager has dropped.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = photos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_photos_pager, container, false)
        // The !! fails at once if the page layout lacks iv_photo.
        val imageView = view.findViewById<ImageView>(R.id.iv_photo)!!
        // The page is attached before loading. If loadBitmapFromFile returns null, the page stays
        // blank, with no Glide request and no long-click listener.
        container.addView(view)

        ImageUtils
                .loadBitmapFromFile(container.context, photos[position])?.let {
                    Glide
                            .with(imageView.context)
                            .load(it)
                            .apply(RequestOptions()
                                    .centerInside()
                                    .placeholder(ColorDrawable(ContextCompat.getColor(imageView.context, R.color.gray_photo_placeholder))))
                            .into(imageView)
                    // A long press hands the same decoded bitmap to the save handler.
                    imageView.setOnLongClickListener(SaveBitmapLongClickListener(it))
                }
        return view
    }
}
