/*
 * Hosts a story-memory screen: showFilter stores the editor, builds a MakeStoryMemoryFragment into
 * fg_container_memory with callbacks pointing back here, and shows the container.
 * setContentVisible toggles that container and forwards onResume or onPause to the fragment, and
 * back presses close the expert view or container before leaving. showStory opens
 * MakeStoryActivity for a chosen story. The editor and both presenters are torn down in onPause
 * when finishing, and in onDestroy unless arFaceUped is set.
 */
package com.garrilia.story.zennovik

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garrilia.story.BaseApplication
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityMemoryAlbumBinding
import com.garrilia.story.base.net.NetData
import com.garrilia.story.bean.AutoStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryJsonDeserializer
import com.garrilia.story.fragment.MakeStoryMemoryFragment
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.adapter.MemoryAlbumAdapter
import renvolix.FeedbackSubmitter
import renvolix.HostFragment
import renvolix.IntellectPresenter
import com.google.gson.GsonBuilder
import renvolix.LazyTask
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.ResultProvider
import renvolix.StoryCallback4
import renvolix.StoryEditor
import renvolix.StoryTaskRunnable
import com.google.gson.reflect.TypeToken
import renvolix.FragmentExtensionsKt
import kotlin.Lazy
import renvolix.MemoryAlbumBindingFactory

class MemoryAlbumActivity : BaseMakeStoryActivity(), HostFragment, StoryCallback4 {

    /**
     * The binding is created lazily through lazyViewModel with MemoryAlbumBindingFactory.BINDER;
     * since it is typed Any, binding casts it to Lazy and then to ActivityMemoryAlbumBinding on
     * every access.
     */
    val bindingLazy: Any = FragmentExtensionsKt.lazyViewModel(this, MemoryAlbumBindingFactory.BINDER)

    val binding
        get() = (bindingLazy as Lazy<*>).value as ActivityMemoryAlbumBinding

    @JvmField
    var memoryPresenter: FeedbackSubmitter? = null

    @JvmField
    var albumPresenter: IntellectPresenter? = null

    @JvmField
    var storyTask: StoryEditor? = null

    /**
     * Holds the fragment last committed by showFilter, or null before that; setContentVisible
     * forwards lifecycle calls to it.
     */
    @JvmField
    var memoryFragment: MakeStoryMemoryFragment? = null

    @JvmField
    var fromSource: String? = null

    init {
        MemoryAlbumAdapter()
    }

    override fun getLayoutId() = R.layout.activity_memory_album

    override fun setupImmersionBar() {
        super.setupImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.theme_black)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * May be null. It is passed unchanged to the fragment's "from" argument and to
     * AncestralBean.label.
     */
    override fun handleIntent(intent: Intent, isNewIntent: Boolean) {
        fromSource = intent.getStringExtra("from")
    }

    override fun initView() {
        finish()
    }

    override fun showFilter(storyEditor: StoryEditor) {
        // storyTask is set before setContentVisible so the recall_result log uses the new template
        // id; at that call memoryFragment still holds the previous fragment or null, because the
        // new one is stored only at the end.
        this.storyTask = storyEditor
        val storyId = storyEditor.storyTemplate?.id?.toString()
        setContentVisible(true)

        val storyMemoryFragment = MakeStoryMemoryFragment()
        storyMemoryFragment.onReadyCallback = StoryTaskRunnable(storyMemoryFragment, storyEditor, this)
        storyMemoryFragment.musicHandler = ResultProvider(this, 22)
        storyMemoryFragment.editHandler = ResultProvider(this, 22)
        storyMemoryFragment.pendingUpdater = LazyTask(this, 13)

        val bundle = Bundle()
        bundle.putString("from", fromSource)
        storyMemoryFragment.arguments = bundle
        // commitNowAllowingStateLoss attaches the fragment synchronously without throwing if state
        // was already saved, and replace drops any fragment shown before.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fg_container_memory, storyMemoryFragment, "MakeStoryMemoryFragment")
            .commitNowAllowingStateLoss()
        this.memoryFragment = storyMemoryFragment
    }

    override fun showStory(story: Story) {
        // path carries the story id as text, and label carries the source read in handleIntent,
        // which may be null.
        val ancestral = AncestralBean()
        ancestral.name = "auto"
        ancestral.path = story.id.toString()
        ancestral.label = fromSource
        // from_type 12 and request code 108 mark this launch. ancestral name "auto" carries the
        // story id.
        val intent = Intent(this, MakeStoryActivity::class.java)
        intent.putExtra("from_type", 12)
        intent.putExtra("ancestral", ancestral)
        startActivityForResult(intent, 108)
    }

    override fun createPresenters() {
        memoryPresenter = FeedbackSubmitter()
        val gson = GsonBuilder().registerTypeAdapter(
            Story::class.java, StoryJsonDeserializer(BaseApplication.instance)
        ).setLenient().create()
        val type = TypeToken.getParameterized(NetData::class.java, AutoStoryData::class.java).type
        attachPresenter(memoryPresenter!!)
        albumPresenter = IntellectPresenter()
        attachPresenter(albumPresenter!!)
    }

    fun setContentVisible(visible: Boolean) {
        // Showing resumes the fragment and logs a recall_result show with the template id, null
        // when there is no editor or template; hiding only pauses the fragment.
        binding.container.setVisibility(if (visible) View.VISIBLE else View.GONE)
        if (visible) {
            memoryFragment?.onResume()
            val templateId = storyTask?.storyTemplate?.id?.toString()
            logShow("recall_result", null, templateId)
        } else {
            memoryFragment?.onPause()
        }
    }

    override fun onBackPressed() {
        // While the container is visible, back is consumed in two steps: an open expert view gets
        // its stop dialog, otherwise the container is hidden. Only a hidden container lets the
        // default back handling run.
        if (binding.container.getVisibility() == View.VISIBLE) {
            val fragment = memoryFragment
            if (fragment != null && fragment.binding.expertView.getVisibility() == View.VISIBLE) {
                fragment.binding.expertView.showStopDialog()
                return
            }
            setContentVisible(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Teardown runs here only when finishing: prepare, release and refresh on the editor in
        // that order, then both presenters are released.
        if (isFinishing) {
            storyTask?.prepare()
            storyTask?.release()
            storyTask?.refresh()
            memoryPresenter?.release()
            albumPresenter?.release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same teardown runs on destroy unless arFaceUped, a base-class flag, is set.
        if (!arFaceUped) {
            storyTask?.prepare()
            storyTask?.release()
            storyTask?.refresh()
            memoryPresenter?.release()
            albumPresenter?.release()
        }
    }

    companion object {

        const val initialFlag = 0

    }

}
