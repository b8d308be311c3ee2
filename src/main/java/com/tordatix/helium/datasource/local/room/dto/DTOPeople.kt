/*
 * Holds the local database form of a person in three variants (nearby, conversation and hi), each
 * carrying the same set of mostly nullable fields. Each variant has a transform method that builds
 * the matching People variant. The transform passes most values through unchanged, converts each
 * photo and tag with its own transform, and replaces a missing ranking or tag list with zero or an
 * empty list. Only the Hi variant also carries user metadata and a last chat message, which it
 * converts only when present.
 */
package com.tordatix.helium.datasource.local.room.dto

import com.tordatix.helium.datamodel.People

/**
 * Declares the shared field set so code can read any variant through the base type, while each
 * subclass keeps its own transform with a concrete return type.
 */
sealed class DTOPeople {
    /**
     * Only the id is non-nullable in every variant, and no variant gives it a default, so each
     * instance must be built with one.
     */
    abstract val id: String
    abstract val name: String?
    abstract val occupation: String?
    abstract val photos: List<DTOPhoto>
    abstract val primaryPhotoId: String?
    abstract val chatPhotoId: String?
    abstract val ranking: Long?
    abstract val newActivity: Boolean?
    abstract val interactionState: Int?
    abstract val age: Int?
    abstract val expireSoon: Boolean?
    abstract val distance: String?
    abstract val justJoined: Boolean?
    abstract val mytags: List<DTOMyTag>?

    companion object {
        // Each constant holds one table name, one per variant, for code that stores these records.
        const val TBL_NAME_PEOPLE_NEARBY = "people_nearby"
        const val TBL_NAME_PEOPLE_CONVERSATION = "people_conversation"
        const val TBL_NAME_PEOPLE_HI = "people_hi"
    }

    /**
     * All fields except id have defaults, so a record can be built from whatever subset of values
     * is known.
     */
    data class Nearby(
        override val id: String,
        override val name: String? = null,
        override val occupation: String? = null,
        override val photos: List<DTOPhoto> = emptyList(),
        override val primaryPhotoId: String? = null,
        override val chatPhotoId: String? = null,
        override val ranking: Long? = null,
        override val newActivity: Boolean? = null,
        override val interactionState: Int? = null,
        override val age: Int? = null,
        override val expireSoon: Boolean? = null,
        override val distance: String? = null,
        override val justJoined: Boolean? = null,
        override val mytags: List<DTOMyTag>? = emptyList()
    ) : DTOPeople() {
        /**
         * A null ranking becomes 0, so ranking = null yields 0 and ranking = 5 yields 5. A null
         * tag list becomes an empty list, but the other nullable fields stay null.
         */
        fun transform(): People.Nearby {
            return People.Nearby(
                id,
                name,
                occupation,
                photos.map { it.transform() },
                primaryPhotoId,
                chatPhotoId,
                ranking ?: 0,
                newActivity,
                interactionState,
                age,
                expireSoon,
                distance,
                justJoined,
                mytags?.map { it.transform() } ?: emptyList()
            )
        }
    }

    /**
     * Has the same fields and defaults as Nearby, differing only in type and in the People variant
     * it produces.
     */
    data class Conversation(
        override val id: String,
        override val name: String? = null,
        override val occupation: String? = null,
        override val photos: List<DTOPhoto> = emptyList(),
        override val primaryPhotoId: String? = null,
        override val chatPhotoId: String? = null,
        override val ranking: Long? = null,
        override val newActivity: Boolean? = null,
        override val interactionState: Int? = null,
        override val age: Int? = null,
        override val expireSoon: Boolean? = null,
        override val distance: String? = null,
        override val justJoined: Boolean? = null,
        override val mytags: List<DTOMyTag>? = emptyList()
    ) : DTOPeople() {
        /**
         * Applies the same null handling as the Nearby transform: ranking falls back to 0 and a
         * null tag list falls back to empty.
         */
        fun transform(): People.Conversation {
            return People.Conversation(
                id,
                name,
                occupation,
                photos.map { it.transform() },
                primaryPhotoId,
                chatPhotoId,
                ranking ?: 0,
                newActivity,
                interactionState,
                age,
                expireSoon,
                distance,
                justJoined,
                mytags?.map { it.transform() } ?: emptyList()
            )
        }
    }

    /**
     * Adds two optional fields, metadata and lastChatMessage, between justJoined and mytags in the
     * primary constructor.
     */
    data class Hi(
        override val id: String,
        override val name: String? = null,
        override val occupation: String? = null,
        override val photos: List<DTOPhoto> = emptyList(),
        override val primaryPhotoId: String? = null,
        override val chatPhotoId: String? = null,
        override val ranking: Long? = null,
        override val newActivity: Boolean? = null,
        override val interactionState: Int? = null,
        override val age: Int? = null,
        override val expireSoon: Boolean? = null,
        override val distance: String? = null,
        override val justJoined: Boolean? = null,
        val metadata: DTOPeopleUserMetadata? = null,
        val lastChatMessage: DTOChatMessage? = null,
        override val mytags: List<DTOMyTag>? = emptyList()
    ) : DTOPeople() {
        // Builds a Hi entry without metadata or last chat message.
        constructor(
            id: String,
            name: String? = null,
            occupation: String? = null,
            photos: List<DTOPhoto> = emptyList(),
            primaryPhotoId: String? = null,
            chatPhotoId: String? = null,
            ranking: Long? = null,
            newActivity: Boolean? = null,
            interactionState: Int? = null,
            age: Int? = null,
            expireSoon: Boolean? = null,
            distance: String? = null,
            justJoined: Boolean? = null,
            mytags: List<DTOMyTag> = emptyList()
        ) : this(
            id,
            name,
            occupation,
            photos,
            primaryPhotoId,
            chatPhotoId,
            ranking,
            newActivity,
            interactionState,
            age,
            expireSoon,
            distance,
            justJoined,
            null,
            null,
            mytags
        )

        /**
         * People.Hi takes metadata and the last chat message before justJoined, which differs from
         * the order declared here. Each of these two stays null when absent, and is converted
         * through its own transform only when set.
         */
        fun transform(): People.Hi {
            return People.Hi(
                id,
                name,
                occupation,
                photos.map { it.transform() },
                primaryPhotoId,
                chatPhotoId,
                ranking ?: 0,
                newActivity,
                interactionState,
                age,
                expireSoon,
                distance,
                metadata?.transform(),
                lastChatMessage?.transform(),
                justJoined,
                mytags?.map { it.transform() } ?: emptyList()
            )
        }
    }
}
