/*
 * Koin definition that builds a GroupsViewModel, resolving each of its three constructor arguments
 * by type from the scope; parameters go unused.
 */
package app.di

import app.chat.group.GroupsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileEditViewModelFactory : (Scope, DefinitionParameters) -> GroupsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupsViewModel {
        return GroupsViewModel(scope.get(), scope.get(), scope.get())
    }
}
