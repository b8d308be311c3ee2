/*
 * Implements the other-user data source over a lazily created Retrofit UserApi. Read calls map DTO
 * replies to the domain User or CallResponse through transform(). Calls whose service result is a
 * raw Response are folded into a Completable: a 2xx status completes, and any other status fails
 * with a Throwable that carries the response's HTTP message. reportUser instead returns the
 * service's Completable directly, and checkBlockStatus reduces a like reply to a Boolean.
 */
package app.datasource.mapper

import app.network.OtherUserApi as UserDataSource
import app.network.api.UserApi
import com.tordatix.helium.datamodel.CallResponse
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datasource.network.retrofit.dto.CallRequest
import com.tordatix.helium.datasource.network.retrofit.dto.DTOUser
import com.tordatix.helium.datasource.network.retrofit.dto.LikeRequest
import com.tordatix.helium.datasource.network.retrofit.dto.PostTagRequest
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class UserRemoteSource(retrofit: Retrofit) : UserDataSource {
    /**
     * Created on first use and reused by every later call.
     */
    private val service by lazy { retrofit.create(UserApi::class.java) }
    override fun getUser(userId: String): Single<User> {
        return service.getUser(userId)
            .map(DTOUser::transform)
    }

    override fun unblockUser(userId: String): Completable {
        // For example, a 204 reply completes because isSuccessful covers codes 200 to 299. A 404
        // reply becomes Completable.error with the status message. Transport failures already
        // error the upstream Single and never reach this check.
        return service.unblockUser(userId)
            .flatMapCompletable { response ->
                return@flatMapCompletable when {
                    response.isSuccessful -> Completable.complete()
                    else -> Completable.error(Throwable(response.message()))
                }
            }
    }

    override fun removeUser(userId: String): Completable {
        return service.removeUser(userId)
            .flatMapCompletable { response ->
                return@flatMapCompletable when {
                    response.isSuccessful -> Completable.complete()
                    else -> Completable.error(Throwable(response.message()))
                }
            }
    }

    override fun blockUser(userId: String): Completable {
        return service.blockUser(userId)
            .flatMapCompletable { response ->
                return@flatMapCompletable when {
                    response.isSuccessful -> Completable.complete()
                    else -> Completable.error(Throwable(response.message()))
                }
            }
    }

    /**
     * Each ReportItem is converted to its DTO before sending, so an empty input becomes an empty
     * DTO list that is still passed to the service.
     */
    override fun reportUser(userId: String, reportRequest: List<ReportItem>): Completable {
        return service.reportUser(userId, reportRequest.map { it.transform() })
    }

    override fun getCall(userId: String): Single<CallResponse> {
        return service.cancelCallRequest(userId)
            .map { it.transform() }
    }

    override fun acceptUser(userId: String): Completable {
        return service.acceptUser(userId)
            .flatMapCompletable { response ->
                return@flatMapCompletable when {
                    response.isSuccessful -> Completable.complete()
                    else -> Completable.error(Throwable(response.message()))
                }
            }
    }

    override fun checkBlockStatus(userId: String, photoId: String): Single<Boolean> {
        // A null or false liked field both yield false, so only an explicit true emits true.
        return service.likeUserPhoto(userId, LikeRequest(photoId))
            .map { it.liked == true }
    }

    override fun getCallStatus(userId: String, requestType: String): Single<CallResponse> {
        return service.requestCall(userId, CallRequest(requestType))
            .map { it.transform() }
    }

    /**
     * Wraps type in PostTagRequest and applies the same 2xx check as blockUser.
     */
    override fun rejectCall(userId: String, type: String): Completable {
        return service.tagUser(userId, PostTagRequest(type))
            .flatMapCompletable { response ->
                return@flatMapCompletable when {
                    response.isSuccessful -> Completable.complete()
                    else -> Completable.error(Throwable(response.message()))
                }
            }
    }
}
