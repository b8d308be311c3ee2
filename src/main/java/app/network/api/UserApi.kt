/*
 * Acts on another user identified by id: reading their profile, requesting and cancelling calls,
 * accepting, removing, blocking, reporting, tagging and liking photos. Every method puts the id in
 * a path segment, which Retrofit URL-encodes.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.CallRequest
import com.tordatix.helium.datasource.network.retrofit.dto.DTOCallResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOReportItem
import com.tordatix.helium.datasource.network.retrofit.dto.DTOUser
import com.tordatix.helium.datasource.network.retrofit.dto.LikeRequest
import com.tordatix.helium.datasource.network.retrofit.dto.LikeResponse
import com.tordatix.helium.datasource.network.retrofit.dto.PostTagRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    @GET("/user/{userId}")
    fun getUser(@Path("userId") userId: String) : Single<DTOUser>

    /**
     * POST and DELETE on the same /request path make and cancel a call request, and both return
     * DTOCallResponse.
     */
    @POST("/request/{userId}")
    fun requestCall(@Path("userId") userId: String, @Body call: CallRequest) : Single<DTOCallResponse>

    @DELETE("/request/{userId}")
    fun cancelCallRequest(@Path("userId") userId: String) : Single<DTOCallResponse>

    /**
     * These actions return Response<Void>, so success must be read from the status code; an HTTP
     * error status arrives as a value, not through onError.
     */
    @POST("/accept/{userId}")
    fun acceptUser(@Path("userId") userId: String) : Single<Response<Void>>

    @POST("/remove/{userId}")
    fun removeUser(@Path("userId") userId: String) : Single<Response<Void>>

    /**
     * Block and unblock are POST and DELETE on one path.
     */
    @POST("/block/{userId}")
    fun blockUser(@Path("userId") userId: String) : Single<Response<Void>>

    @DELETE("/block/{userId}")
    fun unblockUser(@Path("userId") userId: String) : Single<Response<Void>>

    /**
     * All reports go in a single request as one list body, and the Completable only signals
     * completion or failure.
     */
    @POST("/report/{userId}")
    fun reportUser(@Path("userId") userId: String, @Body reports: List<DTOReportItem>) : Completable

    @POST("/tag/{userId}")
    fun tagUser(@Path("userId") userId: String, @Body tag: PostTagRequest): Single<Response<Void>>

    /**
     * Unlike most actions here, liking a photo returns a parsed LikeResponse.
     */
    @POST("/user/{userId}/photolike")
    fun likeUserPhoto(@Path("userId") userId: String, @Body request: LikeRequest): Single<LikeResponse>
}
