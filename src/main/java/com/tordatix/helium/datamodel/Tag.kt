/*
 * Pairs an optional tag string with a count, and writes both to a Parcel and reads them back.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val tag: String? = null,
    val count: Int = 0
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The write order, tag then count, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
        out.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            // readString may return null, which the nullable tag accepts as it is.
            override fun createFromParcel(`in`: Parcel) = Tag(`in`.readString(), `in`.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Tag>(size)
        }
    }
}
