/*
 * Shows search keyword suggestions in a vertical list. initView sets up the RecyclerView with the
 * adapter held by a ScopeHolder. It also sends the list's touches to a TouchDispatcher and its
 * keyword clicks to a MultiCallbackHolder, both built with this fragment. initPresenters attaches
 * a SearchPresenter, and showSuggestions replaces the adapter's keywords with each new result.
 */
package com.garrilia.story.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.activity.SearchActivity;
import com.garrilia.story.adapter.SearchSuggestAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentSearchSuggestBinding;
import com.garrilia.story.base.fragment.BaseMVPFragment;

import renvolix.ConfigArray;
import renvolix.DelegateHolder;
import renvolix.MultiCallbackHolder;
import renvolix.PropertyReference;
import renvolix.ScopeHolder;
import renvolix.SearchPresenter;
import renvolix.SearchSuggestBinder;
import renvolix.SuggestListener;
import renvolix.LockSupplier;
import renvolix.TouchDispatcher;
import renvolix.ViewBindingDelegate;

import java.util.ArrayList;

public final class SearchSuggestFragment extends BaseMVPFragment implements SuggestListener {

    /**
     * Resolves the generated view binding, looked up with delegates[0].
     */
    public final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate(this, SearchSuggestBinder.BINDER);

    public SearchPresenter suggestPresenter;

    /**
     * Supplies the SearchSuggestAdapter through getValue; each use casts the result.
     */
    public final ScopeHolder adapter = new ScopeHolder(new LockSupplier(19));

    public static final ConfigArray[] delegates = new ConfigArray[]{new PropertyReference(SearchSuggestFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentSearchSuggestBinding;")};

    public DelegateHolder extraLoader;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_search_suggest;
    }

    @Override
    public final void initView() {
        RecyclerView it = ((FragmentSearchSuggestBinding) bindingDelegate.getValue(this, delegates[0])).recyclerView;
        it.setLayoutManager(new LinearLayoutManager(it.getContext()));
        it.setAdapter((SearchSuggestAdapter) adapter.getValue());
        ((FragmentSearchSuggestBinding) bindingDelegate.getValue(this, delegates[0])).recyclerView.setOnTouchListener(new TouchDispatcher(this, 8));
        ((SearchSuggestAdapter) adapter.getValue()).keywordClickListener = new MultiCallbackHolder(this);
    }

    @Override
    public final void initPresenters() {
        SearchPresenter suggest = new SearchPresenter(1);
        attachPresenter(suggest);
        suggestPresenter = suggest;
    }

    @Override
    public final void showSuggestions(ArrayList it) {

        if (getActivity() == null) {
            if (SearchActivity.debug) {
                Log.d("search_sugggest_fragment", "finishSuggest fragment no attach activity");
            }
        } else {
            SearchSuggestAdapter suggestAdapter = (SearchSuggestAdapter) adapter.getValue();
            ArrayList mutableList = suggestAdapter.keywords;
            mutableList.clear();
            mutableList.addAll(it);
            suggestAdapter.notifyDataSetChanged();
        }
    }
}
