/*
 * An extension lambda on ViewModelModule: invoking it yields a definition that builds
 * ImagePreviewViewModel from three get() lookups.
 */
package app.di

import app.imagepreview.ImagePreviewViewModel
import org.koin.core.definition.Definition

val SearchViewModelDefinition: ViewModelModule.() -> Definition<ImagePreviewViewModel> = {
    {
        ImagePreviewViewModel(
                get(),
                get(),
                get()
        )
    }
}
