/*
 * Implements UserApi by handing each call to an AccountApi service that Retrofit builds once at
 * construction. Most calls convert their network replies into domain models with transform. Only
 * logout hands back the raw response.
 */
package app.datasource.mapper

import app.network.UserApi
import app.network.api.AccountApi
import com.tordatix.helium.datamodel.DynamicLinkVerification
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datamodel.RegistrationResponse
import com.tordatix.helium.datamodel.TurnCredentials
import com.tordatix.helium.datasource.network.retrofit.dto.UpdatePublicKeyRequest
import com.tordatix.helium.datasource.network.retrofit.dto.transform
import io.reactivex.Single
import retrofit2.Response
import retrofit2.Retrofit

class AuthRemoteImpl(retrofit: Retrofit) : UserApi {
    private val serviceField: AccountApi = retrofit.create(AccountApi::class.java)
    override fun getTurnCredentials(): Single<TurnCredentials> {
        return serviceField.getTurnCredentials().map { it.transform() }
    }

    override fun verifyDynamicLink(joinToken: String): Single<DynamicLinkVerification> {
        return serviceField.verifyJoinToken(joinToken)
            .map { it.transform() }
    }

    /**
     * Returns the Retrofit Response unchanged from deleteMe, so callers read the HTTP status
     * themselves.
     */
    override fun logout(): Single<Response<Void>> {
        return serviceField.deleteMe()
    }

    /**
     * Converts in both directions: the domain RegisterUser becomes its network form before
     * sending, and the reply becomes a RegistrationResponse.
     */
    override fun register(userInfo: RegisterUser): Single<RegistrationResponse> {
        return serviceField.registerUser(userInfo.transform())
            .map { it.transform() }
    }

    /**
     * Wraps the given key in an UpdatePublicKeyRequest sent through updatePublicKey, then maps
     * that reply to Me.
     */
    override fun getUser(pubKey: String): Single<Me> {
        return serviceField.updatePublicKey(UpdatePublicKeyRequest(pubKey))
            .map { it.transform() }
    }
}
