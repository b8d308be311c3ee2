/*
 * Passes the media list from a non-null response to viewModel.giphysSubject through d; the error
 * argument is ignored and null data does nothing.
 */
package app.chat.group

import com.giphy.sdk.core.network.api.CompletionHandler as a
import com.giphy.sdk.core.network.response.ListMediaResponse as c

internal class ChatListRefreshCallback(private val viewModel: UserChatViewModel) : a {
    override fun a(r: Any?, e: Throwable?) {
        r?.let { (it as c).data }?.let { this.viewModel.giphysSubject.d(it) }
    }
}
