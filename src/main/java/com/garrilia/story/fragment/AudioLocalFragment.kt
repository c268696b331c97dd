/*
 * Lists the device's local audio files in a recycler view with preview playback. onActivityCreated
 * builds a MusicAudioAdapter whose AudioPreviewController uses the host MusicActivity's ticker as
 * its play button, then starts loader 5 with LocalVideoCollection as its callbacks. Loaded cursors
 * come back through onCursorLoaded and are swapped into the adapter. onDestroyView stops and
 * releases the preview player and destroys the same loader id.
 */
package com.garrilia.story.fragment

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.story.activity.MusicActivity
import com.garrilia.story.album.adapter.ClearCallback
import com.garrilia.story.album.adapter.MusicAudioAdapter
import com.garrilia.story.album.loader.AlbumMediaCollection
import com.garrilia.story.album.loader.LocalVideoCollection
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentAudioLocalBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.statistics.logShow
import renvolix.AudioLocalFragmentCallback
import renvolix.AudioPreviewController
import renvolix.ViewBindingDelegate
import java.lang.ref.WeakReference

class AudioLocalFragment : BaseMVPFragment(),
    AlbumMediaCollection.MediaSelectionCallbacks {

    companion object {
        private val DEBUG = AppConfig.DEBUG
    }

    private val binding by ViewBindingDelegate(this, FragmentAudioLocalBinding::bind)

    private var adapter: MusicAudioAdapter? = null

    /**
     * Loader callbacks object; it gets a weak activity reference, this fragment and type 5 before
     * the loader starts.
     */
    private val videoCollection = LocalVideoCollection()

    override fun getLayoutId() = R.layout.fragment_audio_local

    override fun initPresenters() {}

    override fun onCursorLoaded(cursor: Cursor?) {
        if (DEBUG) {
            Log.d("AudioLocalFragment", "onAlbumMediaLoad cursor:$cursor")
        }
        // A null cursor empties the list, the same path clearSelection uses.
        adapter?.swapCursor(cursor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity ?: return
        val ticker =
            (activity as? MusicActivity)?.ticker

        val activityAdapter = MusicAudioAdapter()
        val selection = AudioPreviewController()
        selection.playButton = ticker
        selection.callback = ClearCallback(selection)
        activityAdapter.selection = selection
        activityAdapter.helper = AudioLocalFragmentCallback(this)
        adapter = activityAdapter

        activity?.let { activity ->
            videoCollection.contextRef = WeakReference(activity)
            val loaderManager = activity.supportLoaderManager
            videoCollection.fragment = this
            videoCollection.type = 5
            // Loader id 5 must match the id passed to destroyLoader in onDestroyView.
            loaderManager?.initLoader(
                5, null, videoCollection
            )
        }
        binding.recyclerView.run {
            adapter = activityAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onDestroyView() {
        adapter?.let {
            val player = it.selection.player
            // Exceptions from stopping or releasing are swallowed so the view teardown still
            // completes.
            try {
                player.stop()
                player.release()
            } catch (ignore: Exception) {
            }
        }
        activity?.supportLoaderManager?.destroyLoader(5)
        super.onDestroyView()
    }

    override fun clearSelection() {
        adapter?.swapCursor(null)
    }


    override fun onPause() {
        super.onPause()
        // Pauses any preview playback while the fragment is not in the foreground.
        adapter?.selection?.pause()
    }

    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()

        logShow("pg_music_extract")
    }
}
