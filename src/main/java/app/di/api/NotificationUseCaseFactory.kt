/*
 * Koin definition that builds a PlaceRepositoryImpl from one dependency resolved out of the
 * calling scope; each invocation constructs a new instance, so any sharing depends on how it is
 * registered.
 */
package app.di.api

import app.data.repository.impl.PlaceRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class NotificationUseCaseFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, PlaceRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): PlaceRepositoryImpl {
        return PlaceRepositoryImpl(
                scope.get()
        )
    }

}
