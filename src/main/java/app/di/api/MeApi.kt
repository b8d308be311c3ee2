package app.di.api

import com.tordatix.helium.datamodel.AddPhotoResponse
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.ReallyMeVerification
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMyTag
import io.reactivex.Completable
import io.reactivex.Single

interface MeApi {
    /**
     * position and size are nullable, so an upload can omit either.
     */
    fun uploadPhoto(fields: Map<Any, Any>?, position: Int?, size: Int?):
            Single<AddPhotoResponse>
    fun getMe(): Single<Me>
    /**
     * Updates one photo. position, primary and chat are nullable, so unused ones can be null.
     */
    fun updateSettings(photoId: String, position: Int?, primary: Boolean?, chat: Boolean?):
            Single<Me>
    fun deleteTag(tagId: String): Single<Me>
    fun getRealMeVerification(status: Int): Single<ReallyMeVerification>
    /**
     * Every field is nullable and defaults to null, so a caller names only the fields it changes.
     */
    fun updateProfile(
        name: String? = null,
        occupation: String? = null,
        description: String? = null,
        meEmojis: String? = null,
        firstQuestion: String? = null,
        seeking: List<String>? = null,
        ageFrom: Int? = null,
        ageTo: Int? = null,
        range: Int? = null,
        userRating: Int? = null,
        height: String? = null,
        smoking: Int? = null
    ): Single<Me>
    fun addTag(tag: DTOMyTag): Single<Me>
    fun updateTag(tag: DTOMyTag): Single<Me>
    /**
     * Returns a Completable, not an updated Me like the other updates.
     */
    fun registerDevice(deviceInfo: DeviceInfo): Completable
    fun deletePhoto(photoId: String): Single<Me>
    fun updateLocation(location: GeoCode): Single<Me>
}
