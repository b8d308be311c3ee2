/*
 * Koin definition function that assembles a PeopleRepositoryImpl from four scope-resolved
 * dependencies; each scope.get() takes its type from the matching constructor parameter, so all
 * four types need bindings.
 */
package app.di.api

import app.data.repository.impl.PeopleRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegistrationUseCaseFactory(
    private val definition: AppContext
) : Function2<Scope, DefinitionParameters, PeopleRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): PeopleRepositoryImpl {
        return PeopleRepositoryImpl(
                scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
}
