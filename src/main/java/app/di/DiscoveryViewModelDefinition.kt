/*
 * An extension lambda on ViewModelModule that returns a definition building ReallyMeViewModel from
 * two get() lookups.
 */
package app.di

import b.a.a.e.reallyme.ReallyMeViewModel
import org.koin.core.definition.Definition

val DiscoveryViewModelDefinition: ViewModelModule.() -> Definition<ReallyMeViewModel> = {
    {
        ReallyMeViewModel(
                get(),
                get()
        )
    }
}
