/*
 * Supplies Koin definition parameters holding the fragment's user id. The id is read from userData
 * each time this is invoked, not when the object is constructed.
 */
package app.chat.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

import com.tordatix.helium.chat.ChatWrapperFragment

internal class ChatUserArgs(
    private val fragment: ChatWrapperFragment
) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters = parametersOf(fragment.userData.id)
}
