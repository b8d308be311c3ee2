/*
 * Koin definition that creates a SettingsRepositoryImpl, resolving its two constructor
 * dependencies from the scope; an unbound dependency type makes resolution throw when the
 * definition runs.
 */
package app.di.api

import app.data.repository.impl.SettingsRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ReportUseCaseFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, SettingsRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: DefinitionParameters
    ): SettingsRepositoryImpl {
        return SettingsRepositoryImpl(
                scope.get(), scope.get()
        )
    }

}
