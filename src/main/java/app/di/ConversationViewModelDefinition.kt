/*
 * A Koin definition that builds NearbyPeopleViewModel from four dependencies, each resolved by
 * type with get().
 */
package app.di

import app.home.nearby.NearbyPeopleViewModel
import org.koin.core.definition.Definition

val ConversationViewModelDefinition: Definition<NearbyPeopleViewModel> = {
    NearbyPeopleViewModel(
            get(),
            get(),
            get(),
            get()
    )
}
