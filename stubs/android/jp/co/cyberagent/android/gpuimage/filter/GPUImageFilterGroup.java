/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup (GPUImage); not the
 * real library. Applies its filters one after the other, nested groups included.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;
    private final List<GPUImageFilter> mergedFilters = new ArrayList<>();

    public GPUImageFilterGroup() {
        this(null);
    }

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters == null ? new ArrayList<>() : filters;
        updateMergedFilters();
    }

    public void addFilter(GPUImageFilter aFilter) {
        if (aFilter == null) return;
        filters.add(aFilter);
        updateMergedFilters();
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    public List<GPUImageFilter> getMergedFilters() {
        return mergedFilters;
    }

    public void updateMergedFilters() {
        mergedFilters.clear();
        for (GPUImageFilter filter : filters) {
            if (filter instanceof GPUImageFilterGroup) {
                GPUImageFilterGroup group = (GPUImageFilterGroup) filter;
                group.updateMergedFilters();
                mergedFilters.addAll(group.getMergedFilters());
            } else {
                mergedFilters.add(filter);
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        for (GPUImageFilter filter : filters) filter.ifNeedInit();
    }

    @Override
    public void onDestroy() {
        for (GPUImageFilter filter : filters) filter.destroy();
        super.onDestroy();
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        // Unlike GPUImage, which also rebuilds the framebuffers for its merged filters here, this
        // stub only hands the size on to each direct child filter.
        for (GPUImageFilter filter : filters) filter.onOutputSizeChanged(width, height);
    }

    @Override
    public void applyOnCpu(int[] argb, int width, int height) {
        updateMergedFilters();
        for (GPUImageFilter filter : mergedFilters) filter.applyOnCpu(argb, width, height);
    }
}
