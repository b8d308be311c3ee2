/*
 * Koin definition that builds a ReferralViewModel, resolving each of its three constructor
 * arguments by type from the scope; parameters go unused.
 */
package app.di

import app.settings.ReferralViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileSetupViewModelFactory : (Scope, DefinitionParameters) -> ReferralViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferralViewModel {
        return ReferralViewModel(scope.get(), scope.get(), scope.get())
    }
}
