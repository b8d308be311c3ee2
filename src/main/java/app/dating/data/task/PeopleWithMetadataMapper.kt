/*
 * An RxJava Function that turns joined hi-with-metadata rows into Hi records, keeping list order
 * and size.
 */
package app.dating.data.task

import com.tordatix.helium.datasource.local.room.dto.DTOPeople
import com.tordatix.helium.datasource.local.room.dto.HiPeopleWithMetadata
import io.reactivex.functions.Function

object PeopleWithMetadataMapper : Function<List<HiPeopleWithMetadata>, List<DTOPeople.Hi>> {
    override fun apply(data: List<HiPeopleWithMetadata>): List<DTOPeople.Hi> {
        // When a row's metadata-with-message part is null, the copy gets null for both metadata
        // and lastChatMessage.
        return data.map { (hi, metadataWithMessage) ->
            hi.copy(
                metadata = metadataWithMessage?.metadata,
                lastChatMessage = metadataWithMessage?.chatMessage
            )
        }
    }
}
