package app.di.api

import app.di.work.WorkScheduler
import org.koin.core.scope.Scope

class LocationProviderFactory(private val definition: AppContext) : Function2<Scope, q.d.c.l.a, WorkScheduler> {

    override fun invoke(
            scope: Scope,
            parameters: q.d.c.l.a
    ): WorkScheduler {
        // WorkScheduler's argument is resolved by its inferred type; a missing definition throws.
        return WorkScheduler(scope.get())
    }

}
