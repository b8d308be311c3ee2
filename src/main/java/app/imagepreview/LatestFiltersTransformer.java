package app.imagepreview;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Combines the current selected filter with the filters state.
 */
public final class LatestFiltersTransformer implements ObservableTransformer {
    public final ImagePreviewFragment fragment;

    public LatestFiltersTransformer(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ObservableSource apply(Observable fnFilters) {
        ImagePreviewFragment image = this.fragment;
        final ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
        Objects.requireNonNull(fnFilters, "fnFilters");
        BehaviorSubject<ImagePreviewViewModel.EditFilter> selectedFilter = image.getSelectedFilter();
        FilterValueLookup editFilters = new FilterValueLookup();
        // Throws NullPointerException if selectedFilter is not yet set, before anything is
        // subscribed.
        Objects.requireNonNull(selectedFilter);

        // Each selection is paired with the latest fnFilters value, and FilterValueLookup picks
        // that filter's value out of the map.
        Observable<Integer> joinUnordered = selectedFilter.withLatestFrom(fnFilters, editFilters);
        return joinUnordered;
    }
}
