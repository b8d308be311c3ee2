/*
 * Carries a tag's id, text, colours and optional position through a Parcel, with the strings first
 * and pos last under a presence flag.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class MyTag(
	val id: String? = null,
	val tag: String? = null,
	val bgcolor: String? = null,
	val textcolor: String? = null,
	var pos: Int? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(tag)
		parcel.writeString(bgcolor)
		parcel.writeString(textcolor)
		// The inner writeInt(1) runs before the outer call, so a set pos writes 1 and then the
		// value (pos 3 gives 1, 3), while null writes just 0.
		parcel.writeInt(if (pos == null) 0 else { parcel.writeInt(1); pos!! })
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MyTag> {
		override fun createFromParcel(parcel: Parcel): MyTag {
			return MyTag(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<MyTag?> {
			return arrayOfNulls(size)
		}
	}
}
