package app.chat.group

import b.i.a.a.b.a.a
import b.i.a.a.b.c.c

internal class ChatListRefreshCallback(private val viewModel: UserChatViewModel) : a {
    override fun a(r: Any?, e: Throwable?) {
        // Same as the load callback: errors are ignored, null results send nothing.
        r?.let { (it as c).data }?.let { this.viewModel.giphysSubject.d(it) }
    }
}
