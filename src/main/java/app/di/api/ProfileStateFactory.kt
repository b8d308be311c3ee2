package app.di.api

import app.data.repository.impl.GroupRepositoryImpl
import org.koin.core.scope.Scope

class ProfileStateFactory(private val definition: AppContext) : Function2<Scope, q.d.c.l.a, GroupRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        parameters: q.d.c.l.a
    ): GroupRepositoryImpl {
        // Each call builds a new GroupRepositoryImpl; its argument's type is inferred from the
        // constructor.
        return GroupRepositoryImpl(
            scope.get()
        )
    }

}
