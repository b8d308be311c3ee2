/*
 * Koin definition that builds a UserRatingViewModel, resolving each of its three constructor
 * arguments by type from the scope; parameters go unused.
 */
package app.di

import app.rating.UserRatingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConversationViewModelFactory : (Scope, DefinitionParameters) -> UserRatingViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRatingViewModel {
        return UserRatingViewModel(scope.get(), scope.get(), scope.get())
    }
}
