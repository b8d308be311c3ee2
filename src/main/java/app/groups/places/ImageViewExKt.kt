/*
 * Extension functions that show photos in image views. Most of them turn a photo id into a
 * Cloudinary URL through a named preset transformation built by presetTransformation, then load
 * that URL with Glide using placeholders and crops. Some attach a RequestListener that adjusts the
 * view's matrix once the bitmap arrives, or hands the bitmap to the caller. Each call starts its
 * own Glide request with the view as target, and that request is tied to the view's context.
 */
@file:JvmName("ImageViewExKt")

package app.groups.places

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager
import com.tordatix.helium.R
import kotlin.math.max

/**
 * The caller picks the preset, and a gray color placeholder shows while the image loads.
 */
fun ImageView.loadNearbyPhoto(photoId: String, preset: Preset) {
    val imagePath = MediaManager.get().url().also {
        it.transformation(
            presetTransformation(preset))
    }.generate(photoId)
    Log.d("ImageViewEx", "nearby url = $imagePath")
    Glide.with(context)
        .load(imagePath)
        .apply(RequestOptions()
            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray_photo_placeholder)))
            .fitCenter()
            .centerCrop()
      )
        .into(this)
}

/**
 * Loads the PRESET_2 image as a bitmap and, when it arrives, sets an image matrix that scales it
 * toward the screen height and shifts oversized images toward the center. The matrix only takes
 * effect when the view's scale type is MATRIX.
 */
fun ImageView.loadPhotoWithListener(photoId: String) {
    val imagePath = MediaManager.get().url().also {
        it.transformation(
            presetTransformation(Preset.PRESET_2))
    }.generate(photoId)

    Glide.with(context)
        .asBitmap()
        .load(imagePath)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                e?.printStackTrace()
                // Returning false leaves failure handling to Glide.
                return false
            }

            override fun onResourceReady(
                bitmap: Bitmap?, 
                model: Any?,
                target: Target<Bitmap>?, 
                dataSource: DataSource?, 
                isFirstResource: Boolean
            ): Boolean {
                Log.d("ImageViewEx", "RequestListener::onResourceReady()")
                bitmap?.let {
                    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                    val screenHeight = displayMetrics.heightPixels
                    // The width comes from the root view, while the height comes from the display
                    // metrics.
                    val screenWidth = this@loadPhotoWithListener.rootView.width
                
                    val imageHeight = bitmap.height
                    val imageWidth = bitmap.width
                    // This equals max(1, screenHeight / imageHeight) * 0.89. For example, a 1000
                    // px image on a 2000 px screen gives 2 * 0.89 = 1.78, and a 2400 px image on
                    // the same screen gives 0.89.
                    val scaleRatio = max(screenHeight, imageHeight).toFloat() / imageHeight * .89f // scale to at least the screen height, then reduce by 11%
                    Log.d("ImageViewEx", "RequestListener::onResourceReady() -> scaleRatio = $scaleRatio")
                    val matrix = Matrix()
                    matrix.setScale(scaleRatio, scaleRatio, 0f, 0f)
                    // The offsets use the unscaled bitmap size and are applied after the scale.
                    // For example, a 1500 px wide image on a 1080 px wide root gives dx = (1080 -
                    // 1500) / 2 = -210.
                    val dx = if (imageWidth > screenWidth)
                        (screenWidth - imageWidth) / 2f
                    else 0f
                    val dy = if (imageHeight > screenHeight)
                                (screenHeight - imageHeight) / 2f
                    else 0f
                    matrix.postTranslate(
                        dx, dy
                    )
                    imageMatrix = matrix
                } ?: Log.d("ImageViewEx", "onImageFetched() -> bitmap is NULL")
                // Returning false lets Glide still set the bitmap on the view once the matrix is
                // in place.
                return false
            }
        })
        .into(this)
}

/**
 * A null id loads the placeholder resource itself, circle-cropped. Otherwise the PRESET_4 image
 * loads with that placeholder shown until it is ready.
 */
fun ImageView.loadCircleImage(photoId: String?, placeholder: Int = R.drawable.nav_avatar_placeholder, callback: ((Bitmap) -> Unit)? = null) {
    photoId?.let { id ->
        val imagePath = MediaManager.get().url().also {
            it.transformation(
                presetTransformation(Preset.PRESET_4))
        }.generate(id)
        Glide.with(context)
            .asBitmap()
            .load(imagePath)
            .apply(RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .circleCrop()
            ).into(this)
    } ?: Glide.with(context)
            .load(placeholder)
            .apply(RequestOptions()
                .centerCrop()
                .circleCrop()
            ).into(this)
}
/**
 * Loads a drawable resource id directly, without building a Cloudinary URL.
 */
fun ImageView.loadResourceImage(resource: Int) {
    Glide.with(context)
        .load(resource)
        .apply(RequestOptions()
            .fitCenter()
            .centerCrop()
            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray_photo_placeholder)))
        ).into(this)
}

/**
 * The URL is loaded as given, not through Cloudinary. A null URL returns before any request, so
 * the view keeps whatever it already shows.
 */
fun AppCompatImageView.loadGif(url: String?) {
    Log.d("AppCompatImageView", "loadGify url = $url")
    if (url == null)
        return
    Glide.with(context)
        .load(url)
        .apply(RequestOptions()
        .centerCrop()
        .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray_photo_placeholder)))
    )
        .into(this)
}

/**
 * A null photoId does nothing. With a callback, a loaded bitmap goes to the caller instead of the
 * view. Without one, Glide shows the PRESET_2 image itself, center-cropped unless centerCrop is
 * false.
 */
fun ImageView.loadImageWithCallback(
    photoId: String?,
    centerCrop: Boolean = true,
    callback: ((bitmap: Bitmap?, exception: Throwable?) -> Unit)? = null) {
    photoId?.let { id ->
        val imagePath = MediaManager.get().url().also {
            it.transformation(
                presetTransformation(Preset.PRESET_2))
        }.generate(id)
        Glide.with(context)
            .asBitmap()
            .load(imagePath)
            .apply(RequestOptions().also { if (centerCrop) it.centerCrop() })
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    e?.printStackTrace()
                    // On failure the callback gets a null bitmap, and the exception may also be
                    // null.
                    callback?.let {
                        callback(null, e)
                    }
                    return false // false lets Glide still show the error placeholder
                }

                override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    Log.d("ImageViewEx", "RequestListener::onResourceReady()")
                    callback?.let {
                        callback(bitmap, null)
                        // Returning true tells Glide the resource is handled, so the view is not
                        // set and the caller must display the bitmap.
                        return true
                    }
                    return false // false lets Glide set the resource on the target
                }
            })
            .into(this)
    }
}

/**
 * Loads the PRESET_2 image center-cropped with corners rounded by cornerRadius pixels. A null
 * photoId returns before any request is made.
 */
fun ImageView.loadImageSized(
    size: ImageSize,
    photoId: String?,
    fidelity: ImageQuality = ImageQuality.AUTO,
    cornerRadius: Int = 10,
    callback: ((Bitmap) -> Unit)? = null
) {
    if (photoId == null) return

    val imagePath = MediaManager.get().url().also {
        it.transformation(
            presetTransformation(Preset.PRESET_2))
    }.generate(photoId)

    Glide.with(context)
        .asBitmap()
        .load(imagePath)
        .apply(RequestOptions()
            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.gray_photo_placeholder)))
            .fitCenter()
            .centerCrop()
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
        )
        .also {
            // The listener is attached only when a callback is given.
            if (callback != null)
                it.listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        e?.printStackTrace()
                        return false // false lets Glide still show the error placeholder
                    }

                    override fun onResourceReady(bitmap: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        bitmap?.let {
                            callback(it)
                            // Unlike loadImageWithCallback, this returns false, so the view still
                            // shows the bitmap after the callback runs.
                            return false
                        } ?: return false
                    }
                })
        }
        .into(this)
}

/**
 * The named Cloudinary transformation of a preset; PRESET_2, for example, is t_preset_2.
 */
private fun presetTransformation(preset: Preset): Transformation<*> =
    Transformation<Transformation<*>>().named(preset.value)
