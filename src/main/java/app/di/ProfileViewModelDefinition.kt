/*
 * A Koin definition that builds HomeNavViewModel from three dependencies, each resolved by type
 * via get().
 */
package app.di

import app.home.nearby.HomeNavViewModel
import org.koin.core.definition.Definition

val ProfileViewModelDefinition: Definition<HomeNavViewModel> = {
    HomeNavViewModel(
            get(),
            get(),
            get()
    )
}
