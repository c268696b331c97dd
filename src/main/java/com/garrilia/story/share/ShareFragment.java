/*
 * Shows one page of share targets as a four-column grid. The page's list arrives through the
 * "data" argument, which onCreate reads into items. onViewCreated then builds a ShareAppAdapter
 * over that list and adds ShareGridInset spacing.
 */
package com.garrilia.story.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FramentAppMoreShareBinding;

import renvolix.CallbackDispatcher;
import renvolix.EmptyCollections;
import renvolix.FragmentField;
import renvolix.MoreShareListBinder;
import renvolix.PropertyReference;
import renvolix.ViewBindingDelegate;

import java.util.ArrayList;
import java.util.List;

public final class ShareFragment extends Fragment {

    public final ViewBindingDelegate bindingDelegate;

    public static final FragmentField[] bindingProperties = {
            new PropertyReference(ShareFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FramentAppMoreShareBinding;")
    };


    /**
     * Starts as an empty list, so a fragment created without arguments still gives the adapter a
     * list to size; onCreate replaces it with the "data" list.
     */
    public Object items;


    /**
     * Set by ShareAppMoreDialog when it builds the pages.
     */
    public CallbackDispatcher itemClickListener;

    public ShareFragment() {
        this.bindingDelegate = new ViewBindingDelegate(this, MoreShareListBinder.BIND_FUNCTION);
        items = EmptyCollections.EMPTY_LIST;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the empty default stays, giving a page with no cells.
        if (arguments != null) {
            ArrayList data = arguments.getParcelableArrayList("data");
            items = data;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frament_app_more_share, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView moreRecyclerView = ((FramentAppMoreShareBinding) bindingDelegate.getValue(this, bindingProperties[0])).moreRecyclerView;
        // Four columns, matching ShareGridInset's spanCount, so its first-row check lines up with
        // the grid's top row.
        moreRecyclerView.setLayoutManager(new GridLayoutManager(moreRecyclerView.getContext(), 4));
        ShareAppAdapter shareAppAdapter = new ShareAppAdapter((List) items);
        // The adapter gets its own CallbackDispatcher bound to this fragment.
        shareAppAdapter.itemClickListener = new CallbackDispatcher(this, 5);
        moreRecyclerView.setAdapter(shareAppAdapter);
        moreRecyclerView.addItemDecoration(new ShareGridInset());
    }

}
