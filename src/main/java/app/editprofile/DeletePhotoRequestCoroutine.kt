package app.editprofile

import com.tordatix.helium.ApiUtils
import kotlinx.coroutines.rx2.await

class DeletePhotoRequestCoroutine(
    private val viewModel: EditMyProfileViewModel,
    private val photoId: String,
) {
    /**
     * Suspends until the single completes; an error is rethrown by await.
     */
    suspend fun invoke(): Any =
        ApiUtils.toSingle(viewModel.meRepository.deletePhoto(photoId)).await()
}
