/*
 * Writes each initial first-question string emitted by the view model into the first-question
 * placeholder after logging it; EditFirstQuestionClickListener later reads that same view to seed
 * the input activity.
 */
package app.editprofile;

import android.util.Log;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FirstQuestionConsumer implements Consumer {
    public final EditMyProfileFragment2 owner;

    public FirstQuestionConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        String question = (String) p1;
        Log.d(owner.logTag, Intrinsics.stringPlus("takeInitialFirstQuestion() -> question = ", question));
        owner.getBinding().etFirstQuestionPlaceholder.setText(question);
    }
}
