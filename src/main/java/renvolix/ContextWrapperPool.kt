/*
 * Hands out a pooled ProcessorSource view bound to the calling activity. On the first call, when
 * the pool's webViews array is still null, it fills maxPoolSize slots with views built over
 * MutableContextWrappers of this activity. Under poolLock it then takes the first non-null slot
 * and clears it, or builds a new view when every slot is empty. Before returning, it points the
 * view's wrapper at the requesting activity.
 */
package renvolix

import android.app.Activity
import android.content.MutableContextWrapper

object ContextWrapperPool {
    val lock by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Any()
    }

    @JvmStatic
    fun Activity.obtainWrapper(): ProcessorSource {
        val pool = (WebViewFactory.LOCK as Lazy<*>).value as WebViewFactory
        // Fill the pool on first use
        if (pool.webViews == null) {
            val size = pool.maxPoolSize
            pool.maxPoolSize = size
            pool.webViews = arrayOfNulls<ProcessorSource>(size)
            for (i in 0 until size) {
                val stack = pool.webViews
                    ?: throw UninitializedPropertyAccessException("lateinit property sPoolStack has not been initialized")
                stack[i] = WebViewFactory.createWebView(MutableContextWrapper(this))
            }
        }
        // Taking a view and nulling its slot happen together under poolLock, so two callers never
        // receive the same pooled instance. This method never refills a cleared slot.
        return synchronized(pool.poolLock) {
            var webView: ProcessorSource? = null
            val size = pool.maxPoolSize
            for (i in 0 until size) {
                val stack = pool.webViews
                    ?: throw UninitializedPropertyAccessException("lateinit property sPoolStack has not been initialized")
                val pooled = stack[i]
                if (pooled != null) {
                    stack[i] = null
                    webView = pooled
                    break
                }
            }
            // When all slots are already taken, a fresh view is built over a new wrapper of this
            // activity.
            if (webView == null) {
                webView = WebViewFactory.createWebView(MutableContextWrapper(this))!!
            }
            // Rebind the pooled view to the requesting activity
            if (webView.context is MutableContextWrapper) {
                (webView.context as MutableContextWrapper).setBaseContext(this)
            }
            webView
        }
    }
}
