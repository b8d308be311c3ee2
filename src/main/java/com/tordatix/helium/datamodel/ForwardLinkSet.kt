/*
 * Carries one user's outgoing link state (interaction state, block, tag, message and read times,
 * call request values and liked photo ids) through a Parcel between Android components.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in exactly the same order,
 * because a Parcel holds no field names. Adding or moving a field means changing both together.
 * Every optional field comes back as null on the far side, and photoLikes always comes back as a
 * non-null list.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * What the signed-in user has done towards another user: the link from me to them.
 * Nullable values are written with writeValue, so each keeps its null.
 */
data class ForwardLinkSet(
    val state: PeopleInteractiveState? = null,
    val chatRestriction: String? = null,
    val block: Boolean? = null,
    val blockDate: Long? = null,
    val tag: String? = null,
    val tagDate: Long? = null,
    val messageDate: Long? = null,
    val readDate: Long? = null,
    val firstMessageDate: Long? = null,
    val photoLikes: List<String> = emptyList(),
    val callRequest: String? = null,
    val callRequestExpiry: Long? = null,
    val callLastRequestDate: Long? = null,
    val callRequested: Long? = null
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The enum travels as its name and a null state as a null string; on reading, valueOf
            // throws IllegalArgumentException for a name that no constant has.
            writeString(state?.name)
            writeValue(chatRestriction)
            writeValue(block)
            writeValue(blockDate)
            writeValue(tag)
            writeValue(tagDate)
            writeValue(messageDate)
            writeValue(readDate)
            writeValue(firstMessageDate)
            // Order and duplicates of the photo ids are kept; an empty list reads back as empty.
            writeStringList(photoLikes)
            writeValue(callRequest)
            writeValue(callRequestExpiry)
            writeValue(callLastRequestDate)
            writeValue(callRequested)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForwardLinkSet> = object : Parcelable.Creator<ForwardLinkSet> {
            override fun createFromParcel(parcel: Parcel): ForwardLinkSet {
                // One loader is shared by every readValue below; each cast must match the type
                // written at the same position, or ClassCastException is thrown.
                val loader = ForwardLinkSet::class.java.classLoader
                return ForwardLinkSet(
                    parcel.readString()?.let { PeopleInteractiveState.valueOf(it) },
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?,
                    parcel.createStringArrayList() ?: emptyList(),
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?
                )
            }

            // Used by Parcel when reading typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<ForwardLinkSet?> = arrayOfNulls(size)
        }
    }
}
