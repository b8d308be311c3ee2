/*
 * Casts a User and a list of ChatMessage and pairs them as (user, list) for RxJava combining
 * operators.
 */
package app.chat.ui

import com.tordatix.helium.datamodel.ChatMessage
import com.tordatix.helium.datamodel.User
import io.reactivex.functions.BiFunction

class UserListPairer<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(user: T1, list: T2): R {
        val userTag = list as List<ChatMessage>
        val logCurrentUser = user as User
        return Pair(logCurrentUser, userTag) as R
    }
}
