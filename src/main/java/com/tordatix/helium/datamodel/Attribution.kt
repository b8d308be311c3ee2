/*
 * Holds an attribution credit and URL and parcels them as two strings, written and read in the
 * same order.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Attribution(
  val credit: String,
  val url: String
) : Parcelable {
  /**
   * Zero means the parcel holds no special contents such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(credit)
    out.writeString(url)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Attribution> = object : Parcelable.Creator<Attribution> {
      // Reads credit and then url, matching the order in writeToParcel; a null string read here
      // throws.
      override fun createFromParcel(parcel: Parcel) = Attribution(parcel.readString()!!, parcel.readString()!!)
      override fun newArray(size: Int) = arrayOfNulls<Attribution>(size)
    }
  }
}
