/*
 * Koin definition that builds a MyProfileSeekingViewModel, resolving both of its constructor
 * arguments by type from the scope; parameters go unused.
 */
package app.di

import app.myaccount.seeking.MyProfileSeekingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VerificationViewModelFactory : (Scope, DefinitionParameters) -> MyProfileSeekingViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyProfileSeekingViewModel {
        return MyProfileSeekingViewModel(scope.get(), scope.get())
    }
}
