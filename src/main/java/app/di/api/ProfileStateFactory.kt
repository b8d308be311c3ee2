/*
 * Koin definition function producing a GroupRepositoryImpl; its one dependency comes from
 * scope.get(), whose target type Kotlin infers from the constructor parameter.
 */
package app.di.api

import app.data.repository.impl.GroupRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ProfileStateFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, GroupRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GroupRepositoryImpl {
        return GroupRepositoryImpl(
            scope.get()
        )
    }

}
