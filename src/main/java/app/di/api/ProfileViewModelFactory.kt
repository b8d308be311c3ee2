/*
 * Builds a FaqRepositoryImpl for Koin by resolving its single constructor dependency from the
 * scope, so that dependency must already be bound in the module graph.
 */
package app.di.api

import app.data.repository.impl.FaqRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ProfileViewModelFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, FaqRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FaqRepositoryImpl {
        return FaqRepositoryImpl(
            scope.get()
        )
    }

}
