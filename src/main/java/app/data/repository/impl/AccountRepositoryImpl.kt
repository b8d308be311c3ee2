/*
 * Wraps the user network API for account actions and mirrors their results into PreferenceStore,
 * plus one localDao call on account deletion. Local writes happen in doAfterSuccess, so they run
 * only when the network call succeeds and only after the subscriber has received the value.
 */
package app.data.repository.impl

import app.di.api.RemoteApi
import app.di.module.Callback
import app.network.UserApi
import app.prefs.store.PreferenceStore
import app.prefs.store.SmartLockCredentials
import com.tordatix.helium.datamodel.DynamicLinkVerification
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datamodel.RegistrationResponse
import com.tordatix.helium.datamodel.TurnCredentials
import io.reactivex.Single

class AccountRepositoryImpl(private val networkRepo: UserApi,
                            val localDao: Callback,
                            val preference: PreferenceStore): RemoteApi {

    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    override fun deleteAccount(): Single<SmartLockCredentials> {
        // map runs before doAfterSuccess, so the credentials are read from preferences before
        // preference.clear() wipes them. A null token or privateRasKey makes the !! throw inside
        // map, the Single errors, and nothing is cleared.
        return networkRepo.logout().map {
            SmartLockCredentials(
                name = preference.me?.name,
                token = preference.token!!,
                privateKey = preference.privateRasKey!!
            )
        }.doAfterSuccess {
            // Clear DB table entries
            localDao.execute()
            // Clear Preference
            preference.clear()
        }
    }

    override fun register(userInfo: RegisterUser): Single<RegistrationResponse> {
        // Because doAfterSuccess fires after onSuccess, a subscriber that reads preference.token
        // inside its own onSuccess still sees the previous token.
        return networkRepo.register(userInfo).doAfterSuccess { response ->
            preference.token = response.token
        }
    }

    override fun verifyDynamicLink( joinToken: String): Single<DynamicLinkVerification> {
        return networkRepo.verifyDynamicLink(joinToken)
    }

    override fun getMe(pubKey: String): Single<Me> {
        return networkRepo.getUser(pubKey).doAfterSuccess { updatedMe ->
            preference.me = updatedMe
        }
    }

    override fun getTurnCredentials(): Single<TurnCredentials> {
        return networkRepo.getTurnCredentials()
    }
}
