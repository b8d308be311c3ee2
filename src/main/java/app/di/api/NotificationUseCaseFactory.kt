package app.di.api

import app.data.repository.impl.PlaceRepositoryImpl
import org.koin.core.scope.Scope

class NotificationUseCaseFactory(private val definition: AppContext) : Function2<Scope, q.d.c.l.a, PlaceRepositoryImpl> {

    override fun invoke(
            scope: Scope,
            parameters: q.d.c.l.a
    ): PlaceRepositoryImpl {
        // A new PlaceRepositoryImpl per call; its one dependency must be defined in the scope.
        return PlaceRepositoryImpl(
                scope.get()
        )
    }

}
