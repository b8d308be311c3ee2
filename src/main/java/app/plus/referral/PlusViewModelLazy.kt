/*
 * Function object used as a lazy initializer: each invoke fetches the PreferenceStore from the
 * given component's Koin container, with no qualifier or parameters.
 */
package app.plus.referral

import android.content.ComponentCallbacks
import app.prefs.store.PreferenceStore
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PlusViewModelLazy(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier? = null,
    parameters: (() -> DefinitionParameters)? = null
) : () -> PreferenceStore {
    override fun invoke(): PreferenceStore =
        callbacks.getKoin().get(PreferenceStore::class, null, null)
}
