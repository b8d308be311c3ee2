package app.network

import com.tordatix.helium.datamodel.CallResponse
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User
import j.a.a
import j.a.u

interface OtherUserApi {
    fun getUser(userId: String): u<User>

    fun hideUser(userId: String): a

    fun blockUser(userId: String): a

    fun unblockUser(userId: String): a

    fun reportUser(userId: String, reportItems: List<ReportItem>): a

    fun getCall(callId: String): u<CallResponse>

    fun cancelCall(callId: String): a

    /**
     * Both ids are Strings, so swapping userId and checkUserId still compiles but changes the
     * request.
     */
    fun checkBlockStatus(userId: String, checkUserId: String): u<Boolean>

    /**
     * getCallStatus and rejectCall both need the call id and a user id.
     */
    fun getCallStatus(callId: String, userId: String): u<CallResponse>

    fun rejectCall(callId: String, userId: String): a
}
