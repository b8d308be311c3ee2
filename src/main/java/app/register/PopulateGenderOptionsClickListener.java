/*
 * Click handler that refills the gender picker adapter with the label resource ids of five genders
 * in a fixed order, then redraws the list.
 */
package app.register;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PopulateGenderOptionsClickListener implements View.OnClickListener {
    public final PickerOptionsAdapter adapter;
    @Override
    public final void onClick(View view) {
        PickerOptionsAdapter adapter = this.adapter;
        // Clearing first keeps repeated clicks from appending duplicate rows.
        adapter.options.clear();
        List<Integer> list = adapter.options;
        // Row i shows this list's i-th label, while GenderConfirmClickListener posts
        // Gender.values()[i] for the same row.
        Iterable genders = CollectionsKt.listOf(new Gender[]{Gender.f, Gender.m, Gender.tm, Gender.tf, Gender.ot});
        ArrayList<Integer> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(genders, 10));
        for (Gender gender : (Iterable<Gender>)genders) {
            labels.add(Integer.valueOf(gender.label));
        }
        list.addAll(labels);
        adapter.notifyDataSetChanged();
    }
    public PopulateGenderOptionsClickListener(PickerOptionsAdapter adapter) {
        this.adapter = adapter;
    }
}
