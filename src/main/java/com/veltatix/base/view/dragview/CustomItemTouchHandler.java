package com.veltatix.base.view.dragview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CustomItemTouchHandler extends ItemTouchHelper.Callback {
    ItemTouchAdapterImpl adapter;
    private int lastToPosition;

    public CustomItemTouchHandler(ItemTouchAdapterImpl adapter) {
        this.adapter = adapter;
    }

    public boolean moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return false;
        }


        if (lastToPosition == toPosition) {
            return false;
        }
        lastToPosition = toPosition;


        if (fromPosition >= 1 && fromPosition <= adapter.getItemCount() - 1
                && toPosition >= 1 && toPosition <= adapter.getItemCount() - 1) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    adapter.swapItems(i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    adapter.swapItems(i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.canDrag();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float alpha = 1.0f - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return false;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder source, int direction) {
        adapter.notifyItemRemoved(source.getAdapterPosition());
    }

    /**
     * 数据交换
     */
    public static abstract class ItemTouchAdapterImpl extends RecyclerView.Adapter {

        public abstract void swapItems(int fromPosition, int toPosition);

        protected boolean canDrag() {
            return true;
        }
    }
}
