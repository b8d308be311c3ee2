package app.editprofile

import app.rx.mapping.toResult
import kotlinx.coroutines.rx2.await

class DeletePhotoRequestCoroutine(
    private val viewModel: EditMyProfileViewModel,
    private val photoId: String,
) {
    /**
     * Suspends until the request completes; an error comes back inside the Result.
     */
    suspend fun invoke(): Any =
        viewModel.meRepository.deletePhoto(photoId).toResult().await()
}
