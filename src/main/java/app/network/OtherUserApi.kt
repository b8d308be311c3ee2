/*
 * Contract for actions on other users and on calls. Removing, blocking, unblocking, reporting,
 * accepting and rejecting a call are Completables. Fetching a user or call, and checking block
 * status, return values.
 */
package app.network

import com.tordatix.helium.datamodel.CallResponse
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User
import io.reactivex.Completable
import io.reactivex.Single

interface OtherUserApi {
    fun getUser(userId: String): Single<User>

    fun removeUser(userId: String): Completable

    fun blockUser(userId: String): Completable

    fun unblockUser(userId: String): Completable

    fun reportUser(userId: String, reportItems: List<ReportItem>): Completable

    fun getCall(callId: String): Single<CallResponse>

    fun acceptUser(userId: String): Completable

    /**
     * Resolves to a Boolean for the given pair of user ids.
     */
    fun checkBlockStatus(userId: String, checkUserId: String): Single<Boolean>

    fun getCallStatus(callId: String, userId: String): Single<CallResponse>

    fun rejectCall(callId: String, userId: String): Completable
}
