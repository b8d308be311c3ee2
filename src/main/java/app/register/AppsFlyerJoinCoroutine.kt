package app.register

import com.tordatix.helium.auth.RegisterActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun appsFlyerJoin(
    activity: RegisterActivity,
    tokenRef: Ref.ObjectRef<String>
){
    delay(1500)
    val registrationFragment = activity.registrationFragment
    // The token is read after the 1.5 s delay, so a value stored during the wait is the one used.
    val tokenJoin = tokenRef.element
    // Only join while the fragment is still attached and has a view
    if (!registrationFragment.isDetached && registrationFragment.view != null && !registrationFragment.isRemoving) {
        registrationFragment.viewModel.processJoinToken(tokenJoin)
    }
}
