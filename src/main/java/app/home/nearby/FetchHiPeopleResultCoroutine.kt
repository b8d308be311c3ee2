package app.home.nearby

import androidx.lifecycle.viewModelScope
import b.k.a.f.a.T
import kotlinx.coroutines.rx2.await

/**
 * Loads the hi people of the view model and waits for the result.
 */
suspend fun HiPeopleViewModel.fetchHiPeopleResultCoroutine(): HiPeopleResult =
    T(peopleRepository.getHiPeople(viewModelScope)).await()
