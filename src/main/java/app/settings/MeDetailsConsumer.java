/*
 * Populates the settings screen from the current user's profile: age, gender label, the hidden-age
 * hint, and the location switch's text and visibility. Each field has its own fallback when data
 * is missing. The location switch also depends on the last geocode held by the preference store.
 */
package app.settings;

import androidx.core.text.HtmlCompat;
import kotlin.collections.ArraysKt;

import java.util.Objects;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.GeoCode;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.NotificationSetting;

import app.prefs.store.PreferenceStore;
import app.register.Gender;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class MeDetailsConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        SettingsFragment this$0 = this.owner;
        Me me = (Me)o;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Log.d(this$0.simpleName, Intrinsics.stringPlus("takeMeDetails() -> me = ", me));
        TextView textView = this$0.getBinding().txtAge;
        Integer age = me.getAge();
        String ageString = null;
        // A null age leaves ageString null, and setText(null) shows an empty field. Otherwise, for
        // example, 27 becomes "27" in base 10.
        if (age != null) {
            int ageValue = age.intValue();
            int radix = 10;
            ageString = Integer.toString(ageValue, radix);
            Intrinsics.checkNotNullExpressionValue((Object)ageString, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
            Objects.requireNonNull((Object)ageString);
        }
        textView.setText((CharSequence)ageString);
        TextView genderTextView = this$0.getBinding().txtGender;
        Gender[] genders = Gender.values();
        String genderName = me.getGender();
        boolean genderMissing = true;
        if (genderName != null && genderName.length() != 0) {
            genderMissing = false;
        }
        // A null or empty name picks the first Gender constant. Otherwise the index of valueOf's
        // result is looked up, which yields that same constant; an unknown name throws
        // IllegalArgumentException.
        Gender gender = genders[genderMissing ? 0 : ArraysKt.indexOf(Gender.values(), Gender.valueOf(genderName))];
        genderTextView.setText(this$0.getString(gender.labelRes));
        TextView ageHiddenTextView = this$0.getBinding().tvAge;
        NotificationSetting notificationSetting = me.getSettings();
        Boolean showAge = notificationSetting == null ? null : notificationSetting.getShowAge();
        // tvAge is GONE (8) only when showAge is exactly TRUE. False, a null flag or missing
        // settings keep it VISIBLE (0).
        int visibility = Intrinsics.areEqual(showAge, Boolean.TRUE) ? 8 : 0;
        ageHiddenTextView.setVisibility(visibility);
        String location = me.getLocation();
        String locationText = location == null ? "" : location;
        // Flag 63 is HtmlCompat.FROM_HTML_MODE_COMPACT. A null location is shown as an empty
        // string in the formatted label.
        this$0.getBinding().swPrivacyShowLocation.setText(HtmlCompat.fromHtml(this$0.getString(R.string.setting_privacy_show_location, locationText), 63));
        CompoundButton button = this$0.getBinding().swPrivacyShowLocation;
        GeoCode geoCode = ((PreferenceStore)this$0.meModelLazy.getValue()).getLastLocation();
        // The switch is hidden only when a geocode is stored and its locationServices is FALSE. No
        // geocode, or a null flag, keeps it visible.
        boolean locationServicesOff = geoCode == null ? false : Intrinsics.areEqual(geoCode.getLocationServices(), Boolean.FALSE);
        button.setVisibility(locationServicesOff ? 8 : 0);
    }

    public MeDetailsConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
