/*
 * Koin definition that builds a MyTagsViewModel, resolving each of its three constructor arguments
 * by type from the scope; parameters go unused.
 */
package app.di

import app.editprofile.mytags.MyTagsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatViewModelFactory : (Scope, DefinitionParameters) -> MyTagsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MyTagsViewModel {
        return MyTagsViewModel(scope.get(), scope.get(), scope.get())
    }
}
