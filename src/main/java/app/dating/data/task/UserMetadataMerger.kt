/*
 * Combines a user row with its metadata for one userId and throws when the row is absent.
 */
package app.dating.data.task

import com.tordatix.helium.datasource.local.room.dto.DTOUser
import com.tordatix.helium.datasource.local.room.dto.UserWithMetadata
import io.reactivex.functions.Function
import java.util.NoSuchElementException

class UserMetadataMerger(private val userId: String) : Function<UserWithMetadata, DTOUser> {
    override fun apply(data: UserWithMetadata): DTOUser {
        val (user, metadata) = data
        // Inside an Rx map this throw ends the stream with NoSuchElementException.
        return user?.copy(metadata = metadata)
            ?: throw NoSuchElementException("people_user with ID=$userId not found...")
    }
}
