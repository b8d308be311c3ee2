package app.di.api

import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse

/**
 * Group reads take a scope argument. Voting takes only the request.
 */
interface GroupsApi {
    fun getGroup(id: String, scope: d.a.a0): j.a.u<Groups>
    fun getGroups(scope: d.a.a0): j.a.u<List<Groups>>
    fun voteGroup(request: UpdateVoteRequest): j.a.u<VoteResponse>
}
