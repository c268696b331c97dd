/*
 * Shows the music templates of one category in a pull-to-refresh list and controls preview
 * playback around the fragment lifecycle. parseArguments takes the category id from the "data"
 * bundle entry. The first onResume then launches a MusicTemplateLoader through the attached
 * ListLoader, with a cache key built from that id. bindData replaces the whole list with a new
 * adapter, while appendTemplates adds rows to the current adapter and skips template ids already
 * shown. The show* methods switch the state view, and the adapter's MediaPlayer is paused on pause
 * and stopped and released when the adapter is replaced or the view is destroyed.
 */
package com.garrilia.story.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.activity.MusicActivity;
import com.garrilia.story.adapter.MusicTemplateAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentMusicListBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.MusicCategory;
import com.garrilia.story.bean.MusicTemplate;

import renvolix.AdWrapperContract;
import renvolix.BindingFactory;
import renvolix.ConfigArray;
import renvolix.FragmentRef;
import renvolix.LazyTask;
import renvolix.ListLoader;
import renvolix.LoadState;
import renvolix.MediaListener;
import renvolix.MultiRoleAdapter;
import renvolix.MusicListRefreshListener;
import renvolix.MusicTemplateLoader;
import renvolix.StorageFullException;
import renvolix.CacheKeys2;
import renvolix.PropertyReference;
import renvolix.LogTag;
import okhttp3.internal.http2.StreamResetException;
import com.garrilia.story.widget.DotsLoadingView;
import renvolix.ToastUtils;
import renvolix.ViewBindingDelegate;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

public final class MusicListFragment extends BaseMVPFragment implements AdWrapperContract, MediaListener {

    /**
     * Created and attached in initPresenters; onResume skips the first load if this is still null.
     */
    public ListLoader listLoader;
    /**
     * True until the first onResume starts a load, so coming back to the fragment does not reload
     * the list.
     */
    public boolean needsLoad = true;

    public FragmentRef extraLoader;

    /**
     * Resolves the generated view binding for getBinding, keyed by the property reference in
     * delegates.
     */
    public final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate(this, BindingFactory.DEFAULT);

    /**
     * Null until bindData runs with a MusicActivity host that has a ticker; appendTemplates,
     * onPause and onDestroyView do nothing while it is null.
     */
    public MusicTemplateAdapter adapter;

    /**
     * Gates the debug log lines in parseArguments and bindData.
     */
    public static final boolean debug = AppConfig.DEBUG;
    /**
     * Id of the category to load; 0 when the arguments carry no category or its id is null.
     */
    public long categoryId;
    public static final LogTag limit = new LogTag(20);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_music_list;
    }

    @Override
    public final void initView() {
        // The state view's reload button gets a LazyTask built with this fragment.
        getBinding().stateView.setReloadOnclickListener(new LazyTask(this, 15));
        // Load-more starts enabled and any earlier no-more-data state is cleared; bindData may
        // turn load-more off again.
        getBinding().refreshLayout.setEnableLoadMore(true);
        getBinding().refreshLayout.resetNoMoreData();
        // The same listener type handles both pull-up load-more and pull-down refresh.
        getBinding().refreshLayout.setOnLoadMoreListener(new MusicListRefreshListener(this));
        getBinding().refreshLayout.setOnRefreshListener(new MusicListRefreshListener(this));
    }

    @Override
    public final void parseArguments(Bundle bundle) {
        MusicCategory itemData = bundle.getParcelable("data");
        int category = bundle.getInt("index", 0);
        String category2 = bundle.getString("from");
        String name = itemData != null ? itemData.getClassifyName() : null;
        Long id = itemData != null ? itemData.getClassifyId() : null;
        // The id is unboxed with 0 as fallback, so a missing "data" entry still leaves a usable
        // cache key.
        categoryId = id != null ? id.longValue() : 0;
        if (debug) {
            Log.d("MusicListFragment", "storyList -> id = [" + id + "], name = [" + name + ']');
        }
    }

    @Override
    public final void initPresenters() {
        ListLoader listLoader = new ListLoader();
        attachPresenter(listLoader);
        // onResume reads this field to start the first load.
        this.listLoader = listLoader;
        FragmentRef worker = new FragmentRef();
        attachPresenter(worker);
        this.extraLoader = worker;
    }

    /**
     * Reports a failed load. i is the row to redraw, and any value outside 0 to size-1, such as
     * -1, skips the redraw and only shows the toast.
     */
    public final void showLoadError(Throwable it, int i) {

        if (adapter != null && i > -1 && i < adapter.templates.size()) {
            adapter.notifyItemChanged(i);
        }

        // Timeouts, DNS, connect, socket, stream-reset and TLS failures all map to the network
        // tip. Any other type that is not StorageFullException gets the generic message.
        if (it instanceof SocketTimeoutException ||
                it instanceof StreamResetException ||
                it instanceof UnknownHostException ||
                it instanceof ConnectException ||
                it instanceof SocketException ||
                it instanceof SSLException ||
                it instanceof SSLProtocolException ||
                it instanceof SSLHandshakeException) {
            ToastUtils.showToast(getActivity(), R.string.net_error_tip);
        } else if (it instanceof StorageFullException) {
            ToastUtils.showToast(getActivity(), R.string.sd_card_no_memory);
        } else {
            ToastUtils.showToast(getActivity(), R.string.load_failed);
        }
    }

    public final FragmentMusicListBinding getBinding() {
        // Reads the binding through the delegate, using the single property reference in
        // delegates.
        return (FragmentMusicListBinding) bindingDelegate.getValue(this, delegates[0]);
    }

    @Override
    public final void showNoNet() {
        // Each show* method only sets one LoadState on the state view.
        getBinding().stateView.setLayoutState(LoadState.NO_NET);
    }

    @Override
    public final void showEmpty() {
        getBinding().stateView.setLayoutState(LoadState.EMPTY);
    }

    @Override
    public final void showError() {
        getBinding().stateView.setLayoutState(LoadState.ERROR);
    }

    /**
     * Replaces the list with it. refresh true turns load-more off and false turns it on. The
     * refresh layout is made visible first, but the adapter is only rebuilt when the host is a
     * MusicActivity with a ticker; otherwise the old adapter stays in place.
     */
    public final void bindData(ArrayList<MusicTemplate> it, boolean refresh) {

        if (debug) {
            Log.d("MusicListFragment", "onBindData data:" + it);
        }
        if (getBinding().refreshLayout.getVisibility() != View.VISIBLE) {
            getBinding().refreshLayout.setVisibility(View.VISIBLE);
        }

        FragmentActivity activity = getActivity();

        MusicActivity host = ((activity instanceof MusicActivity) ? (MusicActivity) activity : null);

        if (host != null) {
            DotsLoadingView audioTicker = host.ticker;
            if (audioTicker != null) {
                MusicTemplateAdapter musicTemplateAdapter = this.adapter;
                if (musicTemplateAdapter != null) {
                    MediaPlayer player = musicTemplateAdapter.playController.player;
                    // The old player may already be released; failures are ignored
                    try {
                        player.stop();
                        player.release();
                    } catch (Exception e) {
                    }
                }
                // The old adapter's player has been stopped above before the list is swapped for a
                // new adapter that uses the host's ticker view.
                MusicTemplateAdapter musicTemplateAdapter2 = new MusicTemplateAdapter(it, audioTicker);

                // The new adapter's waveController is a MultiRoleAdapter built with this fragment.
                musicTemplateAdapter2.waveController = new MultiRoleAdapter(this, 15);

                this.adapter = musicTemplateAdapter2;

                if (refresh) {
                    getBinding().refreshLayout.setEnableLoadMore(false);
                } else {
                    getBinding().refreshLayout.setEnableLoadMore(true);
                }

                RecyclerView it2 = getBinding().recyclerView;
                it2.setAdapter(this.adapter);
                // A fresh LinearLayoutManager is set on every bind.
                it2.setLayoutManager(new LinearLayoutManager(it2.getContext()));

            }
        }
    }

    /**
     * Holds the one property reference that both binding lookups use at index 0.
     */
    public static final ConfigArray[] delegates = new ConfigArray[]{new PropertyReference(MusicListFragment.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentMusicListBinding;")};

    /**
     * Adds a page of templates to the current adapter and keeps templateIds and templates in step,
     * so each template id appears once. Does nothing until bindData has created an adapter.
     */
    public final void appendTemplates(ArrayList<MusicTemplate> it, boolean refresh) {

        if (adapter != null) {
            MusicTemplateAdapter templateAdapter = this.adapter;
            HashSet mutableList = templateAdapter.templateIds;
            ArrayList mutableList2 = templateAdapter.templates;
            int size = templateAdapter.templates.size();
            for (MusicTemplate musicTemplate : it) {
                if (!mutableList.contains(musicTemplate.getTemplateId())) {
                    mutableList.add(musicTemplate.getTemplateId());
                    mutableList2.add(musicTemplate);
                }
            }
            // For example, with 10 rows and 4 incoming of which 1 is a duplicate, size2 is 3 and
            // rows are inserted from index 10. When nothing new is added, the whole set is
            // notified.
            int size2 = mutableList2.size() - size;
            if (size2 > 0) {
                templateAdapter.notifyItemRangeInserted(size, size2);
            } else {
                templateAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public final void showData() {
        getBinding().stateView.setLayoutState(LoadState.DATA);
    }


    @Override
    public final void showLoading() {
        getBinding().stateView.setLayoutState(LoadState.LOADING);
    }

    @Override
    public final void onDestroyView() {

        // Releases the preview player, then hands on to super.onDestroyView.
        MusicTemplateAdapter templateAdapter = this.adapter;
        if (templateAdapter != null) {
            MediaPlayer player = templateAdapter.playController.player;
            // The player may already be released; failures are ignored
            try {
                player.stop();
                player.release();
            } catch (Exception e) {
            }
        }
        super.onDestroyView();

    }

    @Override
    public final void onPause() {
        super.onPause();
        MusicTemplateAdapter templateAdapter = this.adapter;
        if (templateAdapter != null) {
            // This only pauses and keeps the player; it is released in onDestroyView or when
            // bindData replaces the adapter.
            templateAdapter.playController.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // needsLoad is cleared before the launch, so even when listLoader is null the load is not
        // retried on a later resume.
        if (needsLoad) {
            needsLoad = false;
            ListLoader listLoader = this.listLoader;
            if (listLoader != null) {
                // The cache key joins the "music_list_key_" prefix with the category id, so each
                // category id gets its own key.
                String key = CacheKeys2.concat(categoryId, "music_list_key_");
                // The loader gets the presenter, the key and the category id; its last argument is
                // null.
                listLoader.launch(new MusicTemplateLoader(listLoader, key, categoryId, null));
            }
        }
    }


}
