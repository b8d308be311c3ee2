/*
 * A Koin definition that builds EditMyProfileViewModel from three dependencies resolved by type
 * with get().
 */
package app.di

import app.editprofile.EditMyProfileViewModel
import org.koin.core.definition.Definition

val NotificationsViewModelDefinition: Definition<EditMyProfileViewModel> = {
    EditMyProfileViewModel(
            get(),
            get(),
            get()
    )
}
