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
import j.a.u
import r.m_2
import r.n_2

class AuthRemoteImpl(retrofit: n_2) : UserApi {
    /**
     * The AccountApi service is built once, when this object is constructed.
     */
    private val serviceField: AccountApi = retrofit.b(AccountApi::class.java)
    override fun getTurnCredentials(): u<TurnCredentials> {
        return serviceField.getTurnCredentials().e { it.transform() }
    }

    override fun verifyDynamicLink(joinToken: String): u<DynamicLinkVerification> {
        return serviceField.verifyJoinToken(joinToken)
            .e { it.transform() }
    }

    /**
     * logout is served by deleteMe, and its response is returned unmapped.
     */
    override fun logout(): u<m_2<Void>> {
        return serviceField.deleteMe()
    }

    override fun register(userInfo: RegisterUser): u<RegistrationResponse> {
        return serviceField.registerUser(userInfo.transform())
            .e { it.transform() }
    }

    /**
     * Sends pubKey through updatePublicKey and converts the returned DTO to Me.
     */
    override fun getUser(pubKey: String): u<Me> {
        return serviceField.updatePublicKey(UpdatePublicKeyRequest(pubKey))
            .e { it.transform() }
    }
}
