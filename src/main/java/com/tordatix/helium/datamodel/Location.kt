/*
 * Carries one location record of five strings through a Parcel. writeToParcel writes id, city,
 * country, region and score in that order, and createFromParcel reads them back in that same
 * order.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Location constructor(
        val id: String,
        val city: String,
        val country: String,
        val region: String,
        val score: String): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(city)
            writeString(country)
            writeString(region)
            writeString(score)
        }
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Each read uses !!, so a null string in the parcel throws a NullPointerException
            // instead of building a Location.
            val id = parcel.readString()!!
            val city = parcel.readString()!!
            val country = parcel.readString()!!
            val region = parcel.readString()!!
            val score = parcel.readString()!!
            return Location(id, city, country,region, score);
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
