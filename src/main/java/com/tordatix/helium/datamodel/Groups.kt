/*
 * Holds one group's data and moves it across Android Parcels. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * always change together. The nullable fields active, order and photoAttribution are each preceded
 * by a 0/1 presence int. Poll options are written as a count followed by each entry. The secondary
 * constructor builds a placeholder group from just an id.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Groups constructor(
    val id: String,
    val name: String,
    val description: String,
    val active: Boolean?,
    val order: Int?,
    val visitors: Int,
    val background: String,
    val photoAttribution: Attribution?,
    val type: String,
    val photoOffset: Int,
    val googlePlaceId: String,
    val vote: String,
    val pollOptions: List<PollOptions>,
    val pinnedText: String?,
    val pinnedLink: String?): Parcelable {

    /**
     * Builds a group known only by its id, with empty strings, zero counts and no poll options;
     * active is true and order is null.
     */
    constructor(groupId: String): this(
        id = groupId,
        name = "",
        description = "",
        active = true,
        order = null,
        visitors = 0,
        background = "",
        photoAttribution = null,
        type = "",
        photoOffset = 0,
        googlePlaceId = "",
        vote = "",
        pollOptions = emptyList(),
        pinnedText = null,
        pinnedLink = null)

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(description)
            // A present active value takes two ints, a 1 flag and then 1 or 0; null writes only
            // the 0 flag. For example, false writes 1, 0.
            if (active == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (active) 1 else 0)
            }

            // order uses the same flag-then-value pattern, so 5 writes 1, 5 and null writes 0.
            order?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(visitors)
            writeString(background)
            photoAttribution?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
            writeString(type)
            writeInt(photoOffset)
            writeString(googlePlaceId)
            writeString(vote)

            // The count goes first so the reader knows how many PollOptions records follow; an
            // empty list writes only 0.
            writeInt(pollOptions.size)
            pollOptions.forEach {
                it.writeToParcel(out, flags)
            }
            // writeString accepts null, so these two nullable strings need no presence flag.
            writeString(pinnedText)
            writeString(pinnedLink)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Groups> = object : Parcelable.Creator<Groups> {
            override fun createFromParcel(parcel: Parcel): Groups {
                // These !! reads throw if a non-null field comes back as null, which happens when
                // the read order no longer matches the write order.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val description = parcel.readString()!!
                // takeIf keeps a nonzero flag, and then the next int becomes the value; a 0 flag
                // skips that second read, matching the writer.
                val active = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
                val order = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                val visitors = parcel.readInt()
                val background = parcel.readString()!!
                val photoAttribution = parcel.readInt().takeIf { it != 0 }
                    ?.let { Attribution.CREATOR.createFromParcel(parcel) }
                val type = parcel.readString()!!
                val photoOffset = parcel.readInt()
                val googlePlaceId = parcel.readString()!!
                val vote = parcel.readString()!!
                val pollOptionSize = parcel.readInt()
                // List(size) calls the factory size times in order, and each call consumes one
                // PollOptions record from the parcel.
                val pollOptions = List(pollOptionSize) {
                    PollOptions.CREATOR.createFromParcel(parcel)
                }
                val pinnedText = parcel.readString()
                val pinnedLink = parcel.readString()
                return Groups(id, name, description, active, order, visitors, background,
                    photoAttribution, type, photoOffset, googlePlaceId, vote, pollOptions, pinnedText, pinnedLink);
            }

            override fun newArray(size: Int): Array<Groups?> {
                return arrayOfNulls(size)
            }
        }
    }
}
