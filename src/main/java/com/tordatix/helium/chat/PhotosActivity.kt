/*
 * Full-screen photo pager for a chat. onCreate binds the layout and feeds de-duplicated message
 * updates from the view model to PhotosLoadedConsumer. It also sends SaveImage events from the
 * event bus to PhotoInfoConsumer, and both subscriptions are tied to compositeDisposable.
 * savePicture writes currentBitmap and shows a toast, and it runs again once the permission
 * request with code 1000 is granted.
 */
package com.tordatix.helium.chat

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.api.events.EventBus
import app.chat.ui.ActivityFinishClickListener
import app.chat.ui.PeopleIdProvider
import app.chat.ui.PhotoInfoConsumer
import app.chat.ui.PhotosLoadedConsumer
import app.chat.group.UserChatViewModel
import app.databinding.CustomPagerBinding
import app.event.model.SaveImage
import app.core.common.images.saveImage
import com.tordatix.helium.R
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotosActivity : BaseActivity() {
    companion object {
        const val initialIndex = 0
    }

    lateinit var binding: CustomPagerBinding
    /**
     * Koin resolves the view model with PeopleIdProvider(this) as its parameters.
     */
    private val viewModel by viewModel<UserChatViewModel>(parameters = PeopleIdProvider(this))
    /**
     * JvmField exposes the property as a plain public Java field, with no getter or setter.
     */
    @JvmField
    var currentBitmap: Bitmap? = null

    /**
     * Does nothing, not even the toast, when currentBitmap is null.
     */
    fun savePicture() {
        currentBitmap?.let { bitmap ->
            bitmap.saveImage(this) // Save this now...

            // Let's show a TOAST here...
            Toast.makeText(
                this,
                R.string.save_picture_toast,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photos)

        // distinctUntilChanged drops an emission equal to the previous one, so the consumer is not
        // called again for an unchanged value.
        viewModel.streams.getMessagesFlow()
            .distinctUntilChanged()
            .subscribe(PhotosLoadedConsumer(this))
            .addTo(compositeDisposable)

        binding.closeButton.setOnClickListener(ActivityFinishClickListener(this))

        compositeDisposable.add(
            EventBus.instance.eventsOf(SaveImage::class.java)
                .subscribe(PhotoInfoConsumer(this))
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only this request code leads to a save; a denial or any other code does nothing.
            1000 -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Permission is granted, so we'll save the picture now.
                    savePicture()
                }
            }
        }
    }
}
