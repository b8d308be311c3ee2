package app.di.api

import app.data.repository.impl.SettingsRepositoryImpl
import org.koin.core.scope.Scope

class ReportUseCaseFactory(private val definition: AppContext) : Function2<Scope, q.d.c.l.a, SettingsRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: q.d.c.l.a
    ): SettingsRepositoryImpl {
        // Both dependencies come from the scope; a missing one fails at resolution, not compile
        // time.
        return SettingsRepositoryImpl(
                scope.get(), scope.get()
        )
    }

}
