package app.profile.detail

import app.rx.mapping.Result
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.Photo
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User
import kotlinx.coroutines.rx2.await

/**
 * Reports one photo of the user, as the report screen sends a photo complaint: a "photo" item
 * carrying the photo id.
 */
suspend fun UserProfileDetailViewModel.ReportPhotoResponseCoroutine(user: User, photo: Photo): Result<Any> =
    userRepository.reportUserItems(user.id, listOf(ReportItem("photo", photo.photo ?: ""))).toResult().await()
