/*
 * Koin definition function that builds a UserRepositoryImpl, filling its three constructor
 * arguments with instances the given scope resolves by type; a missing binding throws at
 * resolution.
 */
package app.di.api

import app.data.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ChatUseCaseFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, UserRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): UserRepositoryImpl {
        return UserRepositoryImpl(
                scope.get(), scope.get(), scope.get()
        )
    }

}
