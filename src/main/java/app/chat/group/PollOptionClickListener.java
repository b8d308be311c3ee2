/*
 * Click handler for a poll option. It stores the option's vote on the chat fragment as
 * pendingText. It then opens a VoteConfirmationFragment that carries the option's text and colour,
 * with the chat fragment set as its target.
 */
package app.chat.group;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.fragment.VoteConfirmationFragment;
import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.PollOptions;

public final class PollOptionClickListener
  implements View.OnClickListener
{
  public final GroupsChatFragment fragment;
  public final PollOptions pollOption;

  public PollOptionClickListener(GroupsChatFragment paramGroupsChatFragment, PollOptions paramPollOptions)
  {
    fragment = paramGroupsChatFragment;
    pollOption = paramPollOptions;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    GroupsChatFragment localGroupsChatFragment = fragment;
    PollOptions localPollOptions = pollOption;
    // Set before the duplicate check, so a tap that opens no new dialog still overwrites the
    // stored vote.
    localGroupsChatFragment.pendingText = localPollOptions.getVote();
    String str1 = localPollOptions.getText();
    String str2 = localPollOptions.getColor();
    VoteConfirmationFragment localVoteConfirmationFragment = new VoteConfirmationFragment();
    Bundle localBundle = new Bundle();
    localBundle.putString("text", str1);
    localBundle.putString("color", str2);
    localVoteConfirmationFragment.setArguments(localBundle);
    // The chat fragment becomes the target with request code 4.
    localVoteConfirmationFragment.setTargetFragment(localGroupsChatFragment, 4);
    // A dialog already registered under the class's simple-name tag blocks a second one, for
    // example after a quick double tap.
    if (localGroupsChatFragment.getParentFragmentManager().findFragmentByTag(VoteConfirmationFragment.class.getSimpleName()) == null) {
      // launchWhenResumed holds the show until the fragment is resumed, so a tap handled while it
      // is paused opens the dialog only on resume.
      LifecycleOwnerKt.getLifecycleScope(localGroupsChatFragment).launchWhenResumed(VoteConfirmationSuspendLambdaKt.voteConfirmationBlock(localVoteConfirmationFragment, localGroupsChatFragment));
    }
  }
}
