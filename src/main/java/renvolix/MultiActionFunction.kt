/*
 * Packs several unrelated two-argument callbacks into one Function2. The type value chooses the
 * body, and first and second carry the values each body needs. Each call casts them and its two
 * arguments to the types its branch expects, so a mismatched type or argument throws
 * ClassCastException. The branches collect coroutine context elements, update a text item's
 * offsets and timing, update a sticker's timing, open a saved story, load a detail ad, and merge
 * one-time products into a billing product list.
 */
package renvolix

import android.content.Intent
import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.garrilia.story.adapter.MyStoryAdapter
import com.garrilia.story.adapter.StoryDetailAdapter
import com.garrilia.story.bean.ImageSticker
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.MineFragment
import com.garrilia.story.share.MyStoryPlayActivity
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.util.EditStateHolder
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class MultiActionFunction(val type: Int, val first: Any?, val second: Any?) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val elements = first as Array<CoroutineContext?>
                val index = second as IntBox
                val element = p2 as CoroutineContext.Element
                // Fills the array in call order: each call stores p2 at the IntBox's current value
                // and then increments it, so the array must have room for every element; p1 is
                // ignored.
                elements[index.value++] = element
                return
            }
            1 -> {
                val data = first as TextLayoutItem
                val bottomArea = second as MakeStoryBottomArea
                val offsetX2 = p1 as Long
                val offsetY2 = p2 as Long

                // Both offsets are divided by 1000; example: p1 2500 gives offsetX 2.5.
                data.offsetX = offsetX2 / 1000f
                data.offsetY = offsetY2 / 1000f
                // Only the first text sticker whose uuid equals data.text is retimed; with no
                // selected sticker, template or match, the timing is left as is but playback still
                // resets.
                EditStateHolder.INSTANCE.selectedSticker?.template?.textStickers?.find {
                    it.uuid == data.text
                }?.let {
                    // Both values use start.timeScale. Example: offsetX2 1.5, textWidth 4.0 and
                    // timeScale 600 give start 900 and duration 1500.
                    it.timeRange.start.value = (data.offsetX2 * it.timeRange.start.timeScale).toInt()
                    it.timeRange.duration.value = ((data.textWidth - data.offsetX2) * it.timeRange.start.timeScale).toInt()
                }
                EditTextHelper.resetPlayback(bottomArea.videoWindow)
                bottomArea.showTimeOrVolume(false)
                return
            }
            2 -> {
                (first as MakeStoryBottomArea).apply {
                    // Delegates to the sticker helper, with p1 and p2 as the two Long values for
                    // the sticker in second.
                    helper.updateStickerTiming(timelineController, timeline, videoWindow, second as ImageSticker, p1 as Long, p2 as Long)
                }
            }
            3 -> {
                val fragment = first as MineFragment
                val adapter = second as MyStoryAdapter
                val pos = p1 as Int
                val story = p2 as MyStoryData
                logClick("cl_my_story")
                // With no presenter nothing happens, not even the launch.
                fragment.presenter?.apply {
                    // The exported video plays when its file exists. A null or empty path, or a
                    // missing file, shows the loading state and remakes the story.
                    //路径为空或文件不存在的时候，重新制作
                    checkExportedVideo(story) {
                        val intent = Intent(
                            adapter.context,
                            MyStoryPlayActivity::class.java
                        )
                        // The list position and story travel as extras; the result comes back
                        // through the fragment's resultLauncher, and nothing launches if it is
                        // null.
                        intent.putExtra("index", pos)
                        intent.putExtra("my_story_data", story)
                        fragment.resultLauncher?.launch(intent)
                    }
                }
            }
            4 -> {
                val adapter = first as StoryDetailAdapter
                val bean = second as Story
                // Does nothing when no secondaryAdLoader is set.
                adapter.secondaryAdLoader?.invoke(bean)
            }
            else -> {
                //Product 指代IAP的一次性商品
                val presenter = first as SubscriptionPresenter<*>

                @Suppress("UNCHECKED_CAST")
                val skuList = second as List<ProductDetails>

                val billingResult = p1 as BillingResult

                @Suppress("UNCHECKED_CAST")
                val inAppSkuDetails = p2 as List<ProductDetails>?

                if (SubscriptionPresenter.DEBUG) {
                    Log.d(
                        "SubscriptionPresenter",
                        "inapp 可购买的一次性商品获取成功 inAppSkuDetails.size:" + inAppSkuDetails!!.size
                    )
                    Log.d(
                        "SubscriptionPresenter",
                        "inapp billingResult.responseCode:" + billingResult.responseCode
                    )
                    Log.d(
                        "SubscriptionPresenter",
                        "inapp billingResult.debugMessage:" + billingResult.debugMessage
                    )
                    Log.d(
                        "SubscriptionPresenter",
                        "inapp billingResult Thread.currentThread():" + Thread.currentThread()
                    )

                    var index = 0
                    inAppSkuDetails.forEach { productDetails ->
                        Log.d(
                            "SubscriptionPresenter",
                            "inapp 一次性商品,index:" + index + "," + "product" + productDetails
                        )
                        index++
                    }
                }

                // In-app products are appended to skuList itself, which must be an ArrayList; a
                // null or empty list leaves it as is. The two launches differ only in their last
                // argument, 5 or 4.
                if (!inAppSkuDetails.isNullOrEmpty()) {
                    (skuList as ArrayList<ProductDetails>).addAll(inAppSkuDetails)
                    SubscriptionPresenter.launchCoroutine(presenter, ProductListSuspendLambda(presenter, skuList, null, 5))
                } else {
                    SubscriptionPresenter.launchCoroutine(presenter, ProductListSuspendLambda(presenter, skuList, null, 4))
                }
            }
        }
    }
}
