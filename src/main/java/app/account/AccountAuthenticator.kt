/*
 * Plugs an account type into Android's AccountManager. Adding an account, and any token request
 * that finds no cached token, both answer with an intent for RegisterActivity that carries the
 * account type and token type as ACCOUNT_TYPE and AUTH_TYPE extras. getAuthToken only hands back
 * tokens already stored in AccountManager. Editing, updating and confirming credentials are not
 * handled, and no feature is ever reported as supported.
 */
package app.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tordatix.helium.auth.RegisterActivity

class AccountAuthenticator(val context: Context) :
    AbstractAccountAuthenticator(context) {

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String, authTokenType: String?,
        features: Array<String>?, options: Bundle?
    ): Bundle {

        // AccountManager sees KEY_INTENT in the result and starts this activity, instead of
        // receiving an account directly.
        val intent = Intent(context, RegisterActivity::class.java)

        intent.putExtra("ACCOUNT_TYPE", accountType)
        intent.putExtra("AUTH_TYPE", authTokenType)

        val bundle = Bundle()

        bundle.putParcelable(AccountManager.KEY_INTENT, intent)

        return bundle
    }


    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String,
        options: Bundle?
    ): Bundle? {

        // Uses contains, so any type that includes either phrase, such as "Read only mail",
        // passes; anything else gets an error bundle with no token and no intent.
        if (!(authTokenType.contains("Read only") || authTokenType.contains("Full access"))) {

            val result = Bundle()
            result.putString( AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType" )

            return result

        }

        var bundle: Bundle? = null

        // Only a cached token is returned; no new token is requested here
        val authToken: String? = AccountManager.get(context).peekAuthToken(account, authTokenType)

        if ( !authToken.isNullOrEmpty() ) {

            bundle = Bundle()
            // With a null account, both the name and the type are stored as null next to the
            // token.
            bundle.putString( AccountManager.KEY_ACCOUNT_NAME, account?.name )
            bundle.putString( AccountManager.KEY_ACCOUNT_TYPE, account?.type )
            bundle.putString( AccountManager.KEY_AUTHTOKEN, authToken )

        } else {

            // Nothing cached, including an empty token: the caller gets an intent to RegisterActivity.
            val intent = Intent(context, RegisterActivity::class.java)
            // Hands the waiting caller's response to the activity along with the account and token
            // types.
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            intent.putExtra("ACCOUNT_TYPE", account?.type)
            intent.putExtra("AUTH_TYPE", authTokenType)
            bundle = Bundle()
            bundle.putParcelable(AccountManager.KEY_INTENT, intent)

        }


        return bundle

    }


    override fun getAuthTokenLabel(authTokenType: String): String {

        // The two known types get fixed labels and any other type falls back to itself, e.g.
        // "Sync" becomes "Sync (Label)".
        val label =
            (when (authTokenType) {
                "Full access" -> "Full access to a Nimbus account"
                "Read only" -> "Read only to a Nimbus account"
                else -> "$authTokenType (Label)"
            })

        return label

    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? {

        return null

    }

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? {

        return null

    }


    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? {

        return null

    }

    /**
     * Reports every requested feature set as unsupported, whatever the account.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<String>?): Bundle {

        val result = Bundle()
        result.putBoolean( AccountManager.KEY_BOOLEAN_RESULT, false)

        return result

    }

}
