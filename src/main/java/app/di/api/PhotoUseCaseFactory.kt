/*
 * Supplies Koin with a MeRepositoryImpl whose two constructor arguments are looked up in the scope
 * by their declared types when the definition is invoked.
 */
package app.di.api

import app.data.repository.impl.MeRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PhotoUseCaseFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, MeRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): MeRepositoryImpl {
        return MeRepositoryImpl(
                scope.get(), scope.get()
        )
    }

}
