/*
 * Shows a group's photo in an ImageView. It prefers a copy cached in the app cache directory under
 * the name groupId plus .jpg, loading it with Glide and filling the optional attribution view from
 * stored preferences. Without that file it asks the Places client for the place's photo metadata
 * and passes the result to PlacePhotoCallback.
 */
package app.groups.places

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.prefs.store.PreferenceStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.tordatix.helium.R
import java.io.File

object GroupPhotoLoader {
    @JvmStatic
    fun loadGroupPhoto(
        preferences: PreferenceStore,
        placesClient: PlacesClient,
        groupId: String,
        googlePlaceId: String,
        index: Int,
        circle: Boolean,
        imageView: ImageView,
        attribution: TextView?
    ) {
        // Set before either path so links in the HTML attribution can be tapped, whether the text
        // is set here or later.
        attribution?.movementMethod = LinkMovementMethod.getInstance()

        val context = imageView.context

        // Use the cached group photo if one exists
        var photoPath: File? = File(context.cacheDir, groupId + ".jpg")
        // If checking the file throws a SecurityException, the cache is treated as missing and the
        // photo is fetched instead.
        try {
            if (photoPath?.exists() == false)
                photoPath = null
        } catch (se: SecurityException) {
            se.printStackTrace()
            photoPath = null
        }

        photoPath?.let {
            // Glide will not start a load for a destroyed Activity. This returns from the whole
            // function, so neither the attribution nor the Places fetch happens.
            if (imageView.context is Activity && (imageView.context as Activity).isDestroyed) return@loadGroupPhoto
            if (circle) {
                // Loads as a Bitmap so ImageViewScaleListenerAlt gets the decoded bitmap and can
                // set the view's image matrix from its size.
                Glide.with(imageView.context).asBitmap().load(it).listener(ImageViewScaleListenerAlt(imageView)).into(imageView)
            } else {
                Glide.with(imageView).load(it).apply(
                    RequestOptions().placeholder(ColorDrawable(ContextCompat.getColor(imageView.context, R.color.gray_photo_placeholder))).fitCenter().centerCrop()
                ).into(imageView)
            }
            if (attribution != null) {
                val ap: String = context.getString(R.string.group_chat_photo_attribution)
                // Reads the stored text under groupId plus _pa, so group g1 reads g1_pa. It is
                // then parsed as HTML after the label and a dash.
                attribution.text = HtmlCompat.fromHtml(ap + " - " + preferences.getString(groupId + "_pa"), 63)
            }
            return
        }

        // No cached photo: fetch the place's photo metadata
        placesClient.fetchPlace(FetchPlaceRequest.newInstance(googlePlaceId, listOf(Place.Field.PHOTO_METADATAS))).addOnSuccessListener(
            PlacePhotoCallback(index, preferences, groupId, attribution, imageView, true, placesClient, circle)
        )
    }
}
