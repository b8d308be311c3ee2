/*
 * Holds a server, username and password, all non-null, and makes them Parcelable so they can
 * travel through a Parcel.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class TurnCredentials(
    val server: String,
    val username: String,
    val password: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the three strings in the same order that createFromParcel reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(server)
        out.writeString(username)
        out.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TurnCredentials> {
            // Each !! asserts that a string was read; a null read throws NullPointerException and
            // no object is built.
            override fun createFromParcel(`in`: Parcel) =
                TurnCredentials(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TurnCredentials>(size)
        }
    }
}
