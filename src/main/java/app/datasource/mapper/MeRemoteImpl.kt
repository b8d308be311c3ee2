/*
 * Implements MeApi on top of a MeService that Retrofit builds in the init block. Each method
 * builds the argument or request body the service expects, sends it and converts the reply with
 * transform. Most calls resolve to a Me built from the reply. Device info and location are
 * converted to network form before sending. updateDeviceInfo returns the service Completable
 * unchanged.
 */
package app.datasource.mapper

import app.network.MeApi
import app.network.api.MeApi as MeService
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
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class MeRemoteImpl(retrofit: Retrofit) : MeApi {
    private val serviceField: MeService
    override fun getMe(): Single<Me> {
        return serviceField!!.getMe().map { it.transform() }
    }

    /**
     * The tag DTO is sent as given, and only the reply is converted.
     */
    override fun postMyTag(tag: DTOMyTag): Single<Me> {
        return serviceField!!.addMyTag((tag)!!).map { it.transform() }
    }

    override fun deleteMyTag(id: String): Single<Me> {
        return serviceField!!.deleteMyTag(id!!).map { it.transform() }
    }

    /**
     * The verification id is an Int, unlike the String ids used for tags and photos.
     */
    override fun getReallyMeVerification(verificationId: Int): Single<ReallyMeVerification> {
        return serviceField!!.getVerification(verificationId).map { it.transform() }
    }

    override fun updateMyTag(tag: DTOMyTag): Single<Me> {
        return serviceField!!.updateMyTag((tag)!!).map { it.transform() }
    }

    /**
     * Completes or fails with the service call, and no reply body is converted.
     */
    override fun updateDeviceInfo(deviceInfo: DeviceInfo): Completable {
        return serviceField!!.updateDeviceInfo(deviceInfo.transform())
    }

    override fun removePhoto(photoId: String): Single<Me> {
        return serviceField!!.deletePhoto(photoId!!).map { it.transform() }
    }

    override fun updateLocation(location: GeoCode): Single<Me> {
        return serviceField!!.updateLocation(location.transform()).map { it.transform() }
    }

    /**
     * All three arguments are nullable and go straight into MePostPhotoRequest. The reply becomes
     * an AddPhotoResponse rather than Me.
     */
    override fun addPhoto(resultData: Map<Any, Any>?, verifyId: Int?, pos: Int?): Single<AddPhotoResponse> {
        return serviceField!!.addPhoto(MePostPhotoRequest(resultData, verifyId, pos))
            .map { it.transform() }
    }

    /**
     * The photo id goes as its own argument, while position and the primary and chat flags form
     * the MePutPhotoRequest body. A null flag is passed along as null.
     */
    override fun updatePhoto(photoId: String, pos: Int?, primary: Boolean?, chat: Boolean?): Single<Me> {
        return serviceField!!.updatePhoto(photoId!!, MePutPhotoRequest(pos, primary, chat))
            .map { it.transform() }
    }

    /**
     * Packs the twelve profile fields into one UpdateMeRequest by position. Reordering parameters
     * here or in that constructor would silently swap same-typed fields, for example agefrom with
     * ageto or range with userRating.
     */
    override fun updateMe(
        name: String?, occupation: String?, description: String?,
        meEmojis: String?, firstQuestion: String?, seeking: List<String>?, agefrom: Int?,
        ageto: Int?, range: Int?, userRating: Int?, height: String?, smoking: Int?
    ): Single<Me> {
        return serviceField!!.updateMe(
            UpdateMeRequest(
                name, occupation, description, meEmojis,
                firstQuestion, seeking, agefrom, ageto, range, userRating, height, smoking
            )
        ).map { it.transform() }
    }

    /**
     * Runs at construction, before any method can use serviceField.
     */
    init {
        serviceField = retrofit.create(MeService::class.java)
    }
}
