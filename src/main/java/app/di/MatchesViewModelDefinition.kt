/*
 * A Koin definition that builds HiPeopleViewModel from three dependencies, each resolved by type
 * through get().
 */
package app.di

import app.home.nearby.HiPeopleViewModel
import org.koin.core.definition.Definition

val MatchesViewModelDefinition: Definition<HiPeopleViewModel> = {
    HiPeopleViewModel(
            get(),
            get(),
            get()
    )
}
