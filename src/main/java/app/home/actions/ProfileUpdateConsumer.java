/*
 * Rx consumer that renders each emitted Me profile into the account fragment's view binding. It
 * picks the avatar and fills several warning banners from the locked, warning, issue and
 * profile-complete fields. It also shows or hides the announcements, verification, plus and
 * referral sections. Click streams for up to three banners are rebuilt on each emission: the
 * previous subscription held on the fragment is disposed, and a new throttled one is added to the
 * fragment's disposables and stored back. The ninja switch listener is detached while the switch
 * is set from data.
 */
package app.home.actions;

import java.util.Objects;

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

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ProfileUpdateConsumer implements io.reactivex.functions.Consumer {
    public final MyAccountFragment fragment;

    public ProfileUpdateConsumer(MyAccountFragment fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void accept(Object obj) {
        final MyAccountFragment fragment0 = this.fragment;
        final Me me = (Me) obj;
        Log.d(fragment0.getSimpleName(), "takeMe() -> me = " + me);
        // stays null when no primary photo was loaded
        kotlin.Unit primaryPhotoShown = null;
        // Finds the first photo whose primary flag is TRUE. A null or FALSE flag does not match,
        // and obj ends as null when no photo matches.
        Iterator<Photo> it = me.getPhotos().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Objects.equals(((Photo) obj).getPrimary(), Boolean.TRUE)) {
                break;
            }
        }
        Photo photo = (Photo) obj;
        if (photo != null) {
            CircleImageView circleImageView = fragment0.getBinding().ivProfile;
            ImageViewExKt.loadCircleImage(circleImageView, photo.getPhoto(), R.drawable.profile_default_circle, null);
            primaryPhotoShown = kotlin.Unit.INSTANCE;
        }
        // With no primary photo, including an empty photo list, the default circle drawable is
        // loaded instead.
        if (primaryPhotoShown == null) {
            CircleImageView circleImageView2 = fragment0.getBinding().ivProfile;
            ImageViewExKt.loadResourceImage(circleImageView2, R.drawable.profile_default_circle);
        }
        ComplaintView complaintView = fragment0.getBinding().cvAccount;
        Boolean locked = me.getLocked();
        Boolean valueOf = Boolean.TRUE;
        // A locked profile takes precedence and shows its locked message. Otherwise a TRUE warning
        // flag shows the generic complaint text. Otherwise null is passed, which clears the
        // banner.
        complaintView.updateWarning(Objects.equals(locked, valueOf) ? me.getLockedMessage() : Objects.equals(me.getWarning(), valueOf) ? fragment0.getString(R.string.complaint_warning) : null, null, null);
        ComplaintView complaintView2 = fragment0.getBinding().cvIncompleteProfile;
        List<String> issues = me.getIssues();
        int missingPhotos = 0;
        // An empty issue list skips the scan. Any one photo-related issue is enough to set the
        // flag and stop.
        if (!((issues instanceof Collection) && issues.isEmpty())) {
            for (String str : issues) {
                if (java.util.Arrays.asList(new String[]{Me.ISSUE_MISSING_PHOTO, Me.ISSUE_REQUIRE_MORE_PHOTOS}).contains(str)) {
                    missingPhotos = 1;
                    break;
                }
            }
        }
        String string = missingPhotos != 0 ? fragment0.getString(R.string.profile_incomplete_alert) : null;
        // Field issues are checked only when no photo issue matched. A profile missing both a
        // photo and a name therefore shows only the photo alert.
        if (string == null) {
            List<String> issues2 = me.getIssues();
            int missingFields = 0;
            if (!((issues2 instanceof Collection) && issues2.isEmpty())) {
                for (String str2 : issues2) {
                    if (java.util.Arrays.asList(new String[]{"missing-name", "missing-description", "missing-occupation"}).contains(str2)) {
                        missingFields = 1;
                        break;
                    }
                }
            }
            string = missingFields != 0 ? fragment0.getString(R.string.profile_incomplete_fields) : null;
        }
        complaintView2.updateWarning(string, null, null);
        // The banner is re-bound on every emission, so the earlier click subscription is disposed
        // first. Otherwise each update would add another handler, and one click would navigate
        // several times.
        io.reactivex.disposables.Disposable incompleteProfileClicks = fragment0.subscriptionOne;
        if (incompleteProfileClicks != null) {
            incompleteProfileClicks.dispose();
        }
        io.reactivex.Observable clicks = com.jakewharton.rxbinding2.view.RxView.clicks(fragment0.getBinding().cvIncompleteProfile);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // throttleFirst lets the first click through and drops further clicks for 1000 ms. For
        // example, taps at 0, 400 and 1100 ms navigate at 0 and 1100.
        io.reactivex.Observable throttledClicks = clicks.throttleFirst(1000L, timeUnit);
        IssuesEditNavigator issuesEditNavigator = new IssuesEditNavigator(me, fragment0);
        io.reactivex.disposables.Disposable subscription = throttledClicks.subscribe(issuesEditNavigator);
        CompositeDisposable disposables = fragment0.getDisposables();
        disposables.add(subscription);
        // Adding the subscription to the fragment's composite ties it to the fragment's lifetime.
        // Keeping it in the field lets the next emission dispose it.
        fragment0.subscriptionOne = subscription;
        String string2 = null;
        if (Objects.equals(me.getActive(), valueOf)) {
            Integer profileComplete = me.getProfileComplete();
            // A null percentage counts as 0. For an active profile, 59 shows the looks-empty
            // banner and 60 hides it. An inactive profile never shows it.
            if ((profileComplete == null ? 0 : profileComplete.intValue()) < 60) {
                string2 = fragment0.getString(R.string.profile_looking_empty);
            }
        }
        // This banner passes -1 and a blue rounded background, where the other banners pass null
        // for both.
        fragment0.getBinding().cvLooksEmpty.updateWarning(string2, -1, R.drawable.rounded_primary_warning_bg_blue);
        io.reactivex.disposables.Disposable looksEmptyClicks = fragment0.subscriptionThree;
        if (looksEmptyClicks != null) {
            looksEmptyClicks.dispose();
        }
        io.reactivex.disposables.Disposable subscription2 = com.jakewharton.rxbinding2.view.RxView.clicks(fragment0.getBinding().cvLooksEmpty).throttleFirst(1000L, timeUnit).subscribe(new EditProfileNavigator(fragment0));
        CompositeDisposable disposables2 = fragment0.getDisposables();
        disposables2.add(subscription2);
        fragment0.subscriptionThree = subscription2;
        ComplaintView complaintView4 = fragment0.getBinding().cvIdCheck;
        // "verification-required" wins over "verification-pending" when both are present. With
        // neither issue, null clears the banner.
        complaintView4.updateWarning(me.getIssues().contains("verification-required") ? fragment0.getString(R.string.profile_id_required_profile_page) : me.getIssues().contains("verification-pending") ? fragment0.getString(R.string.profile_id_pending_profile_page) : null, null, null);
        io.reactivex.disposables.Disposable idCheckClicks = fragment0.subscriptionTwo;
        if (idCheckClicks != null) {
            idCheckClicks.dispose();
        }
        // A click handler is attached only while verification is required. Otherwise
        // subscriptionTwo keeps the disposed subscription and the banner ignores clicks.
        if (me.getIssues().contains("verification-required")) {
            io.reactivex.Observable throttledIdCheckClicks = com.jakewharton.rxbinding2.view.RxView.clicks(fragment0.getBinding().cvIdCheck).throttleFirst(1000L, timeUnit);
            com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(fragment0);
            String[] requiredPermissions = MyAccountFragment.REQUIRED_PERMISSIONS;
            // The copied array is passed as the permission list that ensureEachCombined requests
            // on each click that passes the throttle.
            String[] permissionsCopy = Arrays.copyOf(requiredPermissions, requiredPermissions.length);
            // proceeds only when every requested permission was granted
            io.reactivex.disposables.Disposable subscription3 = throttledIdCheckClicks.compose(permissions.ensureEachCombined(permissionsCopy)).subscribe(new PermissionHandler(fragment0));
            CompositeDisposable disposables3 = fragment0.getDisposables();
            disposables3.add(subscription3);
            fragment0.subscriptionTwo = subscription3;
        }
        List<Announcement> announcements = me.getAnnouncements();
        kotlin.Unit announcementsShown = null;
        // A null or empty list leaves announcementsShown null, and the branch below then clears
        // and hides the list.
        if (announcements != null) {
            if (!(!announcements.isEmpty())) {
                announcements = null;
            }
            if (announcements != null) {
                RecyclerView recyclerView = fragment0.getBinding().rvAnnouncements;
                // Orientation 1 is vertical, and the layout is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment0.requireContext(), 1, false));
                fragment0.getBinding().rvAnnouncements.setAdapter(new AnnouncementAdapter(announcements));
                fragment0.getBinding().rvAnnouncements.setVisibility(0);
                announcementsShown = kotlin.Unit.INSTANCE;
            }
        }
        // Visibility 8 is GONE. Removing the adapter drops the announcements from a previous
        // emission.
        if (announcementsShown == null) {
            fragment0.getBinding().rvAnnouncements.setAdapter(null);
            fragment0.getBinding().rvAnnouncements.setVisibility(8);
        }
        // The verify banner shows only when verified is explicitly FALSE. A null value hides it,
        // just as TRUE does.
        fragment0.getBinding().includeAddReallyMe.verifyBanner.setVisibility(Objects.equals(me.getVerified(), Boolean.FALSE) ? 0 : 8);
        if (Objects.equals(me.getVerified(), valueOf)) {
            // The verification photo is the first photo carrying instructions. When there is none,
            // approved is false.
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
            boolean approved = photo0 == null ? false : Objects.equals(photo0.getApproved(), valueOf);
            // The pending drawable is used only when that photo is not approved and a
            // "verification-pending" issue exists. Any other combination shows the other drawable.
            fragment0.getBinding().ivReallyMe.setImageDrawable(approved || !me.getIssues().contains("verification-pending") ? fragment0.requireContext().getDrawable(2131231272) : fragment0.requireContext().getDrawable(R.drawable.ic_really_me_pending));
        }
        ImageView imageView2 = fragment0.getBinding().ivReallyMe;
        imageView2.setVisibility(Objects.equals(me.getVerified(), valueOf) ? 0 : 8);
        fragment0.getBinding().groupActiveOnly.setVisibility(Objects.equals(me.getActive(), valueOf) ? 0 : 8);
        // Detaching first keeps setChecked from reaching the previous listener. A null settings
        // object or a null ninja flag leaves the switch unchecked.
        fragment0.getBinding().switchNinja.setOnCheckedChangeListener(null);
        Switch ninjaSwitch = fragment0.getBinding().switchNinja;
        NotificationSetting settings = me.getSettings();
        ninjaSwitch.setChecked(settings == null ? false : Objects.equals(settings.getNinjaMode(), valueOf));
        NinjaSwitchListener ninjaSwitchListener2 = new NinjaSwitchListener(fragment0);
        fragment0.getBinding().switchNinja.setOnCheckedChangeListener(ninjaSwitchListener2);
        // The plus upgrade is matched by name against the PLUS label. When it is present, the
        // get-plus layout is hidden and the plus-active layout is shown.
        Iterator<Upgrade> iterator2 = me.getUpgrades().iterator();
        Object plusUpgrade;
        while (true) {
            if (!iterator2.hasNext()) {
                plusUpgrade = null;
                break;
            }
            plusUpgrade = iterator2.next();
            if (Objects.equals(((Upgrade) plusUpgrade).getName(), UpgradeType.PLUS.getLabel())) {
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
        // The same search runs again to set the promo view, which is visible only when there is no
        // plus upgrade.
        Iterator<Upgrade> it3 = me.getUpgrades().iterator();
        while (true) {
            if (!it3.hasNext()) {
                obj = null;
                break;
            }
            obj = it3.next();
            if (Objects.equals(((Upgrade) obj).getName(), UpgradeType.PLUS.getLabel())) {
                break;
            }
        }
        boolean hasPlus = ((Upgrade) obj) != null;
        fragment0.getBinding().viewPlusPromo.setVisibility(!hasPlus ? 0 : 8);
        Referral referral = me.getReferral();
        Integer rewards;
        int rewardCount = 0;
        // A missing referral or a missing rewards value counts as 0 rewards.
        if (referral != null && (rewards = referral.getRewards()) != null) {
            rewardCount = rewards.intValue();
        }
        // Any positive reward count switches the section to the claim text and button. It then
        // returns, so the default referral setup below is skipped.
        if (rewardCount > 0) {
            TextView textView = fragment0.getBinding().tvReferral;
            String string3 = fragment0.getString(R.string.referral_program_successfully_referred_two);
            textView.setText(androidx.core.text.HtmlCompat.fromHtml(string3, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
            fragment0.getBinding().btnReferral.setText(fragment0.getString(R.string.referral_program_claim_my_reward));
            fragment0.getBinding().btnReferral.setOnClickListener(new PageFragmentOpener(fragment0));
            return;
        }
        TextView textView2 = fragment0.getBinding().tvReferral;
        String string4 = fragment0.getString(R.string.referral_program_get_free_by_referring);
        // The phrase is replaced with bold, two-colour HTML before parsing. If the localized
        // string lacks that exact phrase, the text is shown unchanged.
        textView2.setText(androidx.core.text.HtmlCompat.fromHtml(string4.replace("Nimbus Plus", "<b><font color='black'>Nimbus</font> <font color='#06CE9F'>Plus</font></b>"), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        fragment0.getBinding().btnReferral.setText(fragment0.getString(R.string.referral_program_details));
        fragment0.getBinding().btnReferral.setOnClickListener(new ReferralClickListener(fragment0));
    }
}
