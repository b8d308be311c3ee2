package app.di.api

import com.tordatix.helium.datamodel.AddPhotoResponse
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.ReallyMeVerification
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMyTag

interface MeApi {
    /**
     * position and size are nullable, so an upload can omit either.
     */
    fun uploadPhoto(fields: MutableMap<Any, Any>, position: Int?, size: Int?):
            j.a.u<AddPhotoResponse>
    fun getMe(): j.a.u<Me>
    /**
     * Names one setting per call. value, enabled and manual are nullable, so unused ones can be
     * null.
     */
    fun updateSettings(setting: String, value: Int?, enabled: Boolean?, manual: Boolean?):
            j.a.u<Me>
    fun deleteTag(tagId: String): j.a.u<Me>
    fun getRealMeVerification(status: Int): j.a.u<ReallyMeVerification>
    /**
     * Text fields are required and religion is a list. The Int? fields can be null.
     */
    fun updateProfile(
        name: String,
        bio: String,
        job: String,
        school: String,
        city: String,
        religion: List<String>,
        spiritual: Int?,
        zodiac: Int?,
        children: Int?,
        pets: Int?,
        status: String,
        relationshipGoal: Int?
    ): j.a.u<Me>
    fun addTag(tag: DTOMyTag): j.a.u<Me>
    fun removeTag(tag: DTOMyTag): j.a.u<Me>
    /**
     * Returns j.a.a, not an updated Me like the other updates.
     */
    fun registerDevice(deviceInfo: DeviceInfo): j.a.a
    fun updateBio(bio: String): j.a.u<Me>
    fun updateLocation(location: GeoCode): j.a.u<Me>
}
