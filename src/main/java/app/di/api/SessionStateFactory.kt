/*
 * Builds a ChatMessageRepositoryImpl for Koin from a ChatDataSource taken out of the scope.
 */
package app.di.api

import app.data.local.repository.ChatDataSource
import app.data.repository.impl.ChatMessageRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SessionStateFactory(private val definition: AppContext) : Function2<Scope, DefinitionParameters, ChatMessageRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ChatMessageRepositoryImpl {
        // The explicit ChatDataSource type argument pins the lookup to that binding rather than
        // leaving it to inference from the constructor parameter.
        return ChatMessageRepositoryImpl(
                scope.get<ChatDataSource>()
        )
    }

}
