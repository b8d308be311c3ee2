/*
 * Koin definition function that creates a WorkScheduler from the one dependency the scope resolves
 * for its constructor parameter type.
 */
package app.di.api

import app.di.work.WorkScheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LocationProviderFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, WorkScheduler> {

    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): WorkScheduler {
        return WorkScheduler(scope.get())
    }

}
