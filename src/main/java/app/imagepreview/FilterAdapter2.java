/*
 * Adapts the filter presets for a RecyclerView. Each bind looks up the FilterType at the row's
 * position, renders the shared source bitmap through that type's filter once, caches the result by
 * position and labels the row. selectedPosition decides which label gets the selected colour. Each
 * row's click goes to a FilterSelectListener built with this adapter and the row's position.
 */
package app.imagepreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.groups.places.ImageFilters;

import com.tordatix.helium.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Lists one row per ImagePreviewViewModel.ImagePreset in declaration order, each showing the
 * given thumbnail with that preset's filter and the preset's name; a row's position is the
 * preset's ordinal. ImageFilters.FilterType has the presets in the same order.
 */
public class FilterAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FilterListener listener;
    /**
     * Source image for every row; each preset renders from this same bitmap.
     */
    public final Bitmap bitmap;
    /**
     * Starts at 0 (ORIGINAL), so it shows as selected before any click.
     */
    public int selectedPosition = 0;
    /**
     * Both colours are filled in by onCreateViewHolder. RecyclerView creates a holder before
     * binding it, so onBindViewHolder never reads them unset.
     */
    public int selectedColor;
    public int unselectedColor;
    // Filtered thumbnails, made on first bind of each row
    private final Bitmap[] previews = new Bitmap[ImageFilters.FilterType.values().length];

    public interface FilterListener {
        void onFilterSelected(int position);
    }

    public class PresetViewHolder extends RecyclerView.ViewHolder {
        public ImageView preview;
        public TextView name;

        public PresetViewHolder(View view) {
            super(view);
            this.preview = (ImageView) view.findViewById(R.id.filter_preview);
            this.name = (TextView) view.findViewById(R.id.filter_name);
        }
    }

    public FilterAdapter2(FilterListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_filters, viewGroup, false);
        Context context = viewGroup.getContext();
        this.unselectedColor = context.getResources().getColor(R.color.blacklight);
        this.selectedColor = context.getResources().getColor(R.color.black);
        return new PresetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PresetViewHolder presetViewHolder = (PresetViewHolder) holder;
        ImageFilters.FilterType type = ImageFilters.FilterType.values()[position];
        Context context = presetViewHolder.itemView.getContext();
        // Rendering runs only on a row's first bind. Rebinding after a scroll reuses the stored
        // bitmap, and cached previews live as long as the adapter.
        if (previews[position] == null) {
            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setFilter(ImageFilters.createFilter(context, type));
            // GPUImage renders synchronously here, so the first bind of each row waits for its
            // filter pass.
            previews[position] = gpuImage.getBitmapWithFilterApplied(bitmap);
        }
        presetViewHolder.preview.setImageBitmap(previews[position]);
        presetViewHolder.name.setText(ImageFilters.filterNames.get(type));
        // Only bound rows are recoloured. After selectedPosition changes, the old and new rows
        // must be rebound for their labels to follow.
        presetViewHolder.name.setTextColor(position == selectedPosition ? selectedColor : unselectedColor);
        // A new handler on every bind carries the position this holder shows now, so a recycled
        // holder never reports its earlier row.
        presetViewHolder.itemView.setOnClickListener(new FilterSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        return ImagePreviewViewModel.ImagePreset.values().length;
    }
}
