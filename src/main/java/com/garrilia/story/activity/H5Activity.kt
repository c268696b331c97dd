/*
 * Shows a web page in an embedded WebView and lets the page's scripts call native code. initView
 * links a holder and a bridge to each other, wraps the WebView's clients, adds the `_nativeWindow`
 * JavaScript interface, fills the plugin registry and then loads the url that handleIntent took
 * from the launch intent. The page's requests come back as EventBus events on the main thread. The
 * onMessageEvent overloads update award and VIP totals in MmkvStore and answer the pending
 * "useAward" callback kept in CacheConstants.DEFAULT_CACHE. When the page is finishing or
 * destroyed, the holder is released and that callback map is cleared.
 */
package com.garrilia.story.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityH5Binding
import com.garrilia.story.base.activity.BaseActivity
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.dialog.ShareBottomDialog
import com.garrilia.story.statistics.logShow
import renvolix.ActivityH5Binder
import renvolix.PluginHost
import renvolix.AccountBridge
import renvolix.BridgeNetworkListener
import renvolix.AnalyticsStore
import org.greenrobot.eventbus.EventBus
import renvolix.AppHolder
import renvolix.ZennoVikPlugin
import renvolix.AwardJsonUtil
import renvolix.BasePlugin
import renvolix.FragmentExtensionsKt
import kotlin.Lazy
import renvolix.ParamFunction
import renvolix.BridgeChromeClient
import renvolix.BridgeWebViewClient
import renvolix.ClickDispatchListener
import renvolix.DefaultJsHandler
import org.greenrobot.eventbus.Subscribe
import renvolix.ContextHolder
import renvolix.H5AwardList
import renvolix.H5AwardState
import renvolix.HalloweenAward
import renvolix.WebViewHolder2
import renvolix.PluginCallback
import renvolix.WebCallback
import renvolix.CacheConstants
import renvolix.PluginResult
import com.google.gson.Gson
import renvolix.MessageEvent
import renvolix.MmkvStore
import renvolix.StoryWrapper
import renvolix.NativeWindowInterface
import renvolix.TaskDispatcher
import renvolix.NetworkChangeReceiver
import renvolix.ObjectHolder
import androidx.core.content.ContextCompat
import renvolix.KeyValuePair
import renvolix.NetworkAdHelper
import renvolix.DispatchCallback
import renvolix.FontInfo
import renvolix.SubHelper
import renvolix.ServiceDispatcher
import renvolix.SolrirelChromeClient
import renvolix.TextHelper
import renvolix.WebViewHolder
import org.greenrobot.eventbus.ThreadMode
import org.n.activity.ActivityWebView
import org.solrirel.libexportedwebview.webview.DefaultBrowserCallback
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class H5Activity : BaseActivity() {
    /**
     * Lazily built view binding, typed as Any; every use casts it to Lazy and then to
     * ActivityH5Binding before reaching a view.
     */
    @JvmField
    val binding: Any = FragmentExtensionsKt.lazyViewModel(this, ActivityH5Binder.INSTANCE)
    /**
     * Stays empty when the intent has no "url" extra, because handleIntent then returns before
     * assigning it.
     */
    var url : String = ""
    /**
     * Assigned only at the end of initView; until then it is null, so onPause and onDestroy skip
     * release.
     */
    var pluginManager: WebViewHolder?=null

    companion object{
        @JvmField
        val debug = AppConfig.DEBUG
    }

    override fun getLayoutId(): Int =R.layout.activity_h5

    override fun handleIntent(intent: Intent, newIntent: Boolean) {
        val url :String =intent.getStringExtra("url") ?: return
        this@H5Activity.url = url
    }

    override fun initView() {
        val binding = this.binding
        ((binding as Lazy<*>).value as ActivityH5Binding).clBack.setOnClickListener(ClickDispatchListener(this, 14))
        val webView: ActivityWebView = (binding.value as ActivityH5Binding).awv.getWebView()
        webView.setBrowserCallback(DefaultBrowserCallback())
        // Set through the class rather than through the holder, so whichever H5Activity runs
        // initView last is the one the account bridge points at.
        AccountBridge.mAccountPluginProxy = ContextHolder(this@H5Activity)
        val holder = WebViewHolder()
        holder.webViewClient = null
        holder.webChromeClient = null
        // Collects plugin entries only until the registry is filled below; after that the list is
        // cleared and set to null.
        holder.entries = ArrayList<Any?>(20)
        holder.webView = webView
        holder.activityRef = WeakReference(this@H5Activity)
        holder.webViewClient = webView.solrirelWebViewCient
        holder.webChromeClient = SolrirelChromeClient(this@H5Activity, 0)
        // Each call adds one entry pairing a plugin class with a name; the entries are copied into
        // the registry's client map, keyed by each entry's key.
        holder.addEntry(AccountBridge::class.java, "Account")
        holder.addEntry(ZennoVikPlugin::class.java, "Zennovik")
        val newBridge = WebViewHolder2()
        newBridge.scheduler = null
        newBridge.cache = HashMap<Any, Any>()
        newBridge.timestamp = 0L
        newBridge.session = TaskDispatcher(14)
        holder.bridge = newBridge
        val registry = NetworkAdHelper(13, false)
        registry.primary = LinkedHashMap<String, Any>()
        registry.client = LinkedHashMap<String, Any>()
        holder.jsRegistry = registry
        // Holder and bridge now point at each other; the bridge reads the original clients and the
        // context back through loader.
        val bridge = holder.bridge
        bridge.loader = holder
        val holderWebView = holder.webView
        bridge.webView = holderWebView
        if (holderWebView != null) {
            // A failure while changing settings is swallowed, so initView continues and the page
            // still loads, only without these settings.
            try {
                val settings = holderWebView.settings
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
            } catch (e: Exception) {
            }
        }
        // wrap the holder's clients so the bridge sees page events first
        val chromeClient: WebChromeClient? = bridge.loader.webChromeClient
        val bridgeChromeClient = BridgeChromeClient()
        // The SolrirelChromeClient set on the holder earlier is handed to the bridge client as its
        // delegate.
        bridgeChromeClient.delegate = chromeClient
        bridgeChromeClient.bridge = bridge
        val chromeTarget = bridge.webView
        if (chromeTarget != null) {
            chromeTarget.setWebChromeClient(bridgeChromeClient)
        }
        val viewClient: WebViewClient? = bridge.loader.webViewClient
        val bridgeViewClient = BridgeWebViewClient(bridge, viewClient)
        val clientTarget = bridge.webView
        if (clientTarget != null) {
            clientTarget.setWebViewClient(bridgeViewClient)
        }
        // The bridge and the registry share this one chain object, which starts with a single
        // DefaultJsHandler.
        val chain = WebCallback(bridge)
        bridge.callback = chain
        val defaultHandler = DefaultJsHandler()
        (chain.handlers as ArrayList<Any>).add(defaultHandler)
        registry.callbackChain = bridge.callback
        val dispatcher = StoryWrapper(5, false)
        dispatcher.source = registry
        bridge.scheduler = dispatcher
        val interfaceTarget = bridge.webView
        val nativeInterface = NativeWindowInterface(dispatcher)
        if (interfaceTarget != null) {
            // Page scripts reach the dispatcher as window._nativeWindow; WebView exposes an added
            // interface to pages loaded after the call, so this must come before loadUrl.
            interfaceTarget.addJavascriptInterface(nativeInterface, "_nativeWindow")
        }
        // listen for connectivity changes only when the permission is granted
        if (bridge.loader.getContext() != null && ContextCompat.checkSelfPermission(bridge.loader.getContext()!!, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            // Reached only when checkSelfPermission returned 0, which is
            // PackageManager.PERMISSION_GRANTED. The receiver is registered on the application
            // context, and watcher keeps both the receiver and the listener.
            val context: Context = bridge.loader.getContext()!!
            val watcher = bridge.session
            val listener = BridgeNetworkListener(bridge)
            watcher.payload = NetworkChangeReceiver(watcher)
            watcher.target = listener
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            context.applicationContext.registerReceiver(watcher.payload as NetworkChangeReceiver, filter)
        }
        // Without a context, no plugins are registered, but the page is still loaded at the end.
        if (holder.getContext() != null) {
            val pluginRegistry = holder.jsRegistry
            val applicationContext = holder.getContext()!!.applicationContext
            val entries = holder.entries
            pluginRegistry.third = applicationContext
            // createInstanceByName makes each plugin with its host's config; this page's plugins read none.
            pluginRegistry.fourth = PluginHost()
            // If createInstanceByName returns null, primary gets no "BasePlugin" key.
            val basePlugin = pluginRegistry.createInstanceByName(BasePlugin::class.java.name)
            if (basePlugin != null) {
                (pluginRegistry.primary as LinkedHashMap<String, Any>)["BasePlugin"] = basePlugin
            }
            // A duplicate key overwrites the earlier entry but keeps its first position in the
            // LinkedHashMap. "Account" then "Zennovik" give two entries in that order.
            if (entries != null && entries.size > 0) {
                val size = entries.size
                var i = 0
                while (i < size) {
                    val entry = entries[i] as KeyValuePair
                    i++
                    (pluginRegistry.client as LinkedHashMap<String, Any>)[entry.key] = entry
                }
            }
        }
        // Not null here, since it was set to a new list above. Clearing it after the copy leaves
        // the registry holding the entries while the holder drops its list.
        holder.entries!!.clear()
        holder.entries = null
        pluginManager = holder
        // Called last, so the first page already has the bridge clients and the JavaScript
        // interface in place.
        webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister call in onDestroy; the @Subscribe handlers run only between
        // the two.
        EventBus.getDefault().register(this)
        // The "from" extra may be null and is passed on as it is.
        logShow("h5_preview" , intent?.getStringExtra("from"))
        // In right-to-left layouts the back control is mirrored by flipping its horizontal scale.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL){
            ((binding as Lazy<*>).value as ActivityH5Binding).clBack.scaleX = -1f
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release and clearing may already have run in onPause when finishing; here any exception
        // is swallowed so that the EventBus unregister after it still runs.
        try {
            pluginManager?.let {
                it.release()
            }
            (CacheConstants.DEFAULT_CACHE.callbacks as ConcurrentHashMap<*, *>).clear()
        }catch (e:Exception){

        }
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?){
        // Dispatches on type: 12 opens login, 21 uses a saved award whose kind is the Int message,
        // 26 adds invite VIP time. Other types do nothing.
        if (event == null)
            return
        val value = event.message
        val type = event.type
        if (type == 12){
            startActivity(Intent(this , AccountLoginActivity::class.java))
        }else if (type == 21){
            // A message that is not an Int ends handling before storage is read.
            val awardType = (value as? Int) ?: return
            //使用奖励
            val awardStateJson = MmkvStore.getString("h5_award_state")
            val debugLog = AwardJsonUtil.DEBUG
            if (debugLog){
                Log.d("H5_Award" , "useAward saveAwardsJson:$awardStateJson")
                Log.d("H5_Award" , "useAward awardType:$awardType")
            }
            if (awardStateJson.isNullOrEmpty()){
                return
            }
            val gson = Gson()
            // Both a parse failure and a JSON null fall back to an empty list, so the lookups
            // below find nothing.
            val saveAwardsWrapper: H5AwardList = try {
                (gson.fromJson(awardStateJson, H5AwardList::class.java) as H5AwardList?) ?: H5AwardList(arrayListOf())
            }catch (e:Exception){
                H5AwardList(arrayListOf())
            }
            val saveAwards = saveAwardsWrapper.awards
            // For types 2 and 3, only the first saved award of that type with state 1 is taken.
            // Type 2 sets its state to 0, so a repeated event finds no match; type 3 leaves the
            // state as it is.
            if (awardType == 2){
                //halloween 365天VIP使用
                val state: H5AwardState? = saveAwards.firstOrNull {
                    (it as H5AwardState).awardType == awardType && it.state == 1
                } as H5AwardState?
                if (state!=null){
                    //更新会员时长
                    MmkvStore.putValue(MmkvStore.getLong("halloween_activity_vip_total_time", 0L)+ 1000L* 60 * 60 * 24 * 365, "halloween_activity_vip_total_time")
                    //改状态
                    state.state = 0
                    // Before this save, the line above added 365 × 86,400,000 = 31,536,000,000 ms
                    // to the Halloween total. Because the award object lives inside this wrapper,
                    // the saved JSON records it as used.
                    val updateAwardStateJson = gson.toJson(saveAwardsWrapper)
                    MmkvStore.putValue(updateAwardStateJson , "h5_award_state")
                    SubHelper.instance.isVip()
                    // Posted after isVip(), as the invite branch below also does.
                    EventBus.getDefault().post(MessageEvent("" ,  18))
                    //调用回调
                    val json = AwardJsonUtil.toJson(saveAwardsWrapper)
                    if (debugLog){
                        Log.d("H5_Award" , "updateSaveAwardsJson:$updateAwardStateJson")
                        Log.d("H5_Award" , "sendResultJson:$json")
                    }
                    // Code 2, with the award list JSON as its only argument.
                    val result = PluginResult(2 , arrayOf(json))
                    // remove takes the callback out of the shared map, so a pending "useAward"
                    // request is answered at most once; if none is pending, the result is dropped.
                    val callback = (CacheConstants.DEFAULT_CACHE.callbacks as ConcurrentHashMap<String, Any>).remove("useAward") as PluginCallback?
                    if (callback != null) {
                        callback.onResult(result)
                        return
                    }
                }
            }else if (awardType == 3){
                //优惠券使用
                val state: H5AwardState? = saveAwards.firstOrNull {
                    (it as H5AwardState).awardType == awardType && it.state == 1
                } as H5AwardState?
                if (state!=null) {
                    //去订阅页面
                    ServiceDispatcher.startSubscriptionWithFlag(this , "h5_award_discount", null, 12)
                }
            }
        }else if (type == 26){
            //增加会员时长
            val day = value as Int
            // Each unit of day counts as 30 days. For example, day = 2 adds 2 × 2,592,000,000 =
            // 5,184,000,000 ms to the invite total.
            val dayMillis = (1000L* 60 * 60 * 24 * 30)*day
            MmkvStore.putValue(dayMillis+MmkvStore.getLong("invite_user_vip_total_time", 0L),"invite_user_vip_total_time")
            SubHelper.instance.isVip()
            EventBus.getDefault().post(MessageEvent("",18))
            //手动存储领取会员的时间戳 格式：时间戳,时间戳,时间戳 比如 1650268083261,1650268083261,1650268083261
            val receiveVipTimeStampsStr = MmkvStore.getString("receive_one_month_vip_time_stamps")
            // On a first grant, one current-time entry is written per unit of day and the trailing
            // comma is removed. For day = 2 the result is "t,t".
            if (receiveVipTimeStampsStr.isNullOrEmpty()){
                //第一次领取
                val receiveVipTimeSb = StringBuilder()
                for (i in 1..day){
                    receiveVipTimeSb.append(System.currentTimeMillis()).append(",")
                }
                receiveVipTimeSb.deleteCharAt(receiveVipTimeSb.lastIndexOf(","))
                MmkvStore.putValue(receiveVipTimeSb.toString(),"receive_one_month_vip_time_stamps")
            }else{
                // Later grants add each entry with a leading comma, so the stored list stays
                // comma-separated.
                val receiveVipTimeSb = StringBuilder(receiveVipTimeStampsStr)
                for (i in 1..day){
                    receiveVipTimeSb.append(",").append(System.currentTimeMillis())
                }
                MmkvStore.putValue(receiveVipTimeSb.toString(),"receive_one_month_vip_time_stamps")
            }
            //调用回调
            val result = PluginResult(2 , emptyArray<String>())
            val callback = (CacheConstants.DEFAULT_CACHE.callbacks as ConcurrentHashMap<String, Any>).remove("useAward") as PluginCallback?
            if (callback != null) {
                callback.onResult(result)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(hi: HalloweenAward){
        //订阅了会员 奖励会员时长
        var originTotalTime: Long = MmkvStore.getLong("halloween_activity_vip_total_time", 0L)
        when (hi.type){
            2 -> {
                //一年
                originTotalTime += 1000L* 60 * 60 * 24 * 364
            }
            3 -> {
                //一月
                originTotalTime += 1000L* 60 * 60 * 24 * 30
            }
        }
        MmkvStore.putValue(originTotalTime,"halloween_activity_vip_total_time")
    }

    override fun onPause() {
        super.onPause()
        // isFinishing is true when the activity is leaving for good, so the bridge is released
        // here. onDestroy repeats the same steps.
        if (isFinishing){
            pluginManager?.let {
                it.release()
            }
            (CacheConstants.DEFAULT_CACHE.callbacks as ConcurrentHashMap<*, *>).clear()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(UnsupportedEncodingException::class)
    fun onMessageEvent(bi: FontInfo){
        // Number 1 builds a download link whose referrer carries the click id, URL-encoded as
        // UTF-8. Any other number joins first and second on separate lines. The dialog's listener
        // gets the same holder.
        val shareUrl = ObjectHolder(0)
        if (bi.number == 1) {
            val packageName: String = AppHolder.instance.context.packageName
            // Before encoding, a click id abc gives the referrer
            // utm_source=pull_new&utm_content={clientId:abc}.
            val clickIdJson = "{clientId:" + AnalyticsStore.getClickId() + "}"
            val referrer = "utm_source=pull_new&utm_content=$clickIdJson"
            shareUrl.value = "https://act.share-page.example/act/share-template/download.html?id=" + packageName + "&referrer=" + URLEncoder.encode(referrer, "UTF-8")
        } else {
            shareUrl.value = "${bi.first}\n${bi.second}"
        }
        ShareBottomDialog(null).run {
            shareText = shareUrl.value as String
            statSource = bi.third
            shareTargetListener = DispatchCallback(5, this@H5Activity, shareUrl)
            show(supportFragmentManager,ShareBottomDialog::class.java.name)
        }
    }
}
