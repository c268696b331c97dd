/*
 * Runnable that defers a call to one of two ConfigManager.a overloads with the same two captured
 * values. Which constructor built it decides the mode, and the mode decides the argument order.
 */
package renvolix;

import com.vungle.ads.internal.ConfigManager;

import java.util.Map;

public final class ConfigRunnable implements Runnable {

    public final int mode;
    public final com.vungle.ads.internal.downloader.u downloader;
    public final Map params;

    /**
     * Taking the downloader first sets mode 0, which runs a(downloader, params).
     */
    public ConfigRunnable(com.vungle.ads.internal.downloader.u downloader, Map params) {
        this.mode = 0;
        this.downloader = downloader;
        this.params = params;
    }

    /**
     * Taking params first sets mode 1, which runs a(params, downloader).
     */
    public ConfigRunnable(Map params, com.vungle.ads.internal.downloader.u downloader) {
        this.mode = 1;
        this.params = params;
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: ConfigManager.a(this.downloader, this.params); break;
            default: ConfigManager.a(this.params, this.downloader); break;
        }
    }
}
