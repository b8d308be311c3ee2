/*
 * Holds one poll choice read from JSON by Moshi, with voteCount taken from the "vote_count" key,
 * and flattens it into an Android Parcel so it can be passed between components.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PollOptions(
    val vote: String,
    val text: String,
    val color: String,
    @Json(name = "vote_count") val voteCount: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written as vote, text, color, then voteCount, and createFromParcel must read them
     * in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(vote)
            writeString(text)
            writeString(color)
            writeInt(voteCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<PollOptions> {
        override fun createFromParcel(parcel: Parcel): PollOptions {
            return with(parcel) {
                // Each string is forced non-null with !!, so a null read from the parcel throws.
                PollOptions(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<PollOptions?> {
            return arrayOfNulls(size)
        }
    }
}
