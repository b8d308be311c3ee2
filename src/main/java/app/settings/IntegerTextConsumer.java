/*
 * Shows each integer from a stream as decimal text in the fragment's age field.
 */
package app.settings;

import android.widget.TextView;

import io.reactivex.functions.Consumer;

public final class IntegerTextConsumer implements Consumer {
    public final SettingsFragment fragment;

    public IntegerTextConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        Integer integer = (Integer) value;
        TextView view = fragment.getBinding().tvAge;
        // Unboxing throws NullPointerException on a null item, so the upstream must supply a
        // value, such as 0 for no age.
        int intValue = integer;
        String text = Integer.toString(intValue, 10);
        view.setText(text);
    }
}
