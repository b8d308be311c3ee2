package app.rating

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.prefs.store.PreferenceStore
import com.tordatix.helium.R
import com.tordatix.helium.splitpeople.SPMainActivity
import com.tordatix.helium.splitpeople.home.HomeNavFragment
import com.tordatix.helium.splitpeople.home.incompleteInfoPromptShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInTest
import testsupport.me
import testsupport.waitFor

/**
 * Job 54 against the backend replacement: the rating prompt the nearby tab shows when the server
 * asks for a rating; each of its faces (sad -1, meh 0, happy 1) is sent (PUT /me) and kept, and
 * the dialog then shows its answer. A rating off that scale is refused.
 */
@RunWith(RobolectricTestRunner::class)
class RatingJobTest : SignedInTest() {

    @Test
    fun eachFaceIsStoredAndAnswered() {
        val preferences = GlobalContext.get().get<PreferenceStore>()
        preferences.incompleteInfoPromptShown = true
        for ((face, rating) in listOf(R.id.flSad to -1, R.id.flMeh to 0, R.id.flHappy to 1)) {
            preferences.me = preferences.me!!.copy(checkUserRating = true)
            val activity = Robolectric.buildActivity(SPMainActivity::class.java).setup().get()
            val home = (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment)
                .childFragmentManager.fragments.first() as HomeNavFragment
            waitFor("the rating prompt") { home.childFragmentManager.fragments.any { it is RatingDialogFragment && it.view != null } }
            val prompt = home.childFragmentManager.fragments.first { it is RatingDialogFragment } as RatingDialogFragment

            prompt.requireView().findViewById<View>(face)!!.performClick()
            waitFor("the rating $rating on the server") { backend.me(token).opt("user_rating") == rating }
            val answer = prompt.binding.ratingContainer
            assertTrue(texts(answer).toString(), texts(answer).isNotEmpty() && texts(answer).all { it.isNotBlank() })
            activity.finish()
        }
        waitFor("the rating 1 stored") { preferences.me?.userRating == 1 } // the answer can reach the app after the server
    }

    /** Through the app's Koin view model: a rating off the prompt's scale is refused and reported. */
    @Test
    fun ratingIsSentAndARefusedOneReported() {
        val viewModel = GlobalContext.get().get<UserRatingViewModel>()
        val errors = mutableListOf<Throwable>()
        val subscription = viewModel.errorsProvider.getErrors().subscribe { errors.add(it) }
        viewModel.ratingListener.onRatingSelected(1)
        waitFor("the rating") { viewModel.userRating.value == 1 }
        assertEquals(1, GlobalContext.get().get<PreferenceStore>().me?.userRating)

        viewModel.ratingListener.onRatingSelected(9)
        waitFor("the refusal") { errors.isNotEmpty() }
        subscription.dispose()
        assertEquals(1, viewModel.userRating.value)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
