/*
 * Long-click handler for an item in a selection adapter. It enlarges the item view to 110% in both
 * directions, vibrates for 50 ms, and returns true to consume the event. variant 0 casts the
 * adapter to AutoSelectAdapter and any other value casts it to NormalSelectAdapter; after that,
 * both branches do the same work.
 */
package renvolix;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilia.story.album.adapter.AutoSelectAdapter;
import com.garrilia.story.album.adapter.NormalSelectAdapter;

public final class ItemLongClickListener2 
    implements View.OnLongClickListener 
{

    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;
    /**
     * 0 selects AutoSelectAdapter and any other value selects NormalSelectAdapter. A mismatch with
     * the real adapter type throws ClassCastException on the first long click.
     */
    public final int variant;

    public ItemLongClickListener2(
            final int variant, 
            final BaseQuickAdapter baseQuickAdapter, 
            final BaseViewHolder baseViewHolder)
    {
        this.variant = variant;
        viewHolder = baseViewHolder;
        adapter = baseQuickAdapter;
    }

    @Override
    public final boolean onLongClick(final View view)
    {
        switch (variant)
        {
            case 0:
            {
                BaseQuickAdapter selectAdapter = (AutoSelectAdapter) adapter;
                RecyclerView.ViewHolder holder = viewHolder;
                holder.itemView.setScaleX(1.1F);
                holder.itemView.setScaleY(1.1F);
                Context context = selectAdapter.getContext();
                // Reports the missing adapter context as a Kotlin uninitialized-property error.
                // That call throws, so the throw null after it is never reached.
                if (context == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The service is looked up by name and cast to Vibrator before the 50 ms
                // vibration.
                Object systemService = context.getSystemService("vibrator");
                ((Vibrator) systemService).vibrate(50L);
                break;
            }
            default:
            {
                BaseQuickAdapter selectAdapter = (NormalSelectAdapter) adapter;
                RecyclerView.ViewHolder holder = viewHolder;
                holder.itemView.setScaleX(1.1F);
                holder.itemView.setScaleY(1.1F);
                Context context = selectAdapter.getContext();
                if (context == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Object systemService = context.getSystemService("vibrator");
                ((Vibrator) systemService).vibrate(50L);
                break;
            }
        }
        return true;
    }
}
