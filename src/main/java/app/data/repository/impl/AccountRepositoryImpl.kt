package app.data.repository.impl

import app.di.api.RemoteApi
import app.di.module.Callback
import app.datasource.network.UserApi
import app.prefs.store.PreferenceStore
import app.prefs.store.SmartLockCredentials
import com.tordatix.helium.datamodel.DynamicLinkVerification
import com.tordatix.helium.datamodel.Me
import com.tordatix.helium.datamodel.RegisterUser
import com.tordatix.helium.datamodel.RegistrationResponse
import com.tordatix.helium.datamodel.TurnCredentials
import io.reactivex.Single

class AccountRepositoryImpl(private val networkRepo: UserApi,
                            private val localDao: Callback,
                            private val preference: PreferenceStore): RemoteApi {

    /**
     * The credentials are read in map, before doAfterSuccess clears the preferences; reversing the
     * two would read cleared values. A null tokenKey or privateRsaKey makes !! throw, so the
     * Single errors and no local data is cleared.
     */
    override fun deleteAccount(): Single<SmartLockCredentials> {
        return networkRepo.deleteAccount().map {
            SmartLockCredentials(
                name = preference.me?.name,
                token = preference.tokenKey!!,
                privateKey = preference.privateRsaKey!!
            )
        }.doAfterSuccess {
            // Clear DB table entries
            localDao.clearData()
            // Clear Preference
            preference.clear()
        }
    }

    override fun register(userInfo: RegisterUser): Single<RegistrationResponse> {
        // The token is stored only after registration succeeds; on error the stored token is left
        // as it was.
        return networkRepo.registerUser(userInfo = userInfo).doAfterSuccess { response ->
            preference.tokenKey = response.token
        }
    }

    override fun verifyDynamicLink( joinToken: String): Single<DynamicLinkVerification> {
        return networkRepo.verifyDynamicLink(joinToken)
    }

    override fun updatePubKey(pubKey: String): Single<Me> {
        // The cached me is replaced with the server's copy once the key update succeeds.
        return networkRepo.updatePubKey(pubKey = pubKey).doAfterSuccess { updatedMe ->
            preference.me = updatedMe
        }
    }

    override fun getTurnCredentials(): Single<TurnCredentials> {
        return networkRepo.getTurnCredentials()
    }
}
