/*
 * Declares the user calls as RxJava Singles. Logout yields the raw Retrofit Response with a Void
 * body, so callers can read only its status and headers.
 */
package app.network

import com.tordatix.helium.datamodel.DynamicLinkVerification
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datamodel.RegistrationResponse
import com.tordatix.helium.datamodel.TurnCredentials
import io.reactivex.Single
import retrofit2.Response

interface UserApi  {

    fun getUser(userId:String): Single<Me>

    fun logout(): Single<Response<Void>>

    fun getTurnCredentials(): Single<TurnCredentials>

    fun register(user:RegisterUser): Single<RegistrationResponse>

    fun verifyDynamicLink(link:String): Single<DynamicLinkVerification>

}
