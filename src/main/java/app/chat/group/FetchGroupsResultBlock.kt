package app.chat.group

import kotlinx.coroutines.rx2.await

class FetchGroupsResultBlock(val viewModel: GroupsViewModel) {

    suspend fun invoke(): Any? {
        viewModel.apply {
            // Suspends until the fetch completes; an error from the awaited call is thrown to the
            // caller.
            val result = b.k.a.f.a.T(groupsRepository.fetchGroups(f.i.b.f_2.D(this))).await()
            return (result)
        }
    }
}
