/*
 * Implements GroupApi with a GroupsApi Retrofit service created on first use through the private
 * service property. Group lists are unwrapped from the reply's groups field and each entry
 * transformed. Votes pass through as network DTOs with no conversion.
 */
package app.datasource.mapper

import app.network.GroupApi
import app.network.api.GroupApi as GroupsApi
import com.tordatix.helium.datamodel.Groups
import com.tordatix.helium.datasource.network.retrofit.dto.DTOGroups
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse
import io.reactivex.Single
import retrofit2.Retrofit

class GroupRemoteImpl(mRetrofit: Retrofit) : GroupApi {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create one service.
     */
    private val serviceProvider: Lazy<GroupsApi> = lazy { mRetrofit.create(GroupsApi::class.java) }
    override fun getGroups(): Single<List<Groups>> {
        return service.getGroups().map { g -> g.groups.map(DTOGroups::transform) }
    }

    override fun updateVote(updateVoteRequest: UpdateVoteRequest): Single<VoteResponse> {
        return service.postVote(updateVoteRequest)
    }
    override fun getGroup(groupId: String): Single<Groups> {
        return service.getGroup(groupId).map(DTOGroups::transform)
    }


    /**
     * Every method reads through this getter, so the first call triggers creation.
     */
    private val service: GroupsApi
        private get() = serviceProvider.value

}
