/*
 * Awaits clearHis before passing all his to deleteHis in one spread call. If clearing throws, the
 * second call never runs.
 */
package app.data.repository.impl

import com.tordatix.helium.datamodel.People
import kotlinx.coroutines.rx2.await

internal suspend fun PeopleRepositoryImpl.networkFetchHi(his: List<People.Hi>) {
    localRepo.clearHis().await()
    localRepo.deleteHis(*his.toTypedArray()).await()
}
