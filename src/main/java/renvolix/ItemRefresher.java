/*
 * Moves the single selected row of the owner's EditOptionAdapter to a position derived from a
 * float value, refreshing the old and new rows.
 */
package renvolix;

public final class ItemRefresher implements Runnable {
    public final float value;
    public final PopupPresenter owner;

    public ItemRefresher(PopupPresenter presenter, float f) {
        this.owner = presenter;
        this.value = f;
    }

    @Override
    public final void run() {
        EditOptionAdapter adapter = this.owner.adapter;
        // Truncates value × 4 / 50, so 30f gives 2.4, which becomes position 2.
        int progress = (int) (this.value * 1.0f * 4.0f / 50.0f);
        int i = adapter.selectedPosition;
        if (i >= 0) {
            adapter.notifyItemChanged(i);
        }
        adapter.selectedPosition = progress;
        if (progress >= 0 && progress < adapter.items.size()) {
            adapter.notifyItemChanged(progress);
        }
    }
}
