/*
 * Suspends on the repository's profile update and returns its outcome as a Result. It sends name,
 * bio, city, job, school, height and the selection, and leaves the other five fields null.
 */
package app.editprofile

import app.rx.mapping.Result
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.Me
import kotlinx.coroutines.rx2.await

/**
 * A null index and -1 both reach the repository as null, while any other index, including 0, is
 * passed through unchanged.
 */
class UpdateMyProfileRequestCoroutine(
    private val selectedIndex: Int?,
    private val viewModel: EditMyProfileViewModel,
    private val name: String?,
    private val bio: String?,
    private val city: String?,
    private val job: String?,
    private val school: String?,
    private val height: String?,
) {
    // An index of -1 means nothing was selected
    suspend fun invoke(): Result<Me> =
            viewModel.meRepository.updateProfile(
                name,
                bio,
                city,
                job,
                school,
                null,
                null,
                null,
                null,
                null,
                height,
                if (selectedIndex == -1)
                    null
                else
                    selectedIndex
            ).toResult().await()
}
