package app.home.actions;

import android.util.Log;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.ComplaintView;
import com.tordatix.helium.datamodel.Announcement;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.NotificationSetting;
import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.Referral;
import com.tordatix.helium.datamodel.Upgrade;
import com.tordatix.helium.datamodel.UpgradeType;

import app.groups.places.ImageViewExKt;

import de.hdodenhof.circleimageview.CircleImageView;

import j.a.a0.b_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Binds a freshly received Me to every section of the account screen. Each call rebuilds click
 * subscriptions and listeners, so repeated updates must not stack handlers.
 */
public final class ProfileUpdateConsumer implements j.a.b0.e_2 {
    public final MyAccountFragment fragment;

    public ProfileUpdateConsumer(MyAccountFragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void d(Object obj) {
        final MyAccountFragment fragment0 = this.fragment;
        final Me me = (Me) obj;
        Log.d(fragment0.simpleName, m.r.c.k_2.j("takeMe() -> me = ", me));
        // stays null when no primary photo was loaded
        m.l_2 primaryPhotoShown = null;
        // The first photo whose primary flag is TRUE wins. A null or FALSE flag never counts.
        Iterator<Photo> it = me.getPhotos().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (m.r.c.k_2.a(((Photo) obj).getPrimary(), Boolean.TRUE)) {
                break;
            }
        }
        Photo photo = (Photo) obj;
        if (photo != null) {
            CircleImageView circleImageView = fragment0.getBinding().ivProfile;
            ImageViewExKt.loadImage$default(circleImageView, photo.getPhoto(), 0, null, 6);
            primaryPhotoShown = m.l_2.a;
        }
        if (primaryPhotoShown == null) {
            CircleImageView circleImageView2 = fragment0.getBinding().ivProfile;
            ImageViewExKt.loadImageResource(circleImageView2, R.drawable.profile_default_circle);
        }
        ComplaintView complaintView = fragment0.getBinding().cvAccount;
        Boolean locked = me.getLocked();
        Boolean valueOf = Boolean.TRUE;
        // A locked account shows its lock message ahead of the generic warning. When neither flag
        // is TRUE the card gets null.
        ComplaintView.showWarning$default(complaintView, m.r.c.k_2.a(locked, valueOf) ? me.getLockedMessage() : m.r.c.k_2.a(me.getWarning(), valueOf) ? fragment0.getString(R.string.complaint_warning) : null, null, null, 6);
        ComplaintView complaintView2 = fragment0.getBinding().cvIncompleteProfile;
        List<String> issues = me.getIssues();
        int missingPhotos = 0;
        // An empty issue list skips the scan, leaving missingPhotos at 0.
        if (!((issues instanceof Collection) && issues.isEmpty())) {
            for (String str : issues) {
                if (m.n.e_2.s(new String[]{Me.ISSUE_MISSING_PHOTO, Me.ISSUE_REQUIRE_MORE_PHOTOS}).contains(str)) {
                    missingPhotos = 1;
                    break;
                }
            }
        }
        // Photo issues take precedence: the missing-fields text is checked only when no photo
        // issue is present, so at most one message shows.
        String string = missingPhotos != 0 ? fragment0.getString(R.string.profile_incomplete_alert) : null;
        if (string == null) {
            List<String> issues2 = me.getIssues();
            int missingFields = 0;
            if (!((issues2 instanceof Collection) && issues2.isEmpty())) {
                for (String str2 : issues2) {
                    if (m.n.e_2.s(new String[]{"missing-name", "missing-description", "missing-occupation"}).contains(str2)) {
                        missingFields = 1;
                        break;
                    }
                }
            }
            string = missingFields != 0 ? fragment0.getString(R.string.profile_incomplete_fields) : null;
        }
        ComplaintView.showWarning$default(complaintView2, string, null, null, 6);
        // Dispose the previous click subscription before creating a new one, or every profile
        // update would add another navigator on the same card.
        j.a.a0.c incompleteProfileClicks = fragment0.subscriptionOne;
        if (incompleteProfileClicks != null) {
            incompleteProfileClicks.dispose();
        }
        j.a.n_2 clicks = b.k.a.f.a.h(fragment0.getBinding().cvIncompleteProfile);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Clicks are spaced by 1000 ms (TimeUnit.MILLISECONDS) before reaching the navigator.
        j.a.n_2 throttledClicks = clicks.E(1000L, timeUnit);
        IssuesEditNavigator issuesEditNavigator = new IssuesEditNavigator(me, fragment0);
        j.a.b0.e_2<Throwable> onError = j.a.c0.b.a.e;
        j.a.b0.a onComplete = j.a.c0.b.a.c;
        j.a.b0.e_2<Object> onSubscribe = j.a.c0.b.a.d;
        j.a.a0.c subscription = throttledClicks.A(issuesEditNavigator, onError, onComplete, onSubscribe);
        b_2 disposables = fragment0.getDisposables();
        disposables.c(subscription);
        // Keep the new subscription so the next update can dispose it.
        fragment0.subscriptionOne = subscription;
        String string2 = null;
        if (m.r.c.k_2.a(me.getActive(), valueOf)) {
            Integer profileComplete = me.getProfileComplete();
            // The looks-empty prompt appears only for active users. A missing completion value
            // counts as 0, so 59 or null shows it and 60 hides it.
            if ((profileComplete == null ? 0 : profileComplete.intValue()) < 60) {
                string2 = fragment0.getString(R.string.profile_looking_empty);
            }
        }
        fragment0.getBinding().cvLooksEmpty.showCustomized(string2, -1, R.drawable.rounded_primary_warning_bg_blue);
        j.a.a0.c looksEmptyClicks = fragment0.looksEmptySubscription;
        if (looksEmptyClicks != null) {
            looksEmptyClicks.dispose();
        }
        j.a.a0.c subscription2 = b.k.a.f.a.h(fragment0.getBinding().cvLooksEmpty).E(1000L, timeUnit).A(new EditProfileNavigator(fragment0), onError, onComplete, onSubscribe);
        b_2 disposables2 = fragment0.getDisposables();
        disposables2.c(subscription2);
        fragment0.looksEmptySubscription = subscription2;
        ComplaintView complaintView4 = fragment0.getBinding().cvIdCheck;
        // A required check outranks a pending one. With neither issue the card gets null.
        ComplaintView.showWarning$default(complaintView4, me.getIssues().contains("verification-required") ? fragment0.getString(R.string.profile_id_required_profile_page) : me.getIssues().contains("verification-pending") ? fragment0.getString(R.string.profile_id_pending_profile_page) : null, null, null, 6);
        j.a.a0.c idCheckClicks = fragment0.subscriptionTwo;
        if (idCheckClicks != null) {
            idCheckClicks.dispose();
        }
        // Click handling is attached only while verification is required. Otherwise the earlier
        // subscription was disposed above and the card gets no new one.
        if (me.getIssues().contains("verification-required")) {
            j.a.n_2 throttledIdCheckClicks = b.k.a.f.a.h(fragment0.getBinding().cvIdCheck).E(1000L, timeUnit);
            b.q.a.j_2 permissions = new b.q.a.j_2(fragment0);
            String[] requiredPermissions = MyAccountFragment.PERMISSIONS;
            String[] permissionsCopy = Arrays.copyOf(requiredPermissions, requiredPermissions.length);
            // proceeds only when every requested permission was granted
            j.a.a0.c subscription3 = throttledIdCheckClicks.i(new b.q.a.h_2(permissions, permissionsCopy)).A(new PermissionHandler(fragment0), onError, onComplete, onSubscribe);
            b_2 disposables3 = fragment0.getDisposables();
            disposables3.c(subscription3);
            fragment0.subscriptionTwo = subscription3;
        }
        List<Announcement> announcements = me.getAnnouncements();
        m.l_2 announcementsShown = null;
        if (announcements != null) {
            // An empty list is treated like null: the adapter is cleared and the list hidden
            // below.
            if (!(!announcements.isEmpty())) {
                announcements = null;
            }
            if (announcements != null) {
                RecyclerView recyclerView = fragment0.getBinding().rvAnnouncements;
                // Orientation 1 is vertical, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment0.requireContext(), 1, false));
                fragment0.getBinding().rvAnnouncements.setAdapter(new AnnouncementAdapter(announcements));
                fragment0.getBinding().rvAnnouncements.setVisibility(0);
                announcementsShown = m.l_2.a;
            }
        }
        if (announcementsShown == null) {
            fragment0.getBinding().rvAnnouncements.setAdapter(null);
            fragment0.getBinding().rvAnnouncements.setVisibility(8);
        }
        // The banner shows only when verified is explicitly FALSE. A null value hides both this
        // banner and the icon below.
        fragment0.getBinding().layoutReallyMe.verifyBanner.setVisibility(m.r.c.k_2.a(me.getVerified(), Boolean.FALSE) ? 0 : 8);
        if (m.r.c.k_2.a(me.getVerified(), valueOf)) {
            // The first photo with non-null instructions decides the icon.
            Iterator<Photo> iterator = me.getPhotos().iterator();
            Object instructionPhoto;
            while (true) {
                if (!iterator.hasNext()) {
                    instructionPhoto = null;
                    break;
                }
                instructionPhoto = iterator.next();
                if (((Photo) instructionPhoto).getInstructions() != null) {
                    break;
                }
            }
            Photo photo0 = (Photo) instructionPhoto;
            boolean approved = photo0 == null ? false : m.r.c.k_2.a(photo0.getApproved(), valueOf);
            // The pending icon appears only when that photo is not approved and the issues still
            // include verification-pending. No such photo counts as not approved.
            fragment0.getBinding().ivReallyMe.setImageDrawable(approved || !me.getIssues().contains("verification-pending") ? fragment0.requireContext().getDrawable(2131231272) : fragment0.requireContext().getDrawable(R.drawable.ic_really_me_pending));
        }
        ImageView imageView2 = fragment0.getBinding().ivReallyMe;
        imageView2.setVisibility(m.r.c.k_2.a(me.getVerified(), valueOf) ? 0 : 8);
        fragment0.getBinding().groupActiveOnly.setVisibility(m.r.c.k_2.a(me.getActive(), valueOf) ? 0 : 8);
        // Detach the listener first so syncing the switch to server state does not fire it.
        // Missing settings leave the switch off.
        fragment0.getBinding().swNinjaMode.setOnCheckedChangeListener(null);
        Switch ninjaSwitch = fragment0.getBinding().swNinjaMode;
        NotificationSetting settings = me.getSettings();
        ninjaSwitch.setChecked(settings == null ? false : m.r.c.k_2.a(settings.getNinjaMode(), valueOf));
        NinjaSwitchListener ninjaSwitchListener2 = new NinjaSwitchListener(fragment0);
        fragment0.getBinding().swNinjaMode.setOnCheckedChangeListener(ninjaSwitchListener2);
        Iterator<Upgrade> iterator2 = me.getUpgrades().iterator();
        Object plusUpgrade;
        while (true) {
            if (!iterator2.hasNext()) {
                plusUpgrade = null;
                break;
            }
            plusUpgrade = iterator2.next();
            // Plus is detected by an upgrade whose name equals the PLUS label; the list order does
            // not matter.
            if (m.r.c.k_2.a(((Upgrade) plusUpgrade).getName(), UpgradeType.PLUS.getLabel())) {
                break;
            }
        }
        if (((Upgrade) plusUpgrade) != null) {
            fragment0.getBinding().layoutGetPlus.setVisibility(8);
            fragment0.getBinding().layoutPlusActive.setVisibility(0);
        } else {
            fragment0.getBinding().layoutGetPlus.setVisibility(0);
            fragment0.getBinding().layoutPlusActive.setVisibility(8);
        }
        Iterator<Upgrade> it3 = me.getUpgrades().iterator();
        while (true) {
            if (!it3.hasNext()) {
                obj = null;
                break;
            }
            obj = it3.next();
            if (m.r.c.k_2.a(((Upgrade) obj).getName(), UpgradeType.PLUS.getLabel())) {
                break;
            }
        }
        boolean hasPlus = ((Upgrade) obj) != null;
        fragment0.getBinding().viewPlusPromo.setVisibility(!hasPlus ? 0 : 8);
        Referral referral = me.getReferral();
        Integer rewards;
        int rewardCount = 0;
        if (referral != null && (rewards = referral.getRewards()) != null) {
            rewardCount = rewards.intValue();
        }
        // Any positive reward count switches the card to the claim action. The return skips the
        // default referral setup below.
        if (rewardCount > 0) {
            TextView textView = fragment0.getBinding().tvReferral;
            String string3 = fragment0.getString(R.string.referral_program_successfully_referred_two);
            textView.setText(b.k.a.f.a.Q(string3));
            fragment0.getBinding().btnReferral.setText(fragment0.getString(R.string.referral_program_claim_my_reward));
            fragment0.getBinding().btnReferral.setOnClickListener(new PageFragmentOpener(fragment0));
            return;
        }
        // Default referral text and action when the reward count is zero or absent.
        TextView textView2 = fragment0.getBinding().tvReferral;
        String string4 = fragment0.getString(R.string.referral_program_get_free_by_referring);
        textView2.setText(b.k.a.f.a.Q(m.w.f_2.u(string4, "Nimbus Plus", "<b><font color='black'>Nimbus</font> <font color='#06CE9F'>Plus</font></b>", false, 4)));
        fragment0.getBinding().btnReferral.setText(fragment0.getString(R.string.referral_program_details));
        fragment0.getBinding().btnReferral.setOnClickListener(new ReferralClickListener(fragment0));
    }
}
