/*
 * Room type converters that store people-related lists as JSON text columns and turn stored
 * integer codes back into interaction states. One Moshi instance with Kotlin reflection support is
 * built lazily on first use. Four list adapters are derived from it, each also created lazily and
 * then reused by its pair of to-JSON and from-JSON converters. Writing takes non-null lists, while
 * reading yields an empty list instead of null.
 */
package app.data.local.repository

import androidx.room.TypeConverter
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datasource.local.room.dto.DTOMyTag
import com.tordatix.helium.datasource.local.room.dto.DTOPhoto
import com.tordatix.helium.datasource.local.room.dto.DTOTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class PeopleTypeConverters {

    private val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    /**
     * The parameterized List<DTOPhoto> type keeps the element type that erasure would otherwise
     * lose, so Moshi can decode each element; the three adapters below follow the same pattern.
     */
    private val photoListAdapter: JsonAdapter<List<DTOPhoto>> by lazy { moshi.adapter(Types.newParameterizedType(List::class.java, DTOPhoto::class.java)) }
    private val tagListAdapter: JsonAdapter<List<DTOTag>> by lazy { moshi.adapter(Types.newParameterizedType(List::class.java, DTOTag::class.java)) }
    private val myTagListAdapter: JsonAdapter<List<DTOMyTag>> by lazy { moshi.adapter(Types.newParameterizedType(List::class.java, DTOMyTag::class.java)) }
    private val stringListAdapter: JsonAdapter<List<String>> by lazy { moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java)) }

    @TypeConverter
    fun photosToJson(photos: List<DTOPhoto>): String = photoListAdapter.toJson(photos)

    @TypeConverter
    fun tagsToJson(tags: List<DTOTag>): String = tagListAdapter.toJson(tags)

    @TypeConverter
    fun myTagsToJson(tags: List<DTOMyTag>): String = myTagListAdapter.toJson(tags)

    @TypeConverter
    fun stringsToJson(strings: List<String>): String = stringListAdapter.toJson(strings)

    /**
     * A stored JSON null literal parses to null and becomes an empty list, but a malformed string
     * makes Moshi throw instead.
     */
    @TypeConverter
    fun jsonToPhotos(photosStr: String): List<DTOPhoto> = photoListAdapter.fromJson(photosStr).orEmpty()

    @TypeConverter
    fun jsonToTags(tagsStr: String): List<DTOTag> = tagListAdapter.fromJson(tagsStr).orEmpty()

    /**
     * Also accepts a null column, which gives an empty list without calling the adapter.
     */
    @TypeConverter
    fun jsonToMyTags(tagsStr: String?): List<DTOMyTag> = tagsStr?.let { myTagListAdapter.fromJson(it) }.orEmpty()

    @TypeConverter
    fun jsonToStrings(stringListStr: String?): List<String> = stringListStr?.let { stringListAdapter.fromJson(it) }.orEmpty()

    /**
     * Codes are checked in declaration order, so the first state whose code matches wins; a null
     * or unknown code yields null rather than throwing.
     */
    @TypeConverter
    fun interactiveStateFromCode(stateCode: Int?): PeopleInteractiveState? = when {

        stateCode == PeopleInteractiveState.NEARBY.code ->
            PeopleInteractiveState.NEARBY

        stateCode == PeopleInteractiveState.HI_UNREAD.code ->
            PeopleInteractiveState.HI_UNREAD

        stateCode == PeopleInteractiveState.HI_READ.code ->
            PeopleInteractiveState.HI_READ

        stateCode == PeopleInteractiveState.CONVERSATION_UNREAD.code ->
            PeopleInteractiveState.CONVERSATION_UNREAD

        stateCode == PeopleInteractiveState.CONVERSATION_READ_REPLY.code ->
            PeopleInteractiveState.CONVERSATION_READ_REPLY

        stateCode == PeopleInteractiveState.CONVERSATION_READ_INITIATE.code ->
            PeopleInteractiveState.CONVERSATION_READ_INITIATE

        stateCode == PeopleInteractiveState.REMOVED.code ->
            PeopleInteractiveState.REMOVED

        stateCode == PeopleInteractiveState.BLOCKED.code ->
            PeopleInteractiveState.BLOCKED

        else -> null
    }
}
