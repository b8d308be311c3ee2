/*
 * Builds a LocationRepositoryImpl for a Koin definition, resolving both of its constructor
 * arguments from the calling scope by their inferred parameter types.
 */
package app.di.api

import app.data.repository.impl.LocationRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BillingUseCaseFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, LocationRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LocationRepositoryImpl {
        return LocationRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }

}
