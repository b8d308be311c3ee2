/*
 * A function object that shows a long toast with "ERROR:" and the throwable's localized message,
 * using the application context.
 */
package app.base

import android.content.Context
import android.widget.Toast

class ShowErrorToast(private val cause: Throwable) : (Context) -> Unit {

    override fun invoke(context: Context) {
        Toast.makeText(
            context.applicationContext,
            "ERROR:\n" + cause.localizedMessage,
            Toast.LENGTH_LONG
        ).show()
    }

}
