/*
 * RxJava BiFunction that pairs a User with a Menu; its casts throw ClassCastException for any
 * other first or second input.
 */
package app.chat.ui

import android.view.Menu
import com.tordatix.helium.datamodel.User
import io.reactivex.functions.BiFunction

internal class UserMenuCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return Pair(t1 as User, t2 as Menu) as R
    }
}
