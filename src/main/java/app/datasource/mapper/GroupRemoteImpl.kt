package app.datasource.mapper

import app.network.GroupApi
import app.network.remote.api.GroupsApi
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datasource.network.retrofit.dto.DTOGroups
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse
import j.a.u
import r.n_2

class GroupRemoteImpl(mRetrofit: n_2) : GroupApi {
    /**
     * The GroupsApi service is created on first use of service, not at construction.
     */
    private val serviceProvider: Lazy<GroupsApi> = lazy { mRetrofit.b(GroupsApi::class.java) }
    override fun getGroups(): u<List<Groups>> {
        // Only the groups list of the response is kept. Each entry maps through
        // DTOGroups.transform.
        return service.getGroups().e { g -> g.groups.map(DTOGroups::transform) }
    }

    override fun updateVote(updateVoteRequest: UpdateVoteRequest): u<VoteResponse> {
        return service.postVote(updateVoteRequest)
    }
    override fun getGroup(groupId: String): u<Groups> {
        return service.getGroup(groupId).e(DTOGroups::transform)
    }


    private val service: GroupsApi
        private get() = serviceProvider.value

}
