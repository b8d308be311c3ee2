/*
 * Combines the network user API with two local DAOs. hideUser, unblockUser and blockUser first
 * make the network call, then on completion launch a coroutine on Dispatchers.IO. That coroutine
 * runs one user DAO change, then sets the conversation, nearby and hi states in the people DAO to
 * the same code, one after another. The launch does not suspend, so the returned Completable
 * completes before those local writes finish, and their outcome never reaches the subscriber. The
 * other methods pass straight through to a single source.
 */
package app.data.repository.impl

import app.di.api.UserApi as UserRepository
import app.di.module.PeopleDao
import app.di.module.UserDao
import app.network.OtherUserApi
import com.tordatix.helium.datamodel.CallResponse
import com.tordatix.helium.datamodel.PeopleInteractiveState
import com.tordatix.helium.datamodel.PeopleUserMetadata
import com.tordatix.helium.datamodel.ReportItem
import com.tordatix.helium.datamodel.User
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class UserRepositoryImpl(internal val localRepo: UserDao,
                         private val networkRepo: OtherUserApi,
                         internal val peopleLocalRepo: PeopleDao): UserRepository {
    override fun hideUser(userId: String, coroutineScope: CoroutineScope): Completable {
        // A network error skips the local block entirely, because doOnComplete runs only on
        // success.
        return networkRepo.removeUser(userId).doOnComplete {
            coroutineScope.launch(Dispatchers.IO) {
                // An error here throws out of await and ends the coroutine, so the three people
                // state updates below are skipped. Errors from those three are turned into
                // completion by onErrorComplete, so one failing does not stop the next.
                localRepo.updateUserName(userId).await()
                // Propagate User State Changes to People entities
                peopleLocalRepo.setConversationState(userId,PeopleInteractiveState.NEARBY.code)
                    .onErrorComplete().await()
                peopleLocalRepo.setNearbyState(userId,PeopleInteractiveState.NEARBY.code)
                    .onErrorComplete().await()
                peopleLocalRepo.setHiState(userId,PeopleInteractiveState.NEARBY.code)
                    .onErrorComplete().await()
            }
        }
    }

    override fun reportUser(userId:String,tag: String): Completable {
        // A report with a single tag goes through networkRepo.rejectCall, while reportUserItems
        // uses networkRepo.reportUser with the full item list.
        return networkRepo.rejectCall(userId,tag)
    }

    override fun reportUserItems(userId:String,reportItems: List<ReportItem>): Completable {
        return networkRepo.reportUser(userId,reportItems)
    }

    override fun getUser(userId: String, coroutineScope: CoroutineScope): Single<User> {
        // The fetched user is emitted first and then written to localRepo in the background.
        // observeUser reads from that same DAO, and the result of the insert is not reported back.
        return networkRepo.getUser(userId).doAfterSuccess { user ->
            coroutineScope.launch(Dispatchers.IO) {
                localRepo.insertUsers(user).await()
            }
        }
    }

    override fun getCall(userId: String, coroutineScope: CoroutineScope): Single<CallResponse> {
        return networkRepo.getCall(userId)
    }

    override fun callUser(userId: String, requestType: String, coroutineScope: CoroutineScope): Single<CallResponse> {
        return networkRepo.getCallStatus(userId, requestType)
    }

    override fun observeUser(userId: String): Flowable<User> {
        return localRepo.getUser(userId)
    }

    override fun unblockUser(userId: String, coroutineScope: CoroutineScope): Completable {
        return networkRepo.unblockUser(userId).doOnComplete {
            // As for hide and block, the DAO calls run on the IO dispatcher: Room refuses the
            // main thread of a view model's scope.
            coroutineScope.launch(Dispatchers.IO) {
                // Here the user DAO call is deleteUserById rather than updateUserName or
                // removeUser, and all three people states become CONVERSATION_READ_INITIATE.
                localRepo.deleteUserById(userId).await()
                // Propagate User State Changes to People entities
                peopleLocalRepo.setConversationState(userId,PeopleInteractiveState.CONVERSATION_READ_INITIATE.code)
                    .onErrorComplete().await()
                peopleLocalRepo.setNearbyState(userId,PeopleInteractiveState.CONVERSATION_READ_INITIATE.code)
                    .onErrorComplete().await()
                peopleLocalRepo.setHiState(userId,PeopleInteractiveState.CONVERSATION_READ_INITIATE.code)
                    .onErrorComplete().await()
            }
        }
    }
    override fun blockUser(userId: String, coroutineScope: CoroutineScope): Completable {
        return networkRepo.blockUser(userId).doOnComplete {
            coroutineScope.launch(Dispatchers.IO) {
                localRepo.removeUser(userId).await()
                // Propagate User State Changes to People entities
                peopleLocalRepo.setConversationState(userId,PeopleInteractiveState.BLOCKED.code)
                    .onErrorComplete().await()
                peopleLocalRepo.setNearbyState(userId,PeopleInteractiveState.BLOCKED.code)
                    .onErrorComplete().await()
                peopleLocalRepo.setHiState(userId,PeopleInteractiveState.BLOCKED.code)
                    .onErrorComplete().await()
            }
        }
    }

    override fun checkUserBlocked(userId: String, photoId: String): Single<Boolean> {
        return networkRepo.checkBlockStatus(userId, photoId)
    }

    override fun deleteUsers(vararg users: User): Completable {
        // The vararg array is spread back into individual arguments for localRepo.insertUsers;
        // with no users, the call is made with no arguments.
        return localRepo.insertUsers(*users)
    }

    override fun deleteUserMetadata(vararg metadata: PeopleUserMetadata): Completable {
        return localRepo.insertUserMetadata(*metadata)
    }
}
