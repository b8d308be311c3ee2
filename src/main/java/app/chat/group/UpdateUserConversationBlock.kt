/*
 * Saves a user, then stores one conversation entry built from that user's profile, waiting for
 * each write in turn.
 */
package app.chat.group

import com.tordatix.helium.datamodel.User
import com.tordatix.helium.datamodel.People
import kotlinx.coroutines.rx2.await

class UpdateUserConversationBlock(
    val viewModel: UserChatViewModel,
    val user: User
) {

    suspend fun invoke() {
        viewModel.apply {
            userRepository.saveUser(user).await()
            // pic takes the first photo with primary == true, and chatPic takes the first with
            // chat == true. Either one is null when no photo matches; for example, if every photo
            // has primary == false, pic is null. newActivity is null when link or reverseLink is
            // missing.
            peopleRepository.saveConversations(arrayOf(
                People.Conversation(
                    id = user.id,
                    name = user.name,
                    caption = user.occupation,
                    photos = user.photos,
                    pic = user.photos.firstOrNull { it.primary == true }?.photo,
                    chatPic = user.photos.firstOrNull { it.chat == true }?.photo,
                    ranking = user.ranking,
                    newActivity = user.link?.reverseLink?.newActivity,
                    interactionState = user.interactionState,
                    age = user.age,
                    distance = user.distance,
                    myTags = user.mytags
                )
            )).await()
        }
    }
}
