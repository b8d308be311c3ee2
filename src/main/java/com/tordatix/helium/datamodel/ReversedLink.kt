/*
 * Carries another user's link towards the signed-in user (state, block, tag, message times, unread
 * and new-activity flags, call request values and liked photo ids) through a Parcel. writeToParcel
 * and CREATOR.createFromParcel must list the fields in the same order, since a Parcel stores only
 * values. The order differs from ForwardLinkSet's, so the two cannot read each other's parcels.
 * For example, position two here is block, a Boolean, while there it is chatRestriction, a String,
 * and the cast would fail.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * What another user has done towards the signed-in user: the link from them to me.
 * Nullable values are written with writeValue, so each keeps its null.
 */
data class ReversedLink(
    val state: PeopleInteractiveState? = null,
    val block: Boolean? = null,
    val blockDate: Long? = null,
    val tag: String? = null,
    val tagDate: Long? = null,
    val messageDate: Long? = null,
    val firstMessageDate: Long? = null,
    val unread: Boolean? = null,
    val newMessage: Boolean? = null,
    val photoLikes: List<String> = emptyList(),
    val newActivity: Boolean? = null,
    val callRequest: String? = null,
    val callRequestExpiry: Long? = null,
    val callRequested: Long? = null
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A null state writes a null string and reads back as null; a name no enum constant
            // has makes valueOf throw when reading.
            writeString(state?.name)
            writeValue(block)
            writeValue(blockDate)
            writeValue(tag)
            writeValue(tagDate)
            writeValue(messageDate)
            writeValue(firstMessageDate)
            writeValue(unread)
            writeValue(newMessage)
            // Written between newMessage and newActivity; createFromParcel reads the list at the
            // same position.
            writeStringList(photoLikes)
            writeValue(newActivity)
            writeValue(callRequest)
            writeValue(callRequestExpiry)
            writeValue(callRequested)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReversedLink> = object : Parcelable.Creator<ReversedLink> {
            override fun createFromParcel(parcel: Parcel): ReversedLink {
                // Shared by every readValue call; each cast must match the type written at the
                // same position, or ClassCastException is thrown.
                val loader = ReversedLink::class.java.classLoader
                return ReversedLink(
                    parcel.readString()?.let { PeopleInteractiveState.valueOf(it) },
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as Boolean?,
                    parcel.createStringArrayList() ?: emptyList(),
                    parcel.readValue(loader) as Boolean?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Long?
                )
            }

            // Used by Parcel for typed arrays; slots start null.
            override fun newArray(size: Int): Array<ReversedLink?> = arrayOfNulls(size)
        }
    }
}
