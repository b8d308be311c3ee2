/*
 * Declares the Retrofit endpoints for the account lifecycle: creating a user, checking a join
 * token, replacing the public key, deleting the account and fetching TURN credentials. Each call
 * returns an RxJava Single, so the request runs on subscription and yields one value or one error.
 */
package app.network.api

import com.tordatix.helium.datasource.network.retrofit.dto.DTODynamicLinkVerification
import com.tordatix.helium.datasource.network.retrofit.dto.DTOMe
import com.tordatix.helium.datasource.network.retrofit.dto.DTORegisterUser
import com.tordatix.helium.datasource.network.retrofit.dto.DTORegistrationResponse
import com.tordatix.helium.datasource.network.retrofit.dto.DTOTurnCredentials
import com.tordatix.helium.datasource.network.retrofit.dto.UpdatePublicKeyRequest

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountApi {

    @POST("/users")
    fun registerUser(@Body dtoRegisterUser: DTORegisterUser): Single<DTORegistrationResponse>

    @GET("/jointoken/{token}")
    fun verifyJoinToken(@Path("token") token: String): Single<DTODynamicLinkVerification>

    @PUT("/me")
    fun updatePublicKey(@Body requestBody: UpdatePublicKeyRequest): Single<DTOMe>

    /**
     * Response<Void> gives the caller the HTTP status itself, so a non-2xx reply arrives as a
     * value rather than as an error and must be checked there.
     */
    @DELETE("/me")
    fun deleteMe(): Single<Response<Void>>

    @GET("/turn-credentials")
    fun getTurnCredentials(): Single<DTOTurnCredentials>
}
