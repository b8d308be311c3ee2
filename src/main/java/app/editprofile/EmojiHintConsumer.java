/*
 * Shows the stored emoji string as the hint of the emoji description field only while the field's
 * text is null or blank, and clears the hint once real text appears.
 */
package app.editprofile;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiHintConsumer implements Consumer<CharSequence> {
    public final EditMyProfileFragment2 fragment;
    /**
     * The holder's element is read on every emission, so a value set in it after construction
     * still reaches the hint.
     */
    public final Ref.ObjectRef<String> emojisHolder;

    public EmojiHintConsumer(EditMyProfileFragment2 fragment, Ref.ObjectRef<String> emojisHolder) {
        this.fragment = fragment;
        this.emojisHolder = emojisHolder;
    }

    @Override
    public final void accept(CharSequence charSequence) {
        EditMyProfileFragment2 fragment = this.fragment;
        Ref.ObjectRef<String> emojisHolder = this.emojisHolder;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(emojisHolder, "$emojisStr");
        // Whitespace-only text counts as blank: "  " keeps the hint, while "a" sets the hint to
        // null.
        fragment.getBinding().etEmojiDescriptionPlaceholder.setHint(
                (charSequence == null || StringsKt.isBlank(charSequence)) ? emojisHolder.element : null);
    }
}
