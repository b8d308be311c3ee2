/*
 * Creates an AccountRepositoryImpl for Koin, pulling each of its three constructor dependencies
 * from the scope, with each lookup type inferred from the matching constructor parameter.
 */
package app.di.api

import app.data.repository.impl.AccountRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MatchUseCaseFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, AccountRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AccountRepositoryImpl {
        return AccountRepositoryImpl(
            scope.get(), scope.get(), scope.get()
        )
    }
}
