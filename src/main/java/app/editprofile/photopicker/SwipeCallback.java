/*
 * ItemTouchHelper callback that turns drag and swipe gestures into SwipeListener calls with
 * adapter positions. Grids get drag only, and other layouts get vertical drag plus horizontal
 * swipe. A swiped item fades and slides with the finger, and view holders that implement
 * SelectionCallbacks hear when a gesture starts and when their view is cleared.
 */
package app.editprofile.photopicker;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallback extends ItemTouchHelper.Callback {

    public final SwipeListener listener;

    public SwipeCallback(@NonNull final SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull final RecyclerView recyclerView,
                                @NonNull final RecyclerView.ViewHolder viewHolder) {
        // A grid may reorder in all four directions but has swipe flags of 0, so its items can't
        // be swiped away.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(@NonNull final RecyclerView recyclerView,
                          @NonNull final RecyclerView.ViewHolder viewHolder,
                          @NonNull final RecyclerView.ViewHolder target) {
        // Items of different view types never swap; returning false leaves the dragged item where
        // it is.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Either position can be NO_POSITION (-1) while the adapter updates; the listener is then
        // skipped, yet true is still returned.
        if (viewHolder.getAdapterPosition() >= 0 && target.getAdapterPosition() >= 0) {
            listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        return true;
    }

    @Override
    public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        listener.onItemDismissed(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(@Nullable final RecyclerView.ViewHolder viewHolder, final int actionState) {
        // Any drag or swipe start calls onItemSelect; the idle state at the end of a gesture is
        // left to clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof SelectionCallbacks) {
                ((SelectionCallbacks) viewHolder).onItemSelect();
            }
        }
    }

    @Override
    public void clearView(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the full opacity that onChildDraw lowered, so a view swiped partway and
        // released does not stay faded.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof SelectionCallbacks) {
            ((SelectionCallbacks) viewHolder).onItemClear();
        }
    }

    @Override
    public void onChildDraw(@NonNull final Canvas c, @NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder,
                            final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade the item out as it is swiped away
            final float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // For a 400 px wide item moved 100 px either way, alpha is 1 - 100/400 = 0.75; it
            // reaches 0 when the swipe covers the full width.
            viewHolder.itemView.setAlpha(alpha);
            // Swipes set their translation here; every other action state goes to the default
            // drawing below.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
