/*
 * Bound service that returns the binder of a new AccountAuthenticator, built on every onBind call,
 * to the account system.
 */
package com.tordatix.helium.util.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.account.AccountAuthenticator

class AuthenticateService : Service() {

    override fun onBind(intent: Intent?): IBinder {
        val authenticator = AccountAuthenticator(this)
        return authenticator.iBinder
    }
}
