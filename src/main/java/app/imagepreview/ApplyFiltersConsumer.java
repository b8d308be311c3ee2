/*
 * Builds one GPU filter chain for the preview image from a pair holding the chosen preset and the
 * edit-filter values. The preset's ordinal picks an ImageFilters type, which is built with the
 * fragment's context and placed first in the chain. Each map entry then becomes a GPUImage
 * adjustment filter, configured through FilterWrapper.setValue with that entry's integer. All the
 * filters go into a new GPUImageFilterGroup that is set on the binding's previewImage view. The
 * blur value is also pushed into the fragment's smoothing subject.
 */
package app.imagepreview;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.functions.Consumer;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import app.groups.places.ImageFilters;
import app.image.dialog.FilterWrapper;

/**
 * Applies the preset and edit filters to the preview's GPUImageView when the filters change.
 * 在滤镜改变时对预览的GPUImageView应用滤镜。
 */
public final class ApplyFiltersConsumer implements Consumer<Object> {
    /**
     * Fragment that supplies the binding, the context and the smoothing subject read on each
     * accept call.
     */
    public final ImagePreviewFragment fragment;

    public ApplyFiltersConsumer(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Expects the pair's first value to hold the ImagePreset and its second the map of edit filter values; any other
     * payload fails the casts.
     */
    @Override
    public final void accept(Object o) {
        ImagePreviewFragment image = this.fragment;
        final Pair<?, ?> state = (Pair<?, ?>) o;
        final ImagePreviewFragment.Companion companion = ImagePreviewFragment.Companion;
        // A null fragment fails here with NullPointerException, before any cast or logging.
        Objects.requireNonNull(image);
        final Map<ImagePreviewViewModel.EditFilter, Integer> fnFilters;
        final ImagePreviewViewModel.ImagePreset preset = (ImagePreviewViewModel.ImagePreset)state.getFirst();
        fnFilters = (Map<ImagePreviewViewModel.EditFilter, Integer>)state.getSecond();
        // Logs every edit value at debug level before building; for a key whose name() is K and
        // value 30, the line reads takeAppliedFilters() -> editFilters[K] = 30.
        for(Map.Entry<ImagePreviewViewModel.EditFilter, Integer> entry : fnFilters.entrySet()) {
            String tag = ImagePreviewFragment.TAG;
            // Unboxing a null map value throws NullPointerException here.
            int value = entry.getValue();
            StringBuilder d = new StringBuilder("takeAppliedFilters() -> editFilters[");
            d.append(entry.getKey().name());
            d.append("] = ");
            d.append(value);
            Log.d(tag, d.toString());
        }
        GPUImageView imageView = image.getBinding().previewImage;
        List<GPUImageFilter> filters = new ArrayList<>();
        GPUImageFilter presetFilter;
        // Selection goes by enum ordinal, so the mapping depends on ImagePreset's declaration
        // order: ordinal 0 is ORIGINAL, 1 is IF_1977, and so on up to 17 for IF_XPROII, and
        // reordering the constants would silently swap looks.
        switch(preset.ordinal()) {
            case 0:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.ORIGINAL);
                break;
            case 1:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_1977);
                break;
            case 2:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_AMARO);
                break;
            case 3:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_BRANNAN);
                break;
            case 4:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_EARLYBIRD);
                break;
            case 5:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_HEFE);
                break;
            case 6:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_HUDSON);
                break;
            case 7:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_INKWELL);
                break;
            case 8:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_LOMO);
                break;
            case 9:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_LORD_KELVIN);
                break;
            case 10:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_NASHVILLE);
                break;
            case 11:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_RISE);
                break;
            case 12:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_SIERRA);
                break;
            case 13:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_SUTRO);
                break;
            case 14:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_TOASTER);
                break;
            case 15:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_VALENCIA);
                break;
            case 16:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_WALDEN);
                break;
            case 17:
                presetFilter = ImageFilters.INSTANCE.createFilter(image.requireContext(), ImageFilters.FilterType.IF_XPROII);
                break;
            // Any ordinal above 17 throws NoWhenBranchMatchedException, so a new ImagePreset
            // constant needs a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The preset is added first so it sits at the head of the group's chain, ahead of every
        // edit adjustment.
        filters.add(presetFilter);
        // Sized to the map so it holds one filter per edit entry, added in the map's iteration
        // order.
        ArrayList arrayList = new ArrayList(fnFilters.size());
        for(Map.Entry<ImagePreviewViewModel.EditFilter, Integer> entry : fnFilters.entrySet()) {
            final ImagePreviewViewModel.EditFilter key = entry.getKey();
            // Read as a plain int; a null value fails here just as in the logging loop.
            final int value = ((Number)entry.getValue()).intValue();
            final GPUImageFilter gpuFilter;
            // Also ordinal-based: 0 is bilateral blur, 1 brightness, 2 contrast, 3 saturation, 4
            // highlight/shadow.
            switch(key.ordinal()) {
                case 0:
                    // FilterWrapper receives the raw integer through setValue, and the configured
                    // filter is read back from its adjuster.
                    final FilterWrapper saturation2 = new FilterWrapper(new GPUImageBilateralBlurFilter());
                    saturation2.setValue(value);
                    gpuFilter = saturation2.adjuster.filter;
                    // Only the blur entry pushes its value into the fragment's smoothing subject,
                    // each time the filters are applied.
                    image.getSmoothingValueSub().onNext(value);
                    break;
                case 1:
                    final FilterWrapper brightness = new FilterWrapper(new GPUImageBrightnessFilter());
                    brightness.setValue(value);
                    gpuFilter = brightness.adjuster.filter;
                    break;
                case 2:
                    final FilterWrapper contrast = new FilterWrapper(new GPUImageContrastFilter());
                    contrast.setValue(value);
                    gpuFilter = contrast.adjuster.filter;
                    break;
                case 3:
                    final FilterWrapper saturation3 = new FilterWrapper(new GPUImageSaturationFilter());
                    saturation3.setValue(value);
                    gpuFilter = saturation3.adjuster.filter;
                    break;
                case 4:
                    final FilterWrapper highlight = new FilterWrapper(new GPUImageHighlightShadowFilter());
                    highlight.setValue(value);
                    gpuFilter = highlight.adjuster.filter;
                    break;
                // An EditFilter ordinal above 4 throws here, aborting the whole update before
                // setFilter is reached.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            arrayList.add(gpuFilter);
        }
        filters.addAll(arrayList);
        // A fresh group is built on every emission and replaces the view's previous filter
        // entirely rather than adjusting it.
        imageView.setFilter(new GPUImageFilterGroup(filters));
    }
}
