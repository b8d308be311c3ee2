package app.network

import com.tordatix.helium.datamodel.AddPhotoResponse
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.ReallyMeVerification
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMyTag
import j.a.a
import j.a.u

interface MeApi {
    fun getMe(): u<Me>

    /**
     * Null pos, primary or chat values are passed into MePutPhotoRequest unchanged.
     */
    fun updatePhoto(photoId: String, pos: Int?, primary: Boolean?, chat: Boolean?): u<Me>

    fun removePhoto(photoId: String): u<Me>

    fun addPhoto(resultData: Map<Any, Any>?, verifyId: Int?, pos: Int?): u<AddPhotoResponse>

    fun updateLocation(location: GeoCode): u<Me>

    /**
     * Every field is nullable and passed by position into UpdateMeRequest, so the order must match
     * that constructor.
     */
    fun updateMe(
        name: String?, occupation: String?, description: String?,
        meEmojis: String?, firstQuestion: String?, seeking: List<String?>?, agefrom: Int?,
        ageto: Int?, range: Int?, userRating: Int?, height: String?, smoking: Int?
    ): u<Me>

    fun updateDeviceInfo(deviceInfo: DeviceInfo): a

    fun postMyTag(tag: DTOMyTag): u<Me>

    fun updateMyTag(tag: DTOMyTag): u<Me>

    fun deleteMyTag(id: String): u<Me>

    fun getReallyMeVerification(verificationId: Int): u<ReallyMeVerification>
}
