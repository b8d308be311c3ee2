/*
 * Takes hi counts from an Rx stream and mirrors them on HomeNavFragment's bottom navigation item
 * for the hi inbox.
 */
package app.home.nearby

import android.util.Log
import com.tordatix.helium.R
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import io.reactivex.functions.Consumer

/**
 * Shows how many hi's wait in the hi inbox as a badge on its bottom navigation item; no badge
 * while none wait.
 */
class PendingHiConsumer(private val fragment: HomeNavFragment) : Consumer<Int> {
    override fun accept(count: Int) {
        Log.d(fragment.simpleName, "takePendingHi() -> count = $count")
        val bottomNav = fragment.binding.bottomNavView
        // Zero or a negative count removes the badge instead of showing a number.
        if (count > 0) {
            bottomNav.getOrCreateBadge(R.id.hiPeopleFragment).number = count
        } else {
            bottomNav.removeBadge(R.id.hiPeopleFragment)
        }
    }
}
