/*
 * Describes one photo with counts, boolean flags and an optional verification object, and moves it
 * through a Parcel. Each nullable Int or Boolean is written as a presence int (0 absent, 1
 * present) followed by the value, with booleans stored as 1 or 0. createFromParcel reads them back
 * in the same order, so adding or reordering a field means changing both methods together.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val photo: String? = null,
    val likes: Int? = null,
    val fake: Boolean? = false,
    val primary: Boolean? = false,
    val chat: Boolean? = false,
    val faces: Int? = null,
    val verified: Boolean? = null,
    val approved: Boolean? = null,
    val instructions: ReallyMeVerification? = null,
    var isLikedByMe: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(photo)
        if (likes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(likes)
        }
        // fake, primary and chat default to false but are declared nullable, so they still take
        // the flag path. For example, fake=true writes 1 then 1, while fake=null writes only 0.
        if (fake == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (fake) 1 else 0)
        }
        if (primary == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (primary) 1 else 0)
        }
        if (chat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (chat) 1 else 0)
        }
        if (faces == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(faces)
        }
        if (verified == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (verified) 1 else 0)
        }
        if (approved == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (approved) 1 else 0)
        }
        // The nested object writes its fields straight into this parcel after the flag, with no
        // length prefix. Reading back relies on ReallyMeVerification.CREATOR consuming exactly
        // what its writeToParcel wrote.
        if (instructions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            instructions.writeToParcel(this, flags)
        }
        // isLikedByMe is a var, so Kotlin will not smart-cast it after a null check. Copying it
        // into a local first allows the boolean test below.
        val likedByMe = isLikedByMe
        if (likedByMe == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (likedByMe) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel): Photo = Photo(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else ReallyMeVerification.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt() != 0
            )
            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
