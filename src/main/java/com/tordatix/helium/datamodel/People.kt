/*
 * Defines three kinds of person record (Conversation, Nearby and Hi) that share one set of profile
 * fields through a sealed base class, and makes each one Parcelable by hand. Each writeToParcel
 * writes fields in a fixed order, and the matching CREATOR.createFromParcel reads them back in
 * exactly that order, so the two methods of a class must always change together. Lists are written
 * as a count followed by each element. Nullable primitives and nested objects get a leading 0/1
 * presence flag. Hi also writes two optional nested objects between distance and justJoined, so
 * its byte layout differs from the other two.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, every subtype is declared in this file, so a `when` over People can cover all
 * cases without an else branch; callers can read the shared fields below without knowing which
 * kind of record they hold.
 */
sealed class People {
    /**
     * The only field with no default and no null; each creator reads it back with `!!`, so a
     * parcel carrying a null string here throws NullPointerException during unparceling.
     */
    abstract val id: String
    abstract val name: String?
    abstract val occupation: String?
    abstract val photos: List<Photo>
    abstract val primaryPhotoId: String?
    abstract val chatPhotoId: String?
    abstract val ranking: Long
    abstract val newActivity: Boolean?
    abstract val interactionState: Int?
    abstract val age: Int?
    abstract val expireSoon: Boolean?
    abstract val distance: String?
    abstract val justJoined: Boolean?
    abstract val mytags: List<MyTag>

    /**
     * Every property except id has a default, so a Conversation can be built from an id alone,
     * with empty lists, zero ranking and nulls elsewhere.
     */
    data class Conversation(
        override val id: String,
        override val name: String? = null,
        override val occupation: String? = null,
        override val photos: List<Photo> = emptyList(),
        override val primaryPhotoId: String? = null,
        override val chatPhotoId: String? = null,
        override val ranking: Long = 0L,
        override val newActivity: Boolean? = null,
        override val interactionState: Int? = null,
        override val age: Int? = null,
        override val expireSoon: Boolean? = null,
        override val distance: String? = null,
        override val justJoined: Boolean? = null,
        override val mytags: List<MyTag> = emptyList()
    ) : People(), Parcelable {
        // Writes id, name, occupation, photos, primaryPhotoId, chatPhotoId, ranking, newActivity,
        // interactionState, age, expireSoon, distance, justJoined, mytags; adding or reordering a
        // field here without the same change in createFromParcel makes every later read take the
        // wrong bytes.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(occupation)
            // The count must come first because the reader sizes its loop from it; an empty list
            // writes just 0 and no photo data.
            out.writeInt(photos.size)
            for (photo in photos) photo.writeToParcel(out, flags)
            out.writeString(primaryPhotoId)
            out.writeString(chatPhotoId)
            out.writeLong(ranking)
            // Nullable values use a presence flag followed by the value: null writes a single 0,
            // false writes 1 then 0, true writes 1 then 1, so null, false and true all stay
            // distinct after a round trip.
            if (newActivity == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (newActivity) 1 else 0)
            }
            // Same flag scheme for an Int: an interactionState of 5 writes 1 then 5, and null
            // writes 0 with no second int.
            if (interactionState == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(interactionState)
            }
            if (age == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(age)
            }
            if (expireSoon == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (expireSoon) 1 else 0)
            }
            // Nullable strings need no flag because Parcel.writeString already records null.
            out.writeString(distance)
            if (justJoined == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (justJoined) 1 else 0)
            }
            // Tags go last, as a count followed by each tag's own parcel data, mirroring the photo
            // list.
            out.writeInt(mytags.size)
            for (tag in mytags) tag.writeToParcel(out, flags)
        }

        // Returning 0 reports that the parcel holds no special objects such as file descriptors.
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Conversation> = object : Parcelable.Creator<Conversation> {
                override fun createFromParcel(parcel: Parcel): Conversation {
                    // A null id here throws NullPointerException instead of building a
                    // Conversation with no id.
                    val id = parcel.readString()!!
                    val name = parcel.readString()
                    val occupation = parcel.readString()
                    // The count also sets the list's initial capacity; a count of 0 skips the loop
                    // and yields an empty list.
                    val photoSize = parcel.readInt()
                    val photos = ArrayList<Photo>(photoSize)
                    for (i in 0 until photoSize) photos.add(Photo.CREATOR.createFromParcel(parcel))
                    val primaryPhotoId = parcel.readString()
                    val chatPhotoId = parcel.readString()
                    val ranking = parcel.readLong()
                    // The flag is read first, and the value is read only when the flag is
                    // non-zero. This consumes one int for null and two otherwise, matching exactly
                    // what writeToParcel produced.
                    val newActivity = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val interactionState = if (parcel.readInt() == 0) null else parcel.readInt()
                    val age = if (parcel.readInt() == 0) null else parcel.readInt()
                    val expireSoon = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val distance = parcel.readString()
                    val justJoined = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val tagSize = parcel.readInt()
                    val mytags = ArrayList<MyTag>(tagSize)
                    for (i in 0 until tagSize) mytags.add(MyTag.CREATOR.createFromParcel(parcel))
                    // Arguments are positional and follow the constructor order, which here
                    // matches the read order.
                    return Conversation(id, name, occupation, photos, primaryPhotoId, chatPhotoId, ranking, newActivity, interactionState, age, expireSoon, distance, justJoined, mytags)
                }

                // Used by the framework to allocate typed arrays of Conversation; slots start as
                // null.
                override fun newArray(size: Int): Array<Conversation?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the same fields, with the same defaults, as Conversation, and its parcel layout below
     * is identical field for field. The two types differ only in their class and CREATOR.
     */
    data class Nearby(
        override val id: String,
        override val name: String? = null,
        override val occupation: String? = null,
        override val photos: List<Photo> = emptyList(),
        override val primaryPhotoId: String? = null,
        override val chatPhotoId: String? = null,
        override val ranking: Long = 0L,
        override val newActivity: Boolean? = null,
        override val interactionState: Int? = null,
        override val age: Int? = null,
        override val expireSoon: Boolean? = null,
        override val distance: String? = null,
        override val justJoined: Boolean? = null,
        override val mytags: List<MyTag> = emptyList()
    ) : People(), Parcelable {
        /**
         * Same write order and flag scheme as Conversation.writeToParcel; keep it in step with the
         * createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(occupation)
            out.writeInt(photos.size)
            for (photo in photos) photo.writeToParcel(out, flags)
            out.writeString(primaryPhotoId)
            out.writeString(chatPhotoId)
            out.writeLong(ranking)
            if (newActivity == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (newActivity) 1 else 0)
            }
            if (interactionState == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(interactionState)
            }
            if (age == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(age)
            }
            if (expireSoon == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (expireSoon) 1 else 0)
            }
            out.writeString(distance)
            if (justJoined == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (justJoined) 1 else 0)
            }
            out.writeInt(mytags.size)
            for (tag in mytags) tag.writeToParcel(out, flags)
        }

        /**
         * Returns 0 for the same reason as Conversation: no special objects are written.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Nearby> = object : Parcelable.Creator<Nearby> {
                // Mirrors Nearby.writeToParcel read for read; for example, reading flag 1 then 0
                // at newActivity yields false.
                override fun createFromParcel(parcel: Parcel): Nearby {
                    val id = parcel.readString()!!
                    val name = parcel.readString()
                    val occupation = parcel.readString()
                    val photoSize = parcel.readInt()
                    val photos = ArrayList<Photo>(photoSize)
                    for (i in 0 until photoSize) photos.add(Photo.CREATOR.createFromParcel(parcel))
                    val primaryPhotoId = parcel.readString()
                    val chatPhotoId = parcel.readString()
                    val ranking = parcel.readLong()
                    val newActivity = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val interactionState = if (parcel.readInt() == 0) null else parcel.readInt()
                    val age = if (parcel.readInt() == 0) null else parcel.readInt()
                    val expireSoon = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val distance = parcel.readString()
                    val justJoined = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val tagSize = parcel.readInt()
                    val mytags = ArrayList<MyTag>(tagSize)
                    for (i in 0 until tagSize) mytags.add(MyTag.CREATOR.createFromParcel(parcel))
                    return Nearby(id, name, occupation, photos, primaryPhotoId, chatPhotoId, ranking, newActivity, interactionState, age, expireSoon, distance, justJoined, mytags)
                }

                // Array factory used by the framework, returning null-filled slots.
                override fun newArray(size: Int): Array<Nearby?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds metadata and lastChatMessage to the shared fields. In both the constructor and the
     * parcel layout they sit between distance and justJoined, so positional construction must keep
     * that order.
     */
    data class Hi(
        override val id: String,
        override val name: String? = null,
        override val occupation: String? = null,
        override val photos: List<Photo> = emptyList(),
        override val primaryPhotoId: String? = null,
        override val chatPhotoId: String? = null,
        override val ranking: Long = 0L,
        override val newActivity: Boolean? = null,
        override val interactionState: Int? = null,
        override val age: Int? = null,
        override val expireSoon: Boolean? = null,
        override val distance: String? = null,
        val metadata: PeopleUserMetadata? = null,
        val lastChatMessage: ChatMessage? = null,
        override val justJoined: Boolean? = null,
        override val mytags: List<MyTag> = emptyList()
    ) : People(), Parcelable {
        /**
         * Follows the same order as the other kinds, except that metadata and lastChatMessage are
         * inserted after distance and before justJoined.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(occupation)
            out.writeInt(photos.size)
            for (photo in photos) photo.writeToParcel(out, flags)
            out.writeString(primaryPhotoId)
            out.writeString(chatPhotoId)
            out.writeLong(ranking)
            if (newActivity == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (newActivity) 1 else 0)
            }
            if (interactionState == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(interactionState)
            }
            if (age == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(age)
            }
            if (expireSoon == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (expireSoon) 1 else 0)
            }
            out.writeString(distance)
            // Nested objects use the presence flag too: null writes only 0, and otherwise 1 is
            // written and the object appends its own fields.
            if (metadata == null) out.writeInt(0) else {
                out.writeInt(1)
                metadata.writeToParcel(out, flags)
            }
            // The ChatMessage's fields land inside this parcel, so its own write and read order
            // has to stay consistent for the tags after it to parse.
            if (lastChatMessage == null) out.writeInt(0) else {
                out.writeInt(1)
                lastChatMessage.writeToParcel(out, flags)
            }
            if (justJoined == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (justJoined) 1 else 0)
            }
            out.writeInt(mytags.size)
            for (tag in mytags) tag.writeToParcel(out, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Hi> = object : Parcelable.Creator<Hi> {
                // Reads in the write order above; a mismatch in either nested creator shifts every
                // field read after it, including justJoined and the tags.
                override fun createFromParcel(parcel: Parcel): Hi {
                    val id = parcel.readString()!!
                    val name = parcel.readString()
                    val occupation = parcel.readString()
                    val photoSize = parcel.readInt()
                    val photos = ArrayList<Photo>(photoSize)
                    for (i in 0 until photoSize) photos.add(Photo.CREATOR.createFromParcel(parcel))
                    val primaryPhotoId = parcel.readString()
                    val chatPhotoId = parcel.readString()
                    val ranking = parcel.readLong()
                    val newActivity = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val interactionState = if (parcel.readInt() == 0) null else parcel.readInt()
                    val age = if (parcel.readInt() == 0) null else parcel.readInt()
                    val expireSoon = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val distance = parcel.readString()
                    // The flag decides whether the nested creator runs at all; for flag 0 no
                    // further bytes are consumed for metadata.
                    val metadata = if (parcel.readInt() == 0) null else PeopleUserMetadata.CREATOR.createFromParcel(parcel)
                    val lastChatMessage = if (parcel.readInt() == 0) null else ChatMessage.CREATOR.createFromParcel(parcel)
                    val justJoined = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val tagSize = parcel.readInt()
                    val mytags = ArrayList<MyTag>(tagSize)
                    for (i in 0 until tagSize) mytags.add(MyTag.CREATOR.createFromParcel(parcel))
                    // Positional call; metadata and lastChatMessage come before justJoined here
                    // just as in the constructor, so swapping them would not compile only if their
                    // types differ, so the order must be checked by hand.
                    return Hi(id, name, occupation, photos, primaryPhotoId, chatPhotoId, ranking, newActivity, interactionState, age, expireSoon, distance, metadata, lastChatMessage, justJoined, mytags)
                }

                // Array factory for Hi, as in the other two kinds.
                override fun newArray(size: Int): Array<Hi?> = arrayOfNulls(size)
            }
        }
    }
}
