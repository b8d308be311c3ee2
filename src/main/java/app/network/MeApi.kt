/*
 * Contract for reading and editing the current user's profile, photos, tags, location and device
 * info. Most calls resolve to a Me.
 */
package app.network

import com.tordatix.helium.datamodel.AddPhotoResponse
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.ReallyMeVerification
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMyTag
import io.reactivex.Completable
import io.reactivex.Single

interface MeApi {
    fun getMe(): Single<Me>

    /**
     * Every attribute except the photo id is nullable.
     */
    fun updatePhoto(photoId: String, pos: Int?, primary: Boolean?, chat: Boolean?): Single<Me>

    fun removePhoto(photoId: String): Single<Me>

    fun addPhoto(resultData: Map<Any, Any>?, verifyId: Int?, pos: Int?): Single<AddPhotoResponse>

    fun updateLocation(location: GeoCode): Single<Me>

    /**
     * All twelve fields are nullable, and the implementation passes them by position into one
     * request body.
     */
    fun updateMe(
        name: String?, occupation: String?, description: String?,
        meEmojis: String?, firstQuestion: String?, seeking: List<String>?, agefrom: Int?,
        ageto: Int?, range: Int?, userRating: Int?, height: String?, smoking: Int?
    ): Single<Me>

    /**
     * Signals only completion or failure, with no profile returned.
     */
    fun updateDeviceInfo(deviceInfo: DeviceInfo): Completable

    fun postMyTag(tag: DTOMyTag): Single<Me>

    fun updateMyTag(tag: DTOMyTag): Single<Me>

    fun deleteMyTag(id: String): Single<Me>

    fun getReallyMeVerification(verificationId: Int): Single<ReallyMeVerification>
}
