/*
 * Declares per-user actions: fetch, call, block, hide, report and delete. The get, call, block,
 * unblock and hide methods take a CoroutineScope; the observe, check, delete and report methods do
 * not.
 */
package app.di.api

import com.tordatix.helium.datamodel.CallResponse
import com.tordatix.helium.datamodel.PeopleUserMetadata
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope

interface UserApi {
    fun getUser(userId: String, scope: CoroutineScope): Single<User>
    fun getCall(userId: String, scope: CoroutineScope): Single<CallResponse>
    fun blockUser(userId: String, scope: CoroutineScope): Completable
    fun unblockUser(userId: String, scope: CoroutineScope): Completable
    fun hideUser(userId: String, scope: CoroutineScope): Completable

    fun callUser(userId: String, callType: String, scope: CoroutineScope): Single<CallResponse>

    fun observeUser(id: String): Flowable<User>

    /**
     * Both arguments are strings here, unlike PeopleApi, where the block source is an Int.
     */
    fun checkUserBlocked(id: String, source: String): Single<Boolean>
    fun deleteUserMetadata(vararg user: PeopleUserMetadata): Completable
    fun deleteUsers(vararg user: User): Completable
    fun reportUser(id: String, reason: String): Completable
    /**
     * Sends a list of ReportItem, where reportUser sends one string reason.
     */
    fun reportUserItems(id: String, items: List<ReportItem>): Completable
}
