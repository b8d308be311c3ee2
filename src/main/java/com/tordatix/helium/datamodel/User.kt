/*
 * Holds a user profile and lets Android flatten it into a Parcel and rebuild it. writeToParcel
 * writes every field in a fixed order, and the private Parcel constructor reads them back in
 * exactly that order, so both sides must change together. Nullable primitives and nested objects
 * get a leading int flag, 0 for null and 1 for present. Lists get their size first, then each
 * element. The CREATOR companion passes incoming parcels to the private constructor.
 */
package com.tordatix.helium.datamodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Only id is non-null without a default, so a User can be built from an id alone. Every other
 * field has a null, empty, zero or false default.
 */
data class User(
        val id: String,
        val name: String? = null,
        val photos: List<Photo> = emptyList(),
        val occupation: String? = null,
        val emojiDesc: String? = null,
        val firstQuestion: String? = null,
        val primaryPhotoId: String? = null,
        val chatPhotoId: String? = null,
        val ranking: Long = 0L,
        val newActivity: Boolean? = null,
        val interactionState: Int? = null,
        val locked: Boolean? = null,
        val lockedUntilDate: Long? = null,
        val deleted: Boolean? = false,
        val description: String? = null,
        val tags: List<Tag> = emptyList(),
        val pubkey: String? = null,
        val distance: String? = null,
        val dist: String? = null,
        val country: String? = null,
        val verified: Boolean? = null,
        val age: Int? = null,
        val location: String? = null,
        val travel: Boolean? = null,
        val link: Link? = null,
        val lastOnline: Int? = null,
        val metadata: PeopleUserMetadata?  = null,
        val disallowCalls: Boolean? = null,
        val disallowVideo: Boolean? = null,
        val mytags: List<MyTag> = emptyList(),
        val height: String? = null,
        val smokeId: Int? = null
): Parcelable {
    /**
     * Each argument consumes the next slot that writeToParcel produced. Reading one slot out of
     * order shifts every later field. The !! on id throws if that slot holds a null string. The
     * writer always stores a string there because id is non-null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!, // id
            parcel.readString(), // name
            mutableListOf<Photo>().apply{
                // The photo count comes first. A count of 0 yields an empty list. A negative count
                // also yields an empty list, because repeat runs no iterations.
                val nPhotos = parcel.readInt()
                repeat(nPhotos){
                    // Each Photo is rebuilt by its own CREATOR, which consumes exactly the slots
                    // that Photo.writeToParcel wrote.
                    this.add(Photo.CREATOR.createFromParcel(parcel))
                }
            }, // photos
            parcel.readString(), // occupation
            parcel.readString(), // emojiDesc
            parcel.readString(), // firstQuestion
            parcel.readString(), // primaryPhotoId
            parcel.readString(), // chatPhotoId
            parcel.readLong(),   // ranking
            if(parcel.readInt() == 0){ /* null case */ null } else {  (parcel.readInt() != 0) }, // newActivity
            if(parcel.readInt() == 0){ /* null case */ null } else {  parcel.readInt() }, // interaction state
            if(parcel.readInt() == 0){ /* null case */ null} else { ( parcel.readInt() != 0) },
            if(parcel.readInt() == 0){ /* null case */ null } else { parcel.readLong() },
            if(parcel.readInt() == 0) { /* null case */ null} else{ parcel.readInt() != 0 }, // deleted
            parcel.readString(), // description
            mutableListOf<Tag>().apply{
                // Tags use the same count-then-elements layout as photos, read at the position
                // right after description.
                val nTags = parcel.readInt()
                repeat(nTags){
                    this.add(Tag.CREATOR.createFromParcel(parcel))
                }
            }, // tags
            parcel.readString(), // pubkey
            parcel.readString(), // distance
            parcel.readString(), // dist
            parcel.readString(), // country
            if(parcel.readInt() == 0) { /* null case */ null} else{ parcel.readInt() != 0 }, // verified
            if(parcel.readInt() == 0) { /* null case */ null } else{ parcel.readInt() }, // age
            parcel.readString(), // location
            if(parcel.readInt() == 0){ /* null case */ null } else { parcel.readInt() != 0 }, // travel
            if(parcel.readInt() == 0){ /* null case */ null } else { Link.CREATOR.createFromParcel(parcel) },
            if(parcel.readInt() == 0){ /* null case */ null } else { parcel.readInt() },
            if(parcel.readInt() == 0){ /* null case */ null } else { PeopleUserMetadata.CREATOR.createFromParcel(parcel) },
            if(parcel.readInt() == 0) { /* null case */ null} else{ parcel.readInt() != 0 }, // disallowCalls
            if(parcel.readInt() == 0) { /* null case */ null} else{ parcel.readInt() != 0 }, // disallowVideo
            mutableListOf<MyTag>().apply{
                // The mytags list sits after disallowVideo and before height, matching the writer.
                val nTags = parcel.readInt()
                repeat(nTags){
                    this.add(MyTag.CREATOR.createFromParcel(parcel))
                }
            }, // mytags,
            parcel.readString(), // height
            if(parcel.readInt() == 0){ /* null case */ null} else { parcel.readInt() }, // smokeId
    ) {
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The order here defines the wire layout. Inserting, removing or reordering a write requires
     * the same change in the private constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        // The size is written before the elements so that the reader knows how many Photo records
        // follow.
        out.writeInt(this.photos.size)
        (this.photos).map { x -> x.writeToParcel(out, flags)}
        out.writeString(this.occupation)
        out.writeString(this.emojiDesc)
        out.writeString(this.firstQuestion)
        out.writeString(this.primaryPhotoId)
        out.writeString(this.chatPhotoId)
        // ranking is a non-null Long, so it is written bare with no presence flag.
        out.writeLong(this.ranking)
        // The let block returns Unit, which is non-null, so the run branch executes only when
        // newActivity is null. Example: true writes 1,1; false writes 1,0; null writes only 0.
        this.newActivity?.let(){
            out.writeInt(1)
            out.writeInt(if (this.newActivity!!) 1 else 0)
        }?: run {
            out.writeInt(0)
        }
        // An Int field follows the same flag-then-value pattern. A value of 5 writes 1,5, and the
        // reader returns the second int unchanged.
        this.interactionState?.let(){
            out.writeInt(1)
            out.writeInt(this.interactionState)
        }?: run{
            out.writeInt(0)
        }
        this.locked?.let(){
            out.writeInt(1)
            out.writeInt(if(this.locked) 1 else 0)
        }?: run{
            out.writeInt(0)
        }
        // The flag is an int, but the value that follows is a long, matching the readLong on the
        // reader side.
        this.lockedUntilDate?.let(){
            out.writeInt(1)
            out.writeLong(this.lockedUntilDate)
        }?: run{
            out.writeInt(0)
        }
        // deleted defaults to false but is still nullable, so it keeps the flag. Null and false
        // stay distinguishable, as 0 versus 1,0.
        this.deleted?.let(){
            out.writeInt(1)
            out.writeInt(if(this.deleted) 1 else 0)
        }?: run{
            out.writeInt(0)
        }
        out.writeString(this.description)
        // Tags are written after description. Each element writes itself through its own
        // writeToParcel, in list order.
        out.writeInt(this.tags.size)
        this.tags.map { x -> x.writeToParcel(out, flags)}
        out.writeString(this.pubkey)
        out.writeString(this.distance)
        out.writeString(this.dist)
        out.writeString(this.country)
        this.verified?.let(){
            out.writeInt(1)
            out.writeInt(if (this.verified) 1 else 0)
        }?: run{
            out.writeInt(0)
        }
        // age uses the Int flag pattern, so a missing age comes back as null rather than 0.
        this.age?.let(){
            out.writeInt(1)
            out.writeInt(this.age)
        }?: run{
            out.writeInt(0)
        }
        out.writeString(this.location)
        this.travel?.let(){
            out.writeInt(1)
            out.writeInt(if(this.travel) 1 else 0)
        }?: run{
            out.writeInt(0)
        }
        // A present link writes flag 1 followed by Link's own fields, which Link.CREATOR reads
        // back.
        this.link?.let(){
            out.writeInt(1)
            this.link.writeToParcel(out, flags)
        }?: run{
            out.writeInt(0)
        }
        // lastOnline is read without a trailing name comment on the reader side. It is the slot
        // between link and metadata.
        this.lastOnline?.let(){
            out.writeInt(1)
            out.writeInt(this.lastOnline)
        }?: run{
            out.writeInt(0)
        }
        // metadata is written as flag 1 plus its own fields, or as just 0 when null.
        this.metadata?.let(){
            out.writeInt(1)
            this.metadata.writeToParcel(out, flags)
        }?: run{
            out.writeInt(0)
        }
        this.disallowCalls?.let(){
            out.writeInt(1)
            out.writeInt(if(this.disallowCalls) 1 else 0)
        }?: run{
            out.writeInt(0)
        }
        this.disallowVideo?.let(){
            out.writeInt(1)
            out.writeInt(if(this.disallowVideo) 1 else 0)
        }?: run{
            out.writeInt(0)
        }
        // The mytags count and elements go after the two disallow flags, keeping them in step with
        // the reader.
        out.writeInt(this.mytags.size)
        this.mytags.map { x -> x.writeToParcel(out, flags)}
        out.writeString(this.height)
        // smokeId is the final slot. Anything appended must be added after it on both sides.
        this.smokeId?.let(){
            out.writeInt(1)
            out.writeInt(this.smokeId)
        }?: run{
            out.writeInt(0)
        }
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this type. The companion object's
     * name supplies it.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel) = User(parcel)
        /**
         * The array holds nulls only. Callers fill it in afterwards.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }



}
