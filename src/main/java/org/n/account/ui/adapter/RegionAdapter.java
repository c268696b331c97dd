/*
 * Shows a list of RegionInfo items in a RecyclerView using a single row layout. Each bound row
 * displays the region name and gets a RegionSelectClickListener built from the adapter, the
 * position and the item. The context and regions fields must be set before the list is shown,
 * because onCreateViewHolder inflates with context and binding indexes regions.
 */
package org.n.account.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;

import renvolix.RegionInfo;
import renvolix.RegionSelectClickListener;
import renvolix.ObjectHolder2;
import renvolix.RegionViewHolder;

import java.util.ArrayList;

public class RegionAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList regions;
    public ObjectHolder2 selectListener;


    @Override
    public final int getItemCount() {
        return regions == null ? 0 : regions.size();
    }

    @Override
    public final int getItemViewType(int position) {

        // Every row reports the same view type, so onCreateViewHolder ignores viewType.
        return 19;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionInfo info = (RegionInfo) regions.get(position);
        RegionViewHolder iBodyViewHolder = (RegionViewHolder) holder;
        // A null entry in the list is shown as an empty row instead of failing.
        iBodyViewHolder.regionNameView.setText(info == null ? "" : info.name);

        iBodyViewHolder.itemView.setOnClickListener(
                new RegionSelectClickListener(this, position, info));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the context field rather than the parent's context, so it must not be null.
        return new RegionViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_normal_region,
                parent,
                false));
    }


}
