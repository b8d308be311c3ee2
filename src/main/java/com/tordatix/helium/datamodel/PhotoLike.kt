/*
 * Records a like or unlike of one photo for a recipient, with a message, and passes it through a
 * Parcel. It writes three strings and an int flag in a fixed order that createFromParcel reads
 * back in the same order.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class PhotoLike(
        val recipientId: String,
        val photoId: String,
        val isLiked: Boolean,
        val message: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientId)
        parcel.writeString(photoId)
        parcel.writeInt(if (isLiked) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoLike> {
            // Each !! throws if the parcel holds a null string at that position. Parcels written
            // by writeToParcel hold none, because all three string fields are non-nullable.
            override fun createFromParcel(parcel: Parcel): PhotoLike {
                return PhotoLike(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PhotoLike?> {
                return arrayOfNulls(size)
            }
        }
    }
}
