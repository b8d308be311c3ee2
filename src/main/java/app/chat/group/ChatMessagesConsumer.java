/*
 * Receives each emitted list of chat messages for the user chat view model and decides where the
 * list goes. Normally the list is passed straight to messagesSubject. When the chat user's forward
 * link is in HI_UNREAD, the first message is not the first question and the stored Me has a
 * non-blank first question, the list goes to InitialQuestionCoroutine instead. That coroutine runs
 * in the view model's scope.
 */
package app.chat.group;

import com.tordatix.helium.datamodel.ChatMessage;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.PeopleInteractiveState;
import com.tordatix.helium.datamodel.User;

import java.util.List;

public final class ChatMessagesConsumer
  implements io.reactivex.functions.Consumer
{
  public final UserChatViewModel viewModel;

  public ChatMessagesConsumer(UserChatViewModel paramUserChatViewModel)
  {
    viewModel = paramUserChatViewModel;
  }
  
  @Override
  public final void d(Object paramObject)
  {
    UserChatViewModel localViewModel = viewModel;
    List localList = (List)paramObject;
    // An empty list skips every check, so get(0) is never reached, and the empty list goes
    // straight to messagesSubject.
    if (!localList.isEmpty())
    {
      User localUser = localViewModel.userSubject.H();
      Link localLink;
      ForwardLinkSet localForwardLinkSet;
      PeopleInteractiveState localState;
      // Walks user, then link, then forward link; any null along the chain gives a null state,
      // which fails the HI_UNREAD test below.
      if (localUser != null && (localLink = localUser.getLink()) != null && (localForwardLinkSet = localLink.getForwardLink()) != null) {
        localState = localForwardLinkSet.getState();
      } else {
        localState = null;
      }
      // Only the first message is checked. For example, a list whose first message is already the
      // first question is passed on directly even in HI_UNREAD.
      if ((localState == PeopleInteractiveState.HI_UNREAD) && (!((ChatMessage)localList.get(0)).isFirstQuestion()))
      {
        Me localMe = localViewModel.preferences.getMe();
        String localFirstQuestion;
        if (localMe != null) {
          localFirstQuestion = localMe.getFirstQuestion();
        } else {
          localFirstQuestion = null;
        }
        // A non-blank first question is handled before the messages are published
        if ((localFirstQuestion != null) && (!kotlin.text.StringsKt.isBlank(localFirstQuestion)))
        {
          // The coroutine gets the whole list, and the early return keeps the list from reaching
          // messagesSubject in this method.
          kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(localViewModel), null, null, new InitialQuestionCoroutine(localViewModel, localList, null), 3, null);
          return;
        }
      }
    }
    localViewModel.messagesSubject.d(localList);
  }
}
