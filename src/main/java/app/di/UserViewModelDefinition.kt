/*
 * Builds UserChatViewModel from eight get() lookups plus a userId String. Callers must supply
 * userId as the first Koin definition parameter, and it becomes the second constructor argument.
 */
package app.di

import app.chat.group.UserChatViewModel
import org.koin.core.definition.Definition

val UserViewModelDefinition: Definition<UserChatViewModel> = { (userId: String) ->
    UserChatViewModel(
            get(),
            userId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
    )
}
