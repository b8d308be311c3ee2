/*
 * Wraps an optional forward link and an optional reverse link and carries them through a Parcel.
 * Each side is written as a 0/1 presence int followed, when 1, by that object's own parcel data.
 * createFromParcel reads them in the same order, so the forward link must stay before the reverse
 * link.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Link(var forwardLink: ForwardLinkSet? = null, var reverseLink: ReversedLink? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            forwardLink?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)

            reverseLink?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            // A zero flag yields null without reading any further data for that side.
            val forwardLink = parcel.readInt().takeIf { it != 0 }?.let {
                ForwardLinkSet.CREATOR.createFromParcel(parcel)
            }
            val reverseLink = parcel.readInt().takeIf { it != 0 }?.let {
                ReversedLink.CREATOR.createFromParcel(parcel)
            }
            return Link(forwardLink, reverseLink)
        }

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }
}
