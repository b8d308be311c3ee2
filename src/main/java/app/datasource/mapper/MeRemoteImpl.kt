package app.datasource.mapper

import app.network.MeApi
import app.network.remote.api.MeService
import com.tordatix.helium.datamodel.AddPhotoResponse
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.ReallyMeVerification
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMyTag
import com.tordatix.helium.datasource.network.retrofit.dto.MePostPhotoRequest
import com.tordatix.helium.datasource.network.retrofit.dto.MePutPhotoRequest
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateMeRequest
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import j.a.a
import j.a.u
import r.n_2

class MeRemoteImpl(retrofit: n_2) : MeApi {
    /**
     * Assigned in the init block at the end of the class. Initializers and init blocks run in
     * declaration order during construction, so it is set before any method runs.
     */
    private val serviceField: MeService
    override fun getMe(): u<Me> {
        return serviceField!!.getMe().e { it.transform() }
    }

    override fun postMyTag(tag: DTOMyTag): u<Me> {
        return serviceField!!.addMyTag((tag)!!).e { it.transform() }
    }

    override fun deleteMyTag(id: String): u<Me> {
        return serviceField!!.deleteMyTag(id!!).e { it.transform() }
    }

    override fun getReallyMeVerification(verificationId: Int): u<ReallyMeVerification> {
        return serviceField!!.getVerification(verificationId).e { it.transform() }
    }

    override fun updateMyTag(tag: DTOMyTag): u<Me> {
        return serviceField!!.updateMyTag((tag)!!).e { it.transform() }
    }

    override fun updateDeviceInfo(deviceInfo: DeviceInfo): a {
        // The device info is converted with transform() before sending. The service result is
        // returned unmapped.
        return serviceField!!.updateDeviceInfo(deviceInfo.transform())
    }

    override fun removePhoto(photoId: String): u<Me> {
        return serviceField!!.deletePhoto(photoId!!).e { it.transform() }
    }

    override fun updateLocation(location: GeoCode): u<Me> {
        return serviceField!!.updateLocation(location.transform()).e { it.transform() }
    }

    override fun addPhoto(resultData: Map<Any, Any>?, verifyId: Int?, pos: Int?): u<AddPhotoResponse> {
        // resultData, verifyId and pos go into MePostPhotoRequest as given, nulls included.
        return serviceField!!.addPhoto(MePostPhotoRequest(resultData, verifyId, pos))
            .e { it.transform() }
    }

    override fun updatePhoto(photoId: String, pos: Int?, primary: Boolean?, chat: Boolean?): u<Me> {
        // photoId is passed separately from the body. MePutPhotoRequest carries only pos, primary
        // and chat.
        return serviceField!!.updatePhoto(photoId!!, MePutPhotoRequest(pos, primary, chat))
            .e { it.transform() }
    }

    override fun updateMe(
        name: String?, occupation: String?, description: String?,
        meEmojis: String?, firstQuestion: String?, seeking: List<String?>?, agefrom: Int?,
        ageto: Int?, range: Int?, userRating: Int?, height: String?, smoking: Int?
    ): u<Me> {
        // Arguments go into UpdateMeRequest by position. Reordering parameters here or there
        // silently mixes fields of the same type, such as agefrom and ageto.
        return serviceField!!.updateMe(
            UpdateMeRequest(
                name, occupation, description, meEmojis,
                firstQuestion, seeking, agefrom, ageto, range, userRating, height, smoking
            )
        ).e { it.transform() }
    }

    init {
        serviceField = retrofit.b(MeService::class.java)
    }
}
