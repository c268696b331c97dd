package com.selnovel.mobileads.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.selnovel.mobileads.common.external.DEBUG
import com.selnovel.mobileads.common.external.SDK_NAME
import com.selnovel.mobileads.common.network.entity.AdOrder
import com.selnovel.mobileads.common.network.entity.AthenaAdSource
import com.selnovel.mobileads.ui.listener.FastClickListener
import com.bumptech.glide.Glide
import com.garrilia.story.android.StringResolver

object AdViewRenderHelper{

    private val TAG = StringResolver.resolve("KSJs")

    /**
     * 添加CTA按钮
     * @param button Button
     * @param ctaText String?
     * @param onClickListener Function0<Unit>
     */
    @JvmStatic
    fun addCallToActionBtn(button: Button?, ctaText: String?, onClickListener: () -> Unit) {
        if (button == null) return
        button.text = if (TextUtils.isEmpty(ctaText)) StringResolver.resolve("") else ctaText
    }

    /**
     * 添加图片的View
     * @param context Context?
     * @param mainImageView ImageView?
     * @param url String
     */
    @JvmStatic
    fun addImageView(context: Context?, mainImageView: ImageView?, url: String){
        if (context == null) return
        if (mainImageView == null) return
        if (TextUtils.isEmpty(url)) {
            if (DEBUG) Log.d(TAG, StringResolver.resolve("IjJ8ci5tMiEic2oqIWwpLzBuKlM="))
            return
        }
        if (context is Activity) {
            Glide.with(context).load(url).into(mainImageView)
        } else {
            Glide.with(context).load(url).into(mainImageView)
        }
    }

    /**
     * 添加图文广告
     * @param container ViewGroup?
     * @param mainImageView ImageView?
     * @param url String
     * @param onClickListener Function0<Unit>
     */
    @JvmStatic
    fun addMainViewAndClick(
            container: ViewGroup?,
            mainImageView: ImageView?,
            url: String,
            onClickListener: () -> Unit
    ) {
        if (mainImageView == null || container == null) return
        addImageView(container.context, mainImageView, url)
        container.removeAllViews()
        container.addView(mainImageView)
        mainImageView.setOnClickListener(FastClickListener {
            onClickListener.invoke()
        })
    }

    /**
     * 添加TextView
     * @param textView TextView?
     * @param text String?
     */
    @JvmStatic
    fun addTextView(textView: TextView?, text: String?) {
        if (textView == null) return
        textView.text = null
        if (TextUtils.isEmpty(text)) {
            if (DEBUG) Log.d(TAG, StringResolver.resolve("lM3yldHPy87jmc/3ggM98w=="))
            return
        }
        textView.text = text
    }

    /**
     * 获取组件中的元素
     * @param viewGroup ViewGroup
     * @return List<View>
     */
    @JvmStatic
    fun getViews(viewGroup: ViewGroup): List<View> {
        return (0 until viewGroup.childCount)
                .map {
                    viewGroup.getChildAt(it)
                }
    }

    /**
     * 获取广告源
     * @param adOrder AdOrder
     * @param onBlock Function1<[@kotlin.ParameterName] AthenaAdSource, Unit>
     * @return Boolean
     */
    @JvmStatic
    fun hasAdAdSource(
            adOrder: AdOrder,
            onBlock: (athenaAd: AthenaAdSource) -> Unit
    ): Boolean {
        val adSources = adOrder.athenaAdSources
        if (adSources.isEmpty()) return false
        val athenaAdSource = adSources[0] ?: return false
        onBlock.invoke(athenaAdSource)
        return true
    }

    /**
     * 点击广告view容器里面的所有view
     * @param views ArrayList<View>
     * @param onClickListener Function0<Unit>
     */
    @JvmStatic
    fun renderNativeViewClick(views: ArrayList<View>, onClickListener: () -> Unit) {
        if (views.isEmpty()) return

        views.map {
            it.setOnClickListener(FastClickListener {
                onClickListener.invoke()
            })
        }
    }

    /**
     * 点击广告view容器里面的所有view
     * @param banner ViewGroup
     * @param except View?
     * @param onClickListener Function0<Unit>
     */
    @JvmStatic
    fun renderViewClick(
            banner: ViewGroup,
            except: View? = null,
            onClickListener: () -> Unit
    ) {
        val views = getViews(banner)
        if (views.isEmpty()) return
        views.filter { it != except }
                .map {
                    it.setOnClickListener(FastClickListener { v ->
                        onClickListener.invoke()
                        if (DEBUG) Log.d(
                                SDK_NAME,
                                "${StringResolver.resolve("TRsZMwkwAzcUR2o=")}${v.id}${StringResolver.resolve("SVZMXRQjBl9HXw==")}${v.javaClass.name}"
                        )
                    })
                }
    }

}
