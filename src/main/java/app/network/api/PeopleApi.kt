/*
 * Lists other users for the people screens: paged nearby and search results, one suggested person,
 * and the blocked, removed, hi and conversation lists. List responses come in
 * DTOFetchPeopleResponse, typed by the DTOPeople variant each list holds.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.DTOFetchPeopleResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOPeople

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface PeopleApi {

    /**
     * Retrofit omits a query parameter whose value is null, so passing null for tag, page or
     * perPage leaves that parameter out of the URL.
     */
    @GET("/people/nearby")
    fun getNearbyPeople(
        @Query("tag") tag: String?,
        @Query("page") page: Int?,
        @Query("perpage") perPage: Int?
    ): Single<DTOFetchPeopleResponse<DTOPeople.Nearby>>

    @GET("/people/search")
    fun searchPeople(
        @Query("ss") searchQuery: String?,
        @Query("page") page: Int?,
        @Query("perpage") perPage: Int?
    ): Single<DTOFetchPeopleResponse<DTOPeople.Nearby>>

    /**
     * Returns a bare DTOPeople.Nearby rather than a paged wrapper; a null myUserId sends no
     * excludeUserId.
     */
    @GET("/people/one")
    fun getOnePerson(
        @Query("excludeUserId") myUserId: String?,
        @Query("tag") myTag: String?
    ): Single<DTOPeople.Nearby>

    @GET("/people/blocked")
    fun getBlocked(): Single<DTOFetchPeopleResponse<DTOPeople.Conversation>>

    @GET("/people/removed")
    fun getRemoved(): Single<DTOFetchPeopleResponse<DTOPeople.Conversation>>

    @GET("/people/hi")
    fun getHi(): Single<DTOFetchPeopleResponse<DTOPeople.Hi>>

    @GET("/people/conversations")
    fun getConversations(): Single<DTOFetchPeopleResponse<DTOPeople.Conversation>>
}
