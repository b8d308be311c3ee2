/*
 * Recycler adapter that shows one row per PhotoFilter constant, with that constant's icon and
 * title, and draws the title at selectedIndex in the darker color. Each bind attaches a
 * FilterClickListener for that row. That listener updates selectedIndex, notifies the
 * FilterSelectionListener and rebinds all rows, which moves the highlight.
 */
package app.imagepreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.dialog.PhotoFilter;

import com.tordatix.helium.R;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; clicks are then ignored by FilterClickListener.
     */
    public FilterSelectionListener listener;
    public int selectedColor;
    /**
     * Index of the highlighted row. It starts at the first filter and is written by
     * FilterClickListener.
     */
    public int selectedIndex = 0;
    public int unselectedColor;

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView preview;
        public TextView name;

        public FilterViewHolder(View view) {
            super(view);
            this.preview = (ImageView) view.findViewById(R.id.filter_preview);
            this.name = (TextView) view.findViewById(R.id.filter_name);
        }
    }

    public interface FilterSelectionListener {
        void onFilterSelected2(int position);
    }

    public FilterAdapter(FilterSelectionListener filterSelectionListener) {
        this.listener = filterSelectionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        // position indexes PhotoFilter.values() directly, so rows follow the enum's declaration
        // order.
        filterViewHolder.preview.setImageResource(PhotoFilter.values()[position].getIconRes());
        filterViewHolder.name.setText(PhotoFilter.values()[position].getTitleRes());
        int i2 = this.selectedIndex;
        if (position == i2) {
            filterViewHolder.name.setTextColor(this.selectedColor);
        } else if (position < i2) {
            filterViewHolder.name.setTextColor(this.unselectedColor);
        } else {
            filterViewHolder.name.setTextColor(this.unselectedColor);
        }
        ((View) filterViewHolder.name.getParent()).setOnClickListener(new FilterClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_filters, viewGroup, false);
        Context context = viewGroup.getContext();
        // The colors are read again for each holder created and stored as color ints, so they are
        // ready before the first bind.
        this.unselectedColor = context.getResources().getColor(R.color.blacklight);
        Context context2 = viewGroup.getContext();
        this.selectedColor = context2.getResources().getColor(R.color.black);
        return new FilterViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return PhotoFilter.values().length;
    }
}
