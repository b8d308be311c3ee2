/*
 * Declares the app's remote calls as RxJava Singles that each emit one result or an error: account
 * deletion, registration, user lookup, TURN credentials and dynamic-link verification.
 */
package app.di.api

import app.prefs.store.SmartLockCredentials
import com.tordatix.helium.datamodel.DynamicLinkVerification
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datamodel.RegistrationResponse
import com.tordatix.helium.datamodel.TurnCredentials
import io.reactivex.Single

interface RemoteApi {

    /**
     * Silences the compiler check that a return type be at least as visible as its function.
     */
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    fun deleteAccount(): Single<SmartLockCredentials>

    fun register(userdata: RegisterUser): Single<RegistrationResponse>

    fun getMe(userId: String): Single<Me>

    fun getTurnCredentials(): Single<TurnCredentials>

    fun verifyDynamicLink(uri: String): Single<DynamicLinkVerification>
}
