/*
 * Implements the interface imported as MeRepository by forwarding each call to the MeApi network
 * client. Each method returning Single<Me> adds doAfterSuccess, so the returned Me is written to
 * preference.me after the subscriber receives it. An error leaves the cached value unchanged.
 * Calls returning other types pass through without touching preferences.
 */
package app.data.repository.impl

import app.di.api.MeApi as MeRepository
import app.network.MeApi
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.AddPhotoResponse
import com.tordatix.helium.datamodel.DeviceInfo
import com.tordatix.helium.datamodel.GeoCode
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.ReallyMeVerification
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMyTag
import io.reactivex.Completable
import io.reactivex.Single

class MeRepositoryImpl(
    val preference: PreferenceStore,
    private val networkRepo: MeApi
) : MeRepository {

    override fun getMe(): Single<Me> = networkRepo.getMe().doAfterSuccess {
        preference.me = it
    }

    override fun getRealMeVerification(id: Int): Single<ReallyMeVerification> = networkRepo.getReallyMeVerification(id)

    /**
     * The travel flag is resolved when this method is called, not when the Single is subscribed.
     * The caller's GeoCode is therefore changed even if the request never runs.
     */
    override fun updateLocation(location: GeoCode): Single<Me> {
        // Mutates the caller's GeoCode, keeping the cached travel flag, or false when no Me is
        // cached yet.
        // A GeoCode that sets travel itself (stop travelling sends false) keeps its own.
        location.travel = location.travel ?: preference.me?.travel ?: false
        // Both writes happen only on success. lastLocation stores the same mutated object, so it
        // carries the resolved travel flag.
        return networkRepo.updateLocation(location).doAfterSuccess {
            preference.me = it
            preference.lastLocation = location
        }
    }

    override fun updateProfile(name: String?,
                               occupation: String?,
                               description: String?,
                               meEmojis: String?,
                               firstQuestion: String?,
                               seeking: List<String>?,
                               ageFrom: Int?,
                               ageTo: Int?,
                               range: Int?,
                               userRating: Int?,
                               height: String?,
                               smoking: Int?): Single<Me> {
        // Arguments go by position, and ageFrom, ageTo, range, userRating and smoking are all
        // Int?. Reordering them here or in updateMe still compiles but sends values to the wrong
        // fields.
        return networkRepo.updateMe(name,
            occupation,
            description,
            meEmojis,
            firstQuestion,
            seeking,
            ageFrom,
            ageTo,
            range, userRating,
            height,
            smoking)
            .doAfterSuccess {
                preference.me = it
            }
    }

    /**
     * This method does not write preference.me.
     */
    override fun uploadPhoto(photo: Map<Any, Any>?,
                             position: Int?,
                             bio: Int?): Single<AddPhotoResponse> = networkRepo.addPhoto(photo, position, bio)


    /**
     * Forwards the photo id and the optional position, primary and chat values to updatePhoto,
     * then caches the returned Me.
     */
    override fun updateSettings(photoId: String,
                             position: Int?,
                             primary: Boolean?,
                             chat: Boolean?): Single<Me> = networkRepo.updatePhoto(photoId,position,primary,chat)
        .doAfterSuccess {
            preference.me = it
        }

    override fun deletePhoto(photoId: String): Single<Me> = networkRepo.removePhoto(photoId)
        .doAfterSuccess {
            preference.me = it
        }

    /**
     * The tag calls cache the Me returned by the server rather than editing the cached tags
     * locally.
     */
    override fun deleteTag(id: String): Single<Me> = networkRepo.deleteMyTag(id)
        .doAfterSuccess {
            preference.me = it
        }

    override fun addTag(tag: DTOMyTag): Single<Me> = networkRepo.postMyTag(tag)
        .doAfterSuccess {
            preference.me = it
        }

    override fun updateTag(tag: DTOMyTag): Single<Me> = networkRepo.updateMyTag(tag)
        .doAfterSuccess {
            preference.me = it
        }

    /**
     * Completes or fails with the network call; no preference is written.
     */
    override fun registerDevice(deviceInfo: DeviceInfo): Completable = networkRepo.updateDeviceInfo(deviceInfo)

}
