/*
 * Covers the signed-in user's own record: reading it, verification, location, photos, tags, device
 * info and profile fields. Most writes answer with the full updated DTOMe, so callers can take the
 * new user state from the reply instead of refetching.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.DTOAddPhotoResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMyTag
import com.tordatix.helium.datasource.network.retrofit.dto.DTOReallyMeVerification
import com.tordatix.helium.datasource.network.retrofit.dto.MePostPhotoRequest
import com.tordatix.helium.datasource.network.retrofit.dto.MePutPhotoRequest
import com.tordatix.helium.datasource.network.retrofit.dto.PutGeoCodeRequest
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateDeviceInfoRequest
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateMeRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MeApi {

    @GET("/me")
    fun getMe() : Single<DTOMe>

    @GET("/me/verification")
    fun getVerification(@Query("o") options: Int) : Single<DTOReallyMeVerification>

    @PUT("/me/location")
    fun updateLocation(@Body location: PutGeoCodeRequest) : Single<DTOMe>

    /**
     * Adding a photo returns a DTOAddPhotoResponse rather than DTOMe, unlike the photo update and
     * delete calls below.
     */
    @POST("/me/photos2")
    fun addPhoto(@Body image: MePostPhotoRequest): Single<DTOAddPhotoResponse>

    @PUT("/me/photos/{photoId}")
    fun updatePhoto(@Path("photoId") photoId: String, @Body photo: MePutPhotoRequest) : Single<DTOMe>

    @DELETE("/me/photos/{photoId}")
    fun deletePhoto(@Path("photoId") photoId: String) : Single<DTOMe>

    /**
     * The three tag calls share one base path: updateMyTag uses PUT, addMyTag uses POST, and
     * deleteMyTag appends the id as a path segment.
     */
    @PUT("/user/mytags")
    fun updateMyTag(@Body tag: DTOMyTag): Single<DTOMe>

    @POST("/user/mytags")
    fun addMyTag(@Body tag: DTOMyTag): Single<DTOMe>

    @DELETE("/user/mytags/{id}")
    fun deleteMyTag(@Path("id") id: String) : Single<DTOMe>

    /**
     * Completable discards any response body and signals only success or failure.
     */
    @PUT("/me/device")
    fun updateDeviceInfo(@Body deviceInfo: UpdateDeviceInfoRequest) : Completable

    /**
     * Shares PUT /me with updatePublicKey in AccountApi and updateDetailSettings in SettingsApi;
     * only the body type differs.
     */
    @PUT("/me")
    fun updateMe(@Body dtoMe: UpdateMeRequest): Single<DTOMe>
}
