/*
 * An extension lambda on ViewModelModule: invoking it returns a definition that builds
 * SettingsViewModel from four get() lookups.
 */
package app.di

import app.settings.SettingsViewModel
import org.koin.core.definition.Definition

val ChatViewModelDefinition: ViewModelModule.() -> (Definition<SettingsViewModel>) = {
    {
        SettingsViewModel(
                get(),
                get(),
                get(),
                get()
        )
    }
}
