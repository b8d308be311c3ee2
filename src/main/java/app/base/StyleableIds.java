/*
 * Holds seven public static int arrays of fixed values, grouped by name; the class is only a
 * holder and has no methods.
 */
package app.base;

public final class StyleableIds {
    /**
     * The values in every array are in ascending order. The arrays are static and never copied, so
     * a change to any entry is seen by every reader.
     */
    public static final int[] attrsPrimary = {2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858,
            2130968859, 2130969107, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523,
            2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532,
            2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541,
            2130969633};
    public static final int[] attrsBadge = {2130968888};
    public static final int[] attrsSwitch = {2130968993, 2130969006};
    public static final int[] attrsLayout = {2130969002, 2130969003, 2130969004, 2130969005, 2130969104, 2130969105, 2130969106,
            2130969337, 2130969338, 2130969339, 2130969341, 2130969431};
    public static final int[] attrsIcon = {2130969340, 2130969342, 2130969343};
    public static final int[] attrsTint = {2130969387, 2130969388, 2130969389, 2130969390};
    public static final int[] attrsRipple = {2130969418, 2130969419};
}
