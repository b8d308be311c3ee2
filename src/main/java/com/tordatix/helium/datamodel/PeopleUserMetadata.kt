/*
 * Holds per-user chat metadata and flattens it into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step field by field: user id, then a presence flag and the
 * last-read timestamp, then public key, then last message id.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class PeopleUserMetadata(
    val userId: String? = null,
    val lastChatRead: Long? = null,
    val publicKey: String? = null,
    val lastChatMessageId: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        // A Parcel has no nullable long, so a 0/1 flag goes before the value. createFromParcel
        // reads the flag and skips readLong when the flag is 0.
        if(lastChatRead == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(lastChatRead)
        }
        writeString(publicKey)
        writeString(lastChatMessageId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeopleUserMetadata> = object : Parcelable.Creator<PeopleUserMetadata> {
            override fun createFromParcel(source: Parcel): PeopleUserMetadata = PeopleUserMetadata(
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<PeopleUserMetadata?> = arrayOfNulls(size)
        }
    }
}
