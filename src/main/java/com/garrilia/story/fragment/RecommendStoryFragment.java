package com.garrilia.story.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.album.loader.AlbumLoadResult;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.bean.AlbumBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RecommendStoryFragment extends BaseStoryDetailFragment {
    @Override
    public void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    // Reads the story data from the host intent; closes the activity if the intent or list is missing.
    @Override
    public void loadIntentArguments() {
        Intent bundle;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            bundle = null;
        } else {
            bundle = activity.getIntent();
        }
        if (bundle == null) {
            FragmentActivity activity2 = getActivity();
            if (activity2 == null) {
                return;
            }
            activity2.finish();
            return;
        }
        AlbumBean albumBean = (AlbumBean) bundle.getParcelableExtra(StringDecoder.decode(""));
        setAlbumBean(albumBean);
        setPosition(bundle.getIntExtra(StringDecoder.decode(""), -1));
        setItemId(bundle.getLongExtra(StringDecoder.decode(""), -1L));
        ArrayList parcelableArrayListExtra = bundle.getParcelableArrayListExtra(StringDecoder.decode(""));
        Collection collection = parcelableArrayListExtra;
        boolean isEmpty = true;
        if (collection != null && !collection.isEmpty()) {
            isEmpty = false;
        }
        if (isEmpty) {
            FragmentActivity activity3 = getActivity();
            if (activity3 == null) {
                return;
            }
            activity3.finish();
            return;
        }
        setStoryList((List) parcelableArrayListExtra);
    }

    @Override
    public BaseStoryDetailFragment getDetailFragment() {
        return this;
    }

    @Override
    public void onDataLoaded(AlbumLoadResult data, boolean complete) {
    }
}
