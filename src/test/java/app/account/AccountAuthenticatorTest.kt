/*
 * Exercises the authenticator directly under Robolectric, with the system AccountManager as its
 * token store. It first checks that the service binds. It then walks the order the code depends
 * on: with no account and no token, the call leads to the registration intent. After the account
 * is added and a token set, the same call returns that token. An unknown token type is refused
 * with an error message, whatever is cached.
 */
package app.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import com.tordatix.helium.auth.RegisterActivity
import com.tordatix.helium.util.account.AuthenticateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest

/**
 * Job 58: the account authenticator the AuthenticateService binds. Adding an account goes to the
 * registration screen; a token is handed out only for a known type and only once one is cached,
 * and until then the caller is sent to the registration screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountAuthenticatorTest : AppTest() {

    @Test
    fun addAccountAndTokens() {
        val context = RuntimeEnvironment.getApplication()
        // A null binder would leave AccountManager nothing to reach the authenticator through.
        assertNotNull(Robolectric.buildService(AuthenticateService::class.java).create().get().onBind(Intent()))
        val authenticator = AccountAuthenticator(context)

        val add = authenticator.addAccount(null, "com.tordatix.helium", "Full access", null, null)
        assertEquals(RegisterActivity::class.java.name, add.getParcelable<Intent>(AccountManager.KEY_INTENT)?.component?.className)

        val account = Account("ann", "com.tordatix.helium")
        // Asked before the account exists, so no token can be cached yet.
        assertEquals(RegisterActivity::class.java.name, authenticator.getAuthToken(null, account, "Full access", null)
            ?.getParcelable<Intent>(AccountManager.KEY_INTENT)?.component?.className)
        // Adding the account and its token through AccountManager is what lets the next
        // getAuthToken find a cached token.
        AccountManager.get(context).addAccountExplicitly(account, null, null)
        AccountManager.get(context).setAuthToken(account, "Full access", "token-1")
        assertEquals("token-1", authenticator.getAuthToken(null, account, "Full access", null)?.getString(AccountManager.KEY_AUTHTOKEN))
        // Same account with a cached token, yet a type other than the one set yields the error
        // bundle.
        assertEquals("invalid authTokenType",
            authenticator.getAuthToken(null, account, "Admin", null)?.getString(AccountManager.KEY_ERROR_MESSAGE))
    }
}
