/*
 * Steps the editor's quarter-turn count on each rotate action, whatever the emitted item is. The
 * count cycles 0, 1, 2, 3 and back to 0, and each new count is pushed into the fragment's rotation
 * subject.
 */
package app.imagepreview;

import io.reactivex.functions.Consumer;

/**
 * Rotate action for the editor, stepping the quarter-turn count in ImagePreviewFragment.rotationSub.
 */
public final class RotationCycleConsumer implements Consumer<Object> {
    public final ImagePreviewFragment owner;

    /* Advances the rotation by a quarter turn, wrapping 3 back to 0 */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ImagePreviewFragment owner = this.owner;
        // With no count yet, the first press emits 0 rather than 1. The picture therefore stays
        // unrotated, and only the second press turns it by 90 degrees.
        boolean hasValue = owner.rotationSubject.hasValue();
        Integer zero = 0;
        if (!hasValue) {
            owner.rotationSubject.onNext(zero);
        } else {
            Integer current = owner.rotationSubject.getValue();
            if (current == null || current.intValue() != 0) {
                if (current == null || current.intValue() != 1) {
                    if (current == null || current.intValue() != 2) {
                        // A stored null or a value outside 0..3 matches no branch, so nothing is
                        // emitted and the subject keeps that value.
                        if (current != null && current.intValue() == 3) {
                            owner.rotationSubject.onNext(zero);
                        }
                    } else {
                        owner.rotationSubject.onNext(3);
                    }
                } else {
                    owner.rotationSubject.onNext(2);
                }
            } else {
                owner.rotationSubject.onNext(1);
            }
        }
    }

    public RotationCycleConsumer(ImagePreviewFragment editorFragment) {
        this.owner = editorFragment;
    }
}
