/*
 * Splits a loaded profile into per-field starting values and pushes each into the matching subject
 * on the view model, so current subscribers get it and later ones receive it as the subject's
 * replayed latest value. Absent text fields become an empty string and an absent smoking id
 * becomes -1, so these subjects never emit null.
 */
package app.editprofile;

import com.tordatix.helium.datamodel.Me;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public final class MeFieldsConsumer implements Consumer<Me> {
    public final EditMyProfileViewModel viewModel;

    public MeFieldsConsumer(EditMyProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Me me) {
        EditMyProfileViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        BehaviorSubject<String> nameSubject = viewModel.initialName;
        String name = me.getName();
        nameSubject.onNext(name == null ? "" : name);

        BehaviorSubject<String> occupationSubject = viewModel.initialOccupation;
        String occupation = me.getOccupation();
        occupationSubject.onNext(occupation == null ? "" : occupation);

        BehaviorSubject<String> heightSubject = viewModel.initialHeight;
        String height = me.getHeight();
        heightSubject.onNext(height == null ? "" : height);

        BehaviorSubject<Integer> smokingSubject = viewModel.initialSmoking;
        Integer smokeId = me.getSmokeId();
        // -1 stands for "no smoking choice"; the smoking display consumer turns -1 into empty
        // text.
        smokingSubject.onNext(smokeId == null ? -1 : smokeId);

        BehaviorSubject<String> descriptionSubject = viewModel.initialDescription;
        String description = me.getDescription();
        descriptionSubject.onNext(description == null ? "" : description);

        BehaviorSubject<String> emojisSubject = viewModel.initialMeEmojis;
        String emojiDesc = me.getEmojiDesc();
        emojisSubject.onNext(emojiDesc == null ? "" : emojiDesc);

        BehaviorSubject<String> firstQuestionSubject = viewModel.initialFirstQuestion;
        String firstQuestion = me.getFirstQuestion();
        // The first question is published too, although the preview transformer does not combine
        // it with the other fields.
        firstQuestionSubject.onNext(firstQuestion == null ? "" : firstQuestion);
    }
}
