/*
 * Supplies Koin definition parameters holding the given RegisterActivity, built anew on each
 * invocation.
 */
package app.register

import com.tordatix.helium.auth.RegisterActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ActivityViewModelProvider(private val activity: RegisterActivity) :
  Function0<DefinitionParameters> {
  override fun invoke(): DefinitionParameters = parametersOf(activity)
}
