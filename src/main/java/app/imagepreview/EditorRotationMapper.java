/*
 * Converts a quarter-turn count into a rotation angle in degrees.
 */
package app.imagepreview;

import io.reactivex.functions.Function;

public final class EditorRotationMapper implements Function<Integer, Float> {
    public static final EditorRotationMapper INSTANCE = new EditorRotationMapper();

    /* Maps a quarter-turn count to degrees */
    @Override // io.reactivex.functions.Function
    public final Float apply(Integer rotation) {
        int intValue = rotation;
        // For example, 2 maps to 180, while 0 or any value outside 1..3 gives 0. Unboxing a null
        // argument on the line above throws NullPointerException.
        return intValue != 1 ? intValue != 2 ? intValue != 3 ? 0.0F : 270.0F : 180.0F : 90.0F;
    }
}
