/*
 * Fetches groups, singly by id or all at once, and posts votes, each as a Retrofit call wrapped in
 * a Single that emits the parsed body.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.DTOGroups
import com.tordatix.helium.datasource.network.retrofit.dto.DTOGroupsResponse
import com.tordatix.helium.datasource.network.retrofit.dto.UpdateVoteRequest
import com.tordatix.helium.datasource.network.retrofit.dto.VoteResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GroupApi {

    @GET("/group/{groupId}")
    fun getGroup(@Path("groupId") groupId: String) : Single<DTOGroups>

    /**
     * The vote target travels in the request body, not in the path.
     */
    @POST("/vote")
    fun postVote(@Body request: UpdateVoteRequest) : Single<VoteResponse>

    @GET("/groups")
    fun getGroups() : Single<DTOGroupsResponse>
}
