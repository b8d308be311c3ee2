package app.di.api

import com.tordatix.helium.datamodel.CallResponse
import com.tordatix.helium.datamodel.PeopleUserMetadata
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User

/**
 * Most calls take a scope. observeUser, the block check, the deletes and the reports do not.
 */
interface UserApi {
    fun getUser(userId: String, scope: d.a.a0): j.a.u<User>
    fun getCall(userId: String, scope: d.a.a0): j.a.u<CallResponse>
    fun blockUser(userId: String, scope: d.a.a0): j.a.a
    fun unblockUser(userId: String, scope: d.a.a0): j.a.a
    fun hideUser(userId: String, scope: d.a.a0): j.a.a

    fun callUser(userId: String, callType: String, scope: d.a.a0): j.a.u<CallResponse>

    fun observeUser(id: String): j.a.g<User>

    /**
     * source is a String here, while PeopleApi.blockPerson takes an Int source.
     */
    fun checkUserBlocked(id: String, source: String): j.a.u<Boolean>
    fun deleteUserMetadata(vararg user: PeopleUserMetadata): j.a.a
    fun deleteUsers(vararg user: User): j.a.a
    /**
     * A report carries one reason string or a list of ReportItem entries.
     */
    fun reportUser(id: String, reason: String): j.a.a
    fun reportUserItems(id: String, items: List<ReportItem>): j.a.a
}
