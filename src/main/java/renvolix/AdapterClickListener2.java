package renvolix;

import android.view.View;

import com.garrilia.story.adapter.HomeTopicAdapter;
import com.garrilia.story.adapter.SubGoodsAdapter;
import com.garrilia.story.adapter.TTStoryAdapter;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.share.ShareAppAdapter;
import com.garrilia.story.share.ShareVideoAdapter;
import com.veltatix.myvideo.fragment.TransitionAdapter;
import com.veltatix.myvideo.view.CuttingRationAdapter;

/**
 * Row click listener shared by several lists; kind selects the list and what owner is: 5 a topic of
 * HomeTopicAdapter (its item click listener gets the position), 7 an entry of ShareVideoAdapter
 * (its listener gets the ShareVideoBean at the position), 2 a ratio tile of CuttingRationAdapter (its menu
 * selects it), 6 an app of ShareAppAdapter (its item click listener gets the AppResolveInfo), 8 a product
 * of SubGoodsAdapter (it becomes the selected row and its listener shows it), 9 a card of TTStoryAdapter
 * and 10 a transition of TransitionAdapter (their item click listeners get the position), 11 the
 * first-export button of VideoShareView (position holds the experiment value that its callback gets).
 */
public final class AdapterClickListener2 implements View.OnClickListener {
    public final Object owner;
    public final Object holder;
    public final int position;
    public final int kind;

    public AdapterClickListener2(Object owner, int position, int kind) {
        this(owner, null, position, kind);
    }

    public AdapterClickListener2(Object owner, Object holder, int position, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                BaseAdapter.OnItemClickListener listener = ((HomeTopicAdapter) this.owner).listener;
                if (listener != null) {
                    listener.onItemClick(this.position);
                }
                return;
            }
            case 2:
                ((CuttingRationAdapter) this.owner).menu.selectRatio(this.position);
                return;
            case 7: {
                ShareVideoAdapter adapter = (ShareVideoAdapter) this.owner;
                ParamFunction listener = adapter.listener;
                if (listener != null) {
                    listener.invoke(adapter.items.get(this.position));
                }
                return;
            }
            case 6: {
                ShareAppAdapter adapter = (ShareAppAdapter) this.owner;
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.invoke(adapter.items.get(this.position));
                }
                return;
            }
            case 8: {
                SubGoodsAdapter adapter = (SubGoodsAdapter) this.owner;
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    adapter.listener.onProductDetailsLoaded(adapter.products.get(this.position));
                }
                return;
            }
            case 9: {
                BaseAdapter.OnItemClickListener listener = ((TTStoryAdapter) this.owner).listener;
                if (listener != null) {
                    listener.onItemClick(this.position);
                }
                return;
            }
            case 10: {
                TransitionAdapter adapter = (TransitionAdapter) this.owner;
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.invoke(this.position);
                }
                return;
            }
            case 11: {
                ParamFunction listener = ((VideoShareView) this.owner).onFirstExportBtnClick;
                if (listener != null) {
                    listener.invoke(this.position);
                }
                return;
            }
            default:
                return;
        }
    }
}
