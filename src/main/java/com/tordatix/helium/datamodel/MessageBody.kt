/*
 * Holds one message body's fields and flattens them to and from an Android Parcel. writeToParcel
 * and createFromParcel must match: fields are written and read in the same order. Each nullable
 * number or boolean gets a leading int flag, 0 for null, or 1 followed by the value.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class MessageBody @JvmOverloads constructor(
	var title: String? = null,
	var message: String = "",
	var question: String? = null,
	var image: String? = null,
	var latitude: Double? = null,
	var longitude: Double? = null,
	var tag: String? = null,

	var isRetag: Boolean? = null,
	var style: String? = null,
	var height: Int? = null,
	var width: Int? = null,
	var photo: String? = null,
	var tap: String? = null
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(message)
		parcel.writeString(question)
		parcel.writeString(image)
		// Writing only 0 for null lets the reader skip readDouble, so a null latitude comes back
		// as null rather than 0.0.
		if (latitude == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(latitude!!) }
		if (longitude == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(longitude!!) }
		parcel.writeString(tag)
		// Written as two ints, presence and then 1 or 0, so true, false and null each read back
		// unchanged.
		if (isRetag == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isRetag!!) 1 else 0) }
		parcel.writeString(style)
		if (height == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(height!!) }
		if (width == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(width!!)}
		parcel.writeString(photo)
		parcel.writeString(tap)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MessageBody> {
		override fun createFromParcel(parcel: Parcel): MessageBody {
			// Arguments are read by position, so a new field must sit at the same spot here as in
			// writeToParcel.
			return MessageBody(
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()!=0,
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<MessageBody?> {
			return arrayOfNulls(size)
		}
	}
}
