/*
 * Carries a verification id with optional face and hand instructions, and round-trips it through
 * an Android Parcel.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class ReallyMeVerification(
    val id: Int,
    val faceInstruction: String? = null,
    val handInstruction: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The id goes first, then the two instructions, matching the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(faceInstruction)
            writeString(handInstruction)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReallyMeVerification> {
        override fun createFromParcel(parcel: Parcel): ReallyMeVerification {
            return with(parcel) {
                // readString is not forced non-null here, so a null instruction comes back as
                // null.
                ReallyMeVerification(
                    readInt(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ReallyMeVerification?> {
            return arrayOfNulls(size)
        }
    }
}
