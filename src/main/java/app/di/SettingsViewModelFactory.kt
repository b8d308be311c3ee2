/*
 * Koin definition that builds a GroupChatViewModel, resolving each of its three constructor
 * arguments by type from the scope; parameters go unused.
 */
package app.di

import app.chat.group.GroupChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsViewModelFactory : (Scope, DefinitionParameters) -> GroupChatViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupChatViewModel {
        return GroupChatViewModel(scope.get(), scope.get(), scope.get())
    }
}
