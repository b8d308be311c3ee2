/*
 * Opens an announcement's click URL in whatever activity handles ACTION_VIEW for it when the row
 * is tapped. The listener keeps the announcement it was built for and that row's view holder,
 * whose binding root supplies the Context used to start the activity.
 */
package app.home.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tordatix.helium.datamodel.Announcement;
import com.tordatix.helium.datamodel.AnnouncementData;

public final class AnnouncementClickListener implements View.OnClickListener {
    public final Announcement announcement;
    public final AnnouncementAdapter.AnnouncementViewHolder owner;

    @Override
    public final void onClick(View v) {
        AnnouncementData data = announcement.getData();
        // Nothing happens when the announcement has no data or the data has no click URL, since
        // both nulls are checked before any Intent is built.
        if (data != null) {
            String clickUrl = data.getClickUrl();
            if (clickUrl != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(clickUrl));
                Context context = owner.getBinding().getRoot().getContext();
                ContextCompat.startActivity(context, intent, null);
            }
        }
    }

    public AnnouncementClickListener(Announcement announcement, AnnouncementAdapter.AnnouncementViewHolder owner) {
        this.announcement = announcement;
        this.owner = owner;
    }
}
