package app.chat.ui

import com.tordatix.helium.chat.ChatWrapperFragment

internal class ChatUserArgs(
    private val fragment: ChatWrapperFragment
) : () -> List<Any> {
    /**
     * Reads userData.id on every call and returns it as a one-element list.
     */
    override fun invoke(): List<Any> = listOf(fragment.userData.id)
}
