package app.home.nearby

import androidx.lifecycle.viewModelScope
import app.rx.mapping.toResult
import com.tordatix.helium.datamodel.People
import kotlinx.coroutines.rx2.await

/**
 * Removes a hi entry by its id, falling back to [segmentCurrentId] and then to an empty id.
 */
suspend fun HiPeopleViewModel.removeHiPeopleResultCoroutine(hi: People.Hi?, segmentCurrentId: String?): HiPeopleRemoveResult {
    // The hi's own id wins; an empty id is sent only when both are null.
    val id = hi?.id ?: segmentCurrentId ?: ""
    return peopleRepository.removeHiPeople(id, viewModelScope).toResult().await()
}
