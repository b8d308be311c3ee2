/*
 * Click handler that opens the group's photo attribution link with an ACTION_VIEW intent. It only
 * does so when group details, an attribution and a non-blank URL are all present; otherwise the
 * click does nothing.
 */
package app.chat.group;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tordatix.helium.chat.group.GroupsChatFragment;
import com.tordatix.helium.datamodel.Attribution;
import com.tordatix.helium.datamodel.Groups;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class PhotoAttributionClickListener implements View.OnClickListener {
    public final GroupsChatFragment fragment;

    @Override
    public final void onClick(View view) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        Groups groups = groupsChatFragment.groupDetails;
        if (groups != null) {
            Attribution photoAttribution = groups.getPhotoAttribution();
            if (photoAttribution != null) {
                String url = photoAttribution.getUrl();
                // isBlank also rejects whitespace-only strings, so a URL of "  " opens nothing.
                if (!(url == null || StringsKt.isBlank(url))) {
                    // The URL is parsed as-is into the intent data, and Android picks the activity
                    // that handles it.
                    groupsChatFragment.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(url)));
                }
            }
        }
    }

    public PhotoAttributionClickListener(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
