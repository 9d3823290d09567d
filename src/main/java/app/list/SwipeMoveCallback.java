/*
 * ItemTouchHelper callback that lets users long-press to drag rows up or down and swipe them
 * sideways, reporting each move and swipe by adapter position to a SwipeMoveListener.
 * Blocked-requester alias rows can only be swiped. Standard list rows can be dragged and swiped
 * while the list holds more than one item, and any other holder gets no movement. While drawing, a
 * swiped row fades with distance and a dragged row gets the selected background.
 */
package app.list;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import pl.psbank.psbankpl.R;

public final class SwipeMoveCallback extends ItemTouchHelper.Callback {

    public final SwipeMoveListener listener;

    public SwipeMoveCallback(SwipeMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BlockedRequestersAdapter.AliasHolder) {
            return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        // a single item can be neither dragged nor swiped
        if (viewHolder instanceof StandardListAdapter.StandardItemViewHolder) {
            // The count is read on each call, so gestures return once a second item is present.
            return makeMovementFlags(recyclerView.getAdapter().getItemCount() == 1 ? 0 : ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    recyclerView.getAdapter().getItemCount() == 1 ? 0 : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        return 0;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX,
                            float dY, int actionState, boolean isCurrentlyActive) {


        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades linearly with distance: a swipe of half the list width gives alpha 0.5, and a
            // full width gives 0.
            float alpha = 1f - (Math.abs(dX) / recyclerView.getWidth());
            viewHolder.itemView.setAlpha(alpha);
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(recyclerView.getContext(),
                    R.drawable.standard_item_shape_selected));
        }

        // Checked after the drag branch, so on release the ripple background replaces the selected
        // one.
        if (!isCurrentlyActive) {
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(recyclerView.getContext(),
                    R.drawable.standard_item_shape_ripple));
        }

        // The base class applies the dX/dY translation, which makes the row follow the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Returns true for every move, so ItemTouchHelper treats each one as performed; reordering
        // the data is left to the listener.
        listener.onItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Direction is not passed on, so left and right swipes are reported the same way.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    public interface SwipeMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
        void onItemSwiped(int position);
    }
}
