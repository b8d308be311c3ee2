/*
 * Builds the live preview profile: six field streams from the view model (name, occupation,
 * description, emoji description, height, smoking) each start with the matching value from the
 * current preview profile, are merged with combineLatest, and each combination is joined with the
 * latest profile from the upstream stream. Because every field stream starts with a value, the
 * combination emits as soon as it is subscribed, but output appears only once the upstream has
 * produced a profile.
 */
package app.editprofile;

import com.tordatix.helium.datamodel.Me;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import java.util.Objects;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableWithLatestFrom;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewMeTransformer implements ObservableTransformer<Me, Me> {
    public final EditMyProfileViewModel viewModel;

    public PreviewMeTransformer(EditMyProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final ObservableSource<Me> apply(Observable<Me> obs) {
        EditMyProfileViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(obs, "obs");
        // The preview value is read when apply runs, not at each subscription; a missing preview
        // or missing name makes the name stream start with "".
        Me previewForName = viewModel.previewMe.getValue();
        String initialName;
        if (previewForName == null || (initialName = previewForName.getName()) == null) {
            initialName = "";
        }
        Observable<String> name$startWith = viewModel.name.startWith(initialName);
        Intrinsics.checkNotNullExpressionValue(
                name$startWith, "name.startWith(previewMe.value?.name ?: \"\")");
        Me previewForOccupation = viewModel.previewMe.getValue();
        String initialOccupation;
        if (previewForOccupation == null || (initialOccupation = previewForOccupation.getOccupation()) == null) {
            initialOccupation = "";
        }
        Observable<String> occupation$startWith = viewModel.occupation.startWith(initialOccupation);
        Intrinsics.checkNotNullExpressionValue(occupation$startWith,
                "occupation.startWith(previewMe.value?.occupation ?: \"\")");
        Me previewForDescription = viewModel.previewMe.getValue();
        String initialDescription;
        if (previewForDescription == null || (initialDescription = previewForDescription.getDescription()) == null) {
            initialDescription = "";
        }
        Observable<String> description$startWith = viewModel.description.startWith(initialDescription);
                Intrinsics.checkNotNullExpressionValue(description$startWith, "description.startWith(previewMe.value?.description ?: \"\")");
        Me previewForEmojis = viewModel.previewMe.getValue();
        String initialEmojis;
        if (previewForEmojis == null || (initialEmojis = previewForEmojis.getEmojiDesc()) == null) {
            initialEmojis = "";
        }
        Observable<String> meEmojis$startWith = viewModel.meEmojis.startWith(initialEmojis);
        Intrinsics.checkNotNullExpressionValue(meEmojis$startWith, "meEmojis.startWith(previewMe.value?.emojiDesc ?: \"\")");
        Me previewForHeight = viewModel.previewMe.getValue();
        String initialHeight = "";
        if (previewForHeight != null) {
            String height = previewForHeight.getHeight();
            if (height != null) {
                initialHeight = height;
            }
        }
        Observable<String> height$startWith = viewModel.height.startWith(initialHeight);
        Intrinsics.checkNotNullExpressionValue(height$startWith, "height.startWith(previewMe.value?.height ?: \"\")");
        Me previewForSmoking = viewModel.previewMe.getValue();
        // Smoking starts at -1, so with no preview or no smoke id the first combined smoking value
        // is -1.
        int initialSmoking = -1;
        if (previewForSmoking != null) {
            Integer smokeId = previewForSmoking.getSmokeId();
            if (smokeId != null) {
                initialSmoking = smokeId;
            }
        }
        Observable<Integer> smoking$startWith = viewModel.smoking.startWith(initialSmoking);
        Intrinsics.checkNotNullExpressionValue(smoking$startWith, "smoking.startWith(previewMe.value?.smokeId ?: -1)");

        // bufferSize() is the default prefetch size; the sources are passed in this order, which
        // is the argument order the six-value combiner receives.
        Observable combineLatest = Observable
                .combineLatest(Functions.toFunction(new ProfileFieldsZipper()),
                Observable.bufferSize(), name$startWith, occupation$startWith, description$startWith,
                meEmojis$startWith, height$startWith, smoking$startWith);
        Intrinsics.checkNotNullExpressionValue(combineLatest,
                "Observable.combineLatest…1, t2, t3, t4, t5, t6) })");

        // The combined fields are the main source and the upstream profiles the other source:
        // upstream emissions alone never trigger output, and field combinations arriving before
        // any profile are dropped.
        ObservableWithLatestFrom withLatestFrom = new ObservableWithLatestFrom(combineLatest,
                new ProfileCopier(), obs);
        Intrinsics.checkNotNullExpressionValue(withLatestFrom,
                "withLatestFrom(other, Bi… combiner.invoke(t, u) })");
        // Example: with no preview value and the upstream already holding a profile, subscribing
        // emits one result combining "", "", "", "", "" and -1 with that profile.
        return withLatestFrom;
    }
}
