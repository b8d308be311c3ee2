package app.network

import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse
import j.a.u

interface GroupApi {

    fun getGroups(): u<List<Groups>>


    /**
     * Returns the service's VoteResponse as is, with no mapping to a domain model.
     */
    fun updateVote(updateVoteRequest: UpdateVoteRequest): u<VoteResponse>


    fun getGroup(groupId: String): u<Groups>

}
