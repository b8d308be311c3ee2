package app.rating

import app.prefs.store.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInTest
import testsupport.waitFor

/**
 * Job 54 against the backend replacement, through the app's Koin view model: a star rating from
 * the rating prompt is sent (PUT /me) and kept; one the server refuses comes back as an error.
 */
@RunWith(RobolectricTestRunner::class)
class RatingJobTest : SignedInTest() {


    @Test
    fun ratingIsSentAndARefusedOneReported() {
        val viewModel = GlobalContext.get().get<UserRatingViewModel>()
        val errors = mutableListOf<Throwable>()
        val subscription = viewModel.errorsProvider.getErrors().subscribe { errors.add(it) }
        viewModel.ratingListener.onRatingSelected(4)
        waitFor("the rating") { viewModel.userRating.value == 4 }
        assertEquals(4, GlobalContext.get().get<PreferenceStore>().me?.userRating)

        viewModel.ratingListener.onRatingSelected(9)
        waitFor("the refusal") { errors.isNotEmpty() }
        subscription.dispose()
        assertEquals(4, viewModel.userRating.value)
    }
}
