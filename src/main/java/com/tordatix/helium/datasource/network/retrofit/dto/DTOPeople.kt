/*
 * Maps person records from JSON into three DTO variants (chat conversation, nearby, hi) and
 * converts each into its matching People model. The Moshi Json annotation, imported as k, binds
 * each property to a short JSON key; unannotated properties use their own names. The sealed base
 * holds the fields all three variants share, so code can read them from any variant. Each
 * variant's transform turns nested photo and tag DTOs into model objects and passes the scalar
 * fields through.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

import com.squareup.moshi.Json as k
import com.tordatix.helium.datamodel.People
import com.tordatix.helium.datamodel.Photo

/**
 * Data transfer object for a person class.
 */
sealed class DTOPeople {

    /**
     * Only field without a default in every variant, so each constructor call must supply it; its
     * JSON key is the property name itself.
     */
    abstract val id: String
    /**
     * Nullable fields default to null in every variant, so a response that leaves out a key still
     * yields an object and transform passes the null on.
     */
    abstract val name: String?
    abstract val occupation: String?
    abstract val photos: List<DTOPhoto>
    /**
     * Photo references are kept as id strings here, under keys "p" and "c"; they are not checked
     * against the photos list.
     */
    abstract val primaryPhotoId: String?
    abstract val chatPhotoId: String?
    abstract val newActivity: Boolean?
    abstract val interactionState: Int?
    abstract val age: Int?
    abstract val expireSoon: Boolean?
    abstract val distance: String?
    abstract val justJoined: Boolean?
    abstract val mytags: List<DTOMyTag>?

    /**
     * The data source people object class DTO for chat.
     */
    data class Conversation(
        override val id: String,

        @k(name = "n")
        override val name: String? = null,

        @k(name = "o")
        override val occupation: String? = null,

        override val photos: List<DTOPhoto> = listOf(),

        @k(name = "p")
        override val primaryPhotoId: String? = null,

        @k(name = "c")
        override val chatPhotoId: String? = null,

        @k(name = "a")
        override val newActivity: Boolean? = null,

        @k(name = "is")
        override val interactionState: Int? = null,

        @k(name = "ag")
        override val age: Int? = null,

        @k(name = "es")
        override val expireSoon: Boolean? = null,

        @k(name = "di")
        override val distance: String? = null,

        @k(name = "jj")
        override val justJoined: Boolean? = null,

        @k(name = "mt")
        override val mytags: List<DTOMyTag>? = null,

    ) : DTOPeople() {

        /**
         * Transform people object DTO to people object with meaningful property names.
         */
        fun transform(): People.Conversation {
            // Each nested DTOPhoto is converted by its own transform, so the model list keeps the
            // JSON order and length.
            val photos = photos.orEmpty().map { it.transform() }
            // A missing tag list becomes an empty list, so the People object never receives null
            // tags.
            val mytags = mytags?.map { it.transform() } ?: emptyList()
            // Arguments are positional up to the literal 0 in the seventh slot; justJoined is not
            // passed here, so People.Conversation uses whatever default it declares for it.
            return People.Conversation(
                id, name, occupation, photos, primaryPhotoId,
                chatPhotoId, 0, newActivity, interactionState,
                age, expireSoon, distance, mytags = mytags
            )
        }

    }

    /**
     * The data source people object class DTO for nearby people.
     */
    data class Nearby(
        override val id: String,

        @k(name = "n")
        override val name: String? = null,

        @k(name = "o")
        override val occupation: String? = null,

        @k(name = "g")
        val photoIds: List<String> = listOf(),

        override val photos: List<DTOPhoto> = photoIds.orEmpty().map {
            /**
             * This default runs only when the JSON has no "photos" key, wrapping each id from "g"
             * in a DTOPhoto. It can refer to photoIds only because photoIds is declared earlier in
             * the parameter list.
             */
            DTOPhoto(
                photo = it
            )
        },

        @k(name = "p")
        override val primaryPhotoId: String? = null,

        @k(name = "c")
        override val chatPhotoId: String? = null,

        @k(name = "a")
        override val newActivity: Boolean? = null,

        @k(name = "is")
        override val interactionState: Int? = null,

        @k(name = "ag")
        override val age: Int? = null,

        @k(name = "es")
        override val expireSoon: Boolean? = null,

        @k(name = "di")
        override val distance: String? = null,

        @k(name = "jj")
        override val justJoined: Boolean? = null,

        @k(name = "mt")
        override val mytags: List<DTOMyTag>? = null,

        ) : DTOPeople() {

        /**
         * Transform people object DTO to people object with meaningful property names.
         */
        fun transform(): People.Nearby {
            // Builds the model photos straight from photoIds and ignores the photos property. For
            // example, "g" holding two ids gives two Photo objects in the same order, even when
            // "photos" was present.
            val photos = photoIds.orEmpty().map { Photo(it) }
            // Null tags become an empty list, as in the other variants.
            val mytags = mytags?.map { it.transform() } ?: emptyList()
            // Unlike the other variants, named arguments are used after chatPhotoId, and
            // justJoined is passed through.
            return People.Nearby(
                id, name, occupation, photos, primaryPhotoId,
                chatPhotoId, newActivity = newActivity, interactionState = interactionState,
                age = age, expireSoon = expireSoon, distance = distance, justJoined = justJoined, mytags = mytags
            )
        }

    }

    /**
     * The data source people object class DTO for hi.
     */
    data class Hi(
        override val id: String,

        @k(name = "n")
        override val name: String? = null,

        @k(name = "o")
        override val occupation: String? = null,

        @k(name = "g")
        val photoIds: List<String> = listOf(),

        override val photos: List<DTOPhoto> = photoIds.map {
            /**
             * Same derivation as in Nearby, but it maps photoIds directly without orEmpty.
             */
            DTOPhoto(
                photo = it
            )
        },

        @k(name = "p")
        override val primaryPhotoId: String? = null,

        @k(name = "c")
        override val chatPhotoId: String? = null,

        @k(name = "a")
        override val newActivity: Boolean? = null,

        @k(name = "is")
        override val interactionState: Int? = null,

        @k(name = "ag")
        override val age: Int? = null,

        @k(name = "es")
        override val expireSoon: Boolean? = null,

        @k(name = "di")
        override val distance: String? = null,

        @k(name = "jj")
        override val justJoined: Boolean? = null,

        @k(name = "mt")
        override val mytags: List<DTOMyTag>? = null,

        ) : DTOPeople() {

        /**
         * Transform people object DTO to people object with meaningful property names.
         */
        fun transform(): People.Hi {
            // As in Nearby, model photos come from photoIds alone, so any separately decoded
            // photos are dropped.
            val photos = photoIds.orEmpty().map { Photo(it) }
            // A missing tag list becomes an empty list.
            val mytags = mytags?.map { it.transform() } ?: emptyList()
            // Same positional layout as Conversation, with the literal 0 in the seventh slot and
            // justJoined not passed.
            return People.Hi(
                id, name, occupation, photos, primaryPhotoId,
                chatPhotoId, 0, newActivity, interactionState,
                age, expireSoon, distance, mytags = mytags
            )
        }

    }
}
