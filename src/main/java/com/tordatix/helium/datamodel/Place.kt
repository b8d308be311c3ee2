/*
 * Describes a place with an optional coordinate, a name and an address, and makes it parcelable
 * together with its nested LatLng. Place writes a presence flag before the LatLng, then name and
 * address. LatLng writes its two doubles directly, and both readers mirror their writer's order
 * exactly.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Place(
        val location: LatLng? = null,
        val name: String? = null,
        val address: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (location == null) {
            writeInt(0)
        } else {
            writeInt(1)
            location.writeToParcel(this, flags)
        }
        writeString(name)
        writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
            override fun createFromParcel(source: Parcel): Place = Place(
                    if (source.readInt() == 0) null else LatLng.CREATOR.createFromParcel(source),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
        }
    }

    /**
     * Both coordinates are non-null doubles defaulting to 0.0, so unlike Place.location they are
     * written without a presence flag.
     */
    data class LatLng(
        val lng: Double = 0.0,
        val lat: Double = 0.0
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Longitude goes first, then latitude. createFromParcel passes the two doubles
            // positionally in this same order, so swapping either side alone would silently swap
            // coordinates.
            writeDouble(lng)
            writeDouble(lat)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LatLng> = object : Parcelable.Creator<LatLng> {
                override fun createFromParcel(source: Parcel): LatLng = LatLng(
                        source.readDouble(),
                        source.readDouble()
                )
                override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
            }
        }
    }
}
