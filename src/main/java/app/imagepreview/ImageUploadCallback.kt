/*
 * Receives the events of one upload started by ImagePreviewViewModel.uploadImage and reports them
 * through the view model's subjects. On success it registers the uploaded photo through
 * meRepository. If the server accepts the photo, it fetches the user again and emits it on
 * uploadSuccess. Rejected photos go to uploadIssues and failures to uploadError, and both the
 * error and the success paths end by pushing false on uploadInProgress.
 */
package app.imagepreview

import androidx.lifecycle.viewModelScope
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.tordatix.helium.datamodel.Me
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.rx.mapping.toResult

class ImageUploadCallback(val viewModel: ImagePreviewViewModel,
                          val photoIndex: Int?,
                          val isFirstPhoto: Boolean,
                          val me: Me
) : UploadCallback {
    override fun onStart(uploadId: String?) { // started upload
        viewModel.uploadInProgress.onNext(true)
    }

    override fun onProgress(uploadId: String?, progress: Long, total: Long) { // progress

    }

    override fun onError( // error
            uploadId: String?,
            exception: ErrorInfo?) {
        // When exception is null, the Throwable is created with a null message.
        viewModel.uploadError.onNext(Throwable(exception?.description))
        viewModel.uploadInProgress.onNext(false)
    }

    override fun onReschedule(s: String?, e: ErrorInfo?) { // not handled

    }

    // upload finished: register the photo, then reload the user
    override fun onSuccess(uploadId: String?, map: Map<*, *>?) {
        // Runs in viewModelScope, so the work is tied to the view model's lifetime, while the
        // network calls switch to Dispatchers.IO.
        viewModel.viewModelScope.launch {
            try {
                viewModel.uploadInProgress.onNext(true)
                val result = withContext(Dispatchers.IO) {
                    // The position is 0 for the first photo and otherwise the photo count of the
                    // captured me; e.g. 3 existing photos give position 3. photoIndex carries the
                    // verifyId passed to uploadImage.
                    @Suppress("UNCHECKED_CAST")
                    viewModel.meRepository.uploadPhoto(map as Map<Any, Any>?,
                            photoIndex, if (isFirstPhoto) 0 else me.photos.size)
                            ?.toResult()?.await()
                }
                // A failed result is rethrown so the catch block routes it to uploadError.
                if (result != null && result.hasError()) throw result.error!!
                val responsePhoto = result?.value
                // ok being false or null both count as rejection. The issue list, or an empty one,
                // goes to uploadIssues, and returning still runs the finally block.
                if (responsePhoto!!.ok != true) {
                    viewModel.uploadIssues.onNext(responsePhoto.issues ?: listOf())
                    return@launch
                }
                val meRequest = withContext(Dispatchers.IO) {
                    viewModel.meRepository.getMe().toResult().await()
                }
                if (meRequest.hasError()) throw meRequest.error!!
                // uploadSuccess fires only when the reload produced a user.
                if (meRequest.hasValue()) {
                    val me = meRequest.value!!
                    viewModel.uploadSuccess.onNext(me)
                }
            } catch (e: Throwable) {
                viewModel.uploadError.onNext(e)
            } finally {
                // Runs after success, rejection or error, so the progress stream always ends at
                // false for this path.
                viewModel.uploadInProgress.onNext(false)
            }
        }

    }
}
