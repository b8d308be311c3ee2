/*
 * Applies the same quarter-turn cycle to the picture confirmation screen. Each click moves its
 * rotation subject through 0, 1, 2, 3 and back to 0, and PhotoCaptureClickListener later reads the
 * final count when encoding.
 */
package app.imagepreview;

import io.reactivex.functions.Consumer;

public final class RotationToggleConsumer implements Consumer<Object> {
    public final PictureConfirmFragment owner;

    /* Advances the rotation by a quarter turn, wrapping 3 back to 0 */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PictureConfirmFragment owner = this.owner;
        // When the subject is empty, the first click emits 0, so a visible turn starts only on the
        // second click.
        boolean hasValue = owner.rotationSubject.hasValue();
        Integer zero = 0;
        if (!hasValue) {
            owner.rotationSubject.onNext(zero);
        } else {
            Integer current = owner.rotationSubject.getValue();
            if (current == null || current.intValue() != 0) {
                if (current == null || current.intValue() != 1) {
                    if (current == null || current.intValue() != 2) {
                        // A stored null or out-of-range value emits nothing.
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

    public RotationToggleConsumer(PictureConfirmFragment pictureConfirmFragment) {
        this.owner = pictureConfirmFragment;
    }
}
