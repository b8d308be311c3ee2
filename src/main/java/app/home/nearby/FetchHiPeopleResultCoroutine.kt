package app.home.nearby

import androidx.lifecycle.viewModelScope
import app.rx.mapping.toResult
import kotlinx.coroutines.rx2.await

/**
 * Loads the hi people of the view model and waits for the result.
 */
suspend fun HiPeopleViewModel.fetchHiPeopleResultCoroutine(): HiPeopleResult =
    peopleRepository.getHiList(viewModelScope).toResult().await()
