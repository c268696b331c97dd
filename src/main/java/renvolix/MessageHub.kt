package renvolix

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import org.cc.component.CCService
import com.garrilia.story.android.StringDecoder as TextCodec

@SuppressLint("StaticFieldLeak")
object MessageHub {

    @JvmField
    var instance: MessageHandler? = null

    @JvmField
    var state: HubState? = null

    @JvmField
    val callbacksByKey = HashMap<String, Any>()

    @JvmField
    val listeners = HashMap<String, HashSet<EventTracker>>()

    @JvmField
    val observers = HashMap<String, HashSet<StringCallback>>()

    @JvmField
    val enabled = AtomicBoolean(false)

    @JvmField
    val started = AtomicBoolean(false)

    @JvmField
    val tags = HashSet<String>()

    @JvmField
    val primaryName: String = TextCodec.decode(byteArrayOf())

    @JvmField
    val secondaryName: String = TextCodec.decode(byteArrayOf())

    @JvmField
    val connectivityAction: String = ConnectivityManager.CONNECTIVITY_ACTION

    @JvmField
    val reservedNames = HashSet<String>()

    @JvmField
    val extraName: String

    @JvmField
    val defaultEnabled = true

    @JvmField
    val defaultVisible = true

    // The hub's server config and helper and its switches, as the config fetchers read them. The
    // start-up code sets none of them, so each keeps its type's default and the fetchers stay off.
    @JvmField
    var config: ServerConfig? = null

    @JvmField
    var helper: ConfigHelper? = null

    @JvmField
    var releaseMode = false

    @JvmField
    var debugMode = false

    @JvmField
    var effective = false

    /** The modules fetched in the first seconds after launch (LaunchConfigTask); later, all tags. */
    @JvmField
    val recentModules = HashSet<String>()

    init {
        // Filled here but never read afterwards
        val collected = HashSet<String>()
        collected.addAll(listOf("", ""))
        collected.addAll(
            listOf(
                "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "",
                "", "", "", "", ""
            )
        )
        reservedNames.addAll(listOf(primaryName, "", secondaryName, "", ""))
        extraName = TextCodec.decode(byteArrayOf())
    }

    @JvmStatic
    fun sendToReceiver(g: UpdateTrigger) {
        if (!started.get()) return
        if (AppHolder.instance.isMainProcess()) {
            sendMessage(g, Calendar.getInstance().get(Calendar.MINUTE))
            return
        }
        val intent = Intent("")
        intent.putExtra("", g)
        val ctx = AppHolder.instance.context
        intent.`package` = ctx.packageName
        try {
            ctx.sendBroadcast(intent)
        } catch (ignore: Throwable) {
        }
    }

    private fun sendMessage(g: UpdateTrigger, minute: Int) {
        instance!!.run {
            var delay = 5000L
            // Near the full and half hour the message is delayed by an extra 2 to 179 seconds
            val cutting =
                ( minute in 0..3
                        || minute in 57..60
                        || minute in 27..33 )
            if (cutting)
                delay += (Random().nextInt(178) + 2) * 1000
            removeMessages(1)
            val msg = obtainMessage(1, g)
            sendMessageDelayed(msg, delay)
        }
    }


    @JvmStatic
    fun dispatch(s: String, params: Map<String, Any?>) {
        synchronized(listeners) {
            listeners[s]?.let {
                it.forEach { c ->
                    c.track(s, params)
                }
            }

            listeners[""]?.let {
                it.forEach { c ->
                    c.track(s, params)
                }
            }
        }
    }

    @JvmStatic
    fun broadcastAction(s: String) {
        val intent = Intent("")
        val ctx = AppHolder.instance.context
        intent.`package` = ctx.packageName
        intent.putExtra("", s)
        try {
            ctx.sendBroadcast(intent)
        } catch (ignore: Throwable) {
        }
    }

    @JvmStatic
    fun notifyObservers(s: String) {
        val obs = synchronized(observers) {
            HashSet(observers[s] ?: HashSet<StringCallback>())
        }
        obs.forEach {
            it.onMessage(s)
        }
        val fobs = synchronized(observers) {
            HashSet(observers[""] ?: HashSet<StringCallback>())
        }
        fobs.forEach {
            it.onMessage(s)
        }
    }

    @JvmStatic
    fun startServiceWithTags(vararg tags: String) {
        if (AppHolder.instance.isMainProcess()) {
            synchronized(MessageHub.tags) {
                tags.forEach {
                    MessageHub.tags.add(it.lowercase(Locale.US))
                }
            }
            return
        }
        val intent = Intent("")
        @Suppress("UNCHECKED_CAST")
        intent.putExtra("", tags as Array<String>)
        val ctx = AppHolder.instance.context
        intent.setClass(ctx, CCService::class.java)
        try {
            ctx.startService(intent)
        } catch (ignore: Exception) {
        }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun getOrCreateComponent(
        c: Class<out CooldownChecker>,
        create: Boolean
    ): CooldownChecker? {
        val handler = instance
        if (handler != null) {
            return handler.modules.find {
                it.javaClass == c
            }
        }
        if (create) {
            val ctx = AppHolder.instance.context
            val ctor = c.getConstructor(Context::class.java)
            return ctor.newInstance(ctx)
        }
        return null
    }

}
