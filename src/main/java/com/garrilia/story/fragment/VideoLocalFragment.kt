/*
 * Shows the device's local videos in a 3-column grid for picking, with an audio preview.
 * onActivityCreated builds the adapter around an AudioPreviewController that uses the host
 * MusicActivity's ticker as its play indicator. It then starts loader 4 through
 * LocalVideoCollection, whose cursor comes back in onCursorLoaded and is swapped into the adapter.
 * onPause pauses the preview, and onDestroyView stops and releases the player and destroys the
 * same loader.
 */
package com.garrilia.story.fragment

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilia.story.activity.MusicActivity
import com.garrilia.story.album.adapter.ClearCallback
import com.garrilia.story.album.adapter.MusicVideoAdapter
import com.garrilia.story.album.loader.AlbumMediaCollection
import com.garrilia.story.album.loader.LocalVideoCollection
import com.garrilia.story.album.loader.MediaGridInset
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentVideoLocalBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.statistics.logShow
import renvolix.AudioPreviewController
import renvolix.ClickDispatcher
import renvolix.MusicVideoHelper
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.ViewBindingDelegate
import renvolix.AppUtils7
import java.lang.ref.WeakReference

/**
 * 我的本地视频
 */
class VideoLocalFragment : BaseMVPFragment(), AlbumMediaCollection.MediaSelectionCallbacks {
    @JvmField
    var title: String? = null
    @JvmField
    var timestamp: Long = 0
    @JvmField
    var sourceName: String? = null
    @JvmField
    var ancestralInfo: AncestralBean? = null
    @JvmField
    var fromAlbum = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_local
    }

    /**
     * The "from" flag and the "ancestral" parcel decide which show event onResume logs.
     */
    override fun parseArguments(bundle: Bundle) {
        fromAlbum = bundle.getBoolean("from", false)
        ancestralInfo = bundle.getParcelable("ancestral")
    }

    val binding by ViewBindingDelegate(this, FragmentVideoLocalBinding::bind)

    private val localVideoCollection = LocalVideoCollection()
    private var adapter: MusicVideoAdapter? = null

    override fun initPresenters() {
    }

    /**
     * A null cursor empties the grid, the same as clearSelection.
     */
    override fun onCursorLoaded(cursor: Cursor?) {
        if (AppConfig.DEBUG) {
            Log.d("VideoLocalFragment", "onAlbumMediaLoad cursor:$cursor")
        }
        adapter?.swapCursor(cursor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity no adapter is built, and every later use goes through a safe call.
        val activity = activity ?: return

        // The ticker is null unless the host is a MusicActivity.
        val imageView = (activity as? MusicActivity)?.ticker

        adapter = MusicVideoAdapter().apply {
            selection = AudioPreviewController().apply {
                playButton = imageView
                // A finished preview pauses the indicator, as in AudioLocalFragment.
                callback = ClearCallback(this)
            }
            helper = MusicVideoHelper(this@VideoLocalFragment, this)
        }

        this.activity?.let { hostActivity ->
            localVideoCollection.run {
                // Holds the activity weakly, so the collection doesn't keep it alive.
                contextRef = WeakReference(hostActivity)
                val loaderManager = hostActivity.supportLoaderManager
                fragment = this@VideoLocalFragment
                type = 4
                // Loader id 4 must match the destroyLoader(4) in onDestroyView.
                loaderManager?.initLoader(4, null, this)
            }
        }
        val gridExpectedSize = resources.getDimensionPixelSize(R.dimen.media_grid_spacing)

        binding.recyclerView.run {
            adapter = this@VideoLocalFragment.adapter
            // The three columns match the span of 3 given to MediaGridInset.
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(MediaGridInset(3, gridExpectedSize))
        }
        // The import button hands the picked video (the row tap stores it) on: ClickDispatcher 14.
        binding.nextButton.setOnClickListener(ClickDispatcher(this, 14))
    }

    override fun onDestroyView() {
        adapter?.run {
            val player = selection.player
            // Errors from stopping or releasing are swallowed, so teardown always goes on to
            // destroy the loader.
            try {
                player.stop()
                player.release()
            } catch (ignored: Exception) {
            }
        }
        activity?.supportLoaderManager?.destroyLoader(4)
        super.onDestroyView()
    }

    override fun clearSelection() {
        adapter?.swapCursor(null)
    }

    override fun onPause() {
        super.onPause()
        //Stop play
        adapter?.run {
            selection.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every cell when the page returns.
        adapter?.notifyDataSetChanged()
        // Album visits log the album event only when both a context and ancestralInfo exist; any
        // other visit logs pg_music_extract.
        if (fromAlbum) {
            context?.run {
                ancestralInfo?.let {
                    AppUtils7.logShowEvent(this, R.string.statistics_pg_album, it)
                }
            }
        } else {
            logShow("pg_music_extract")
        }
    }
}
