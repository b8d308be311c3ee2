/*
 * Splits a loaded Me profile into the view model's subjects in a fixed order: own age, seeking
 * genders, age range, distance. Missing age fields default to 18, the range is widened to include
 * the user's age, and distance defaults to 10 km.
 */
package app.myaccount.seeking;

import app.register.Gender;

import com.tordatix.helium.datamodel.Me;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class InitialProfileConsumer implements Consumer {

    public final MyProfileSeekingViewModel viewModel;

    public InitialProfileConsumer(MyProfileSeekingViewModel myProfileSeekingViewModel) {
        this.viewModel = myProfileSeekingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingViewModel viewModel = this.viewModel;
        Me me = (Me) obj;
        Integer age = me.getAge();
        int maxAgeValue = 18;
        int myAge;
        if (age == null) {
            myAge = 18;
        } else {
            myAge = age;
        }
        viewModel.myAgeSubject.onNext(myAge);
        BehaviorSubject seekingGendersSubject = viewModel.seekingGendersSubject;
        Iterable seeking = me.getSeeking();
        int distance = 10;
        // Names from the profile are converted one by one with Gender.valueOf, keeping their
        // order.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seeking, 10));
        for (String s : (Iterable<String>) seeking) {
            list.add(Gender.valueOf(s));
        }
        seekingGendersSubject.onNext(list);
        Integer ageFrom = me.getAgeFrom();
        int minAge;
        if (ageFrom == null) {
            minAge = 18;
        } else {
            minAge = ageFrom;
        }
        // The range always includes the user's own age
        if (minAge > myAge) {
            minAge = myAge;
        }
        Integer ageTo = me.getAgeTo();
        if (ageTo != null) {
            // Without ageTo the upper bound starts at 18 and is then raised to the user's age.
            maxAgeValue = ageTo;
        }
        // Age 30 with ageFrom 35 and no ageTo gives the range 30 to 30.
        int maxAge = maxAgeValue >= myAge ? maxAgeValue : myAge;
        viewModel.ageRangeSubject.onNext(new IntRange(minAge, maxAge));
        Integer range = me.getRange();
        if (range != null) {
            // Ranges below 10 km fall back to 10 km
            if ((range.intValue() >= 10 ? 1 : 0) == 0) {
                // So 5 km, or no range at all, emits 10, while 25 km emits 25.
                range = null;
            }
            if (range != null) {
                distance = range;
            }
        }
        viewModel.distanceSubject.onNext(distance);
    }
}
