/*
 * Immutable pair of two ints with value-based equals and hashCode, fit for use as a hash key.
 */
package app.emoji;

public final class IntPair {

    public final int fst;
    public final int snd;

    public IntPair(int fst, int snd) {
        this.fst = fst;
        this.snd = snd;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntPair) {
            IntPair other = (IntPair) obj;
            return fst == other.fst && snd == other.snd;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Shift binds tighter than XOR: (1, 2) gives 65536 ^ 2 = 65538.
        return fst << 16 ^ snd;
    }
}
