/*
 * Resolves host names by the mode in dnsMode: the default resolver, or one of two fixed resolvers
 * from DnsEndpoints. dnsMode starts at 1. The constructor hands a DnsModePicker to
 * BaseSettings2.runOnThread and posts another task to the main looper after three seconds. In a
 * mode other than 1, a failed lookup is reported as a sampled event and retried through
 * InetAddress.
 */
package renvolix;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class FallbackDns implements LookupService {
    /**
     * Volatile so that a write from pickRandomMode on another thread is seen by later lookups.
     */
    public volatile int dnsMode = 1;
    public final AnalyticsTracker logger;

    public FallbackDns(final MultiTypeHelper helper, final AnalyticsTracker logger) {
        this.logger = logger;
        BaseSettings2.runOnThread(new DnsModePicker(this), "netch");
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner2(this, 26), 3000L);
    }

    public static void pickRandomMode(final FallbackDns dns) {
        SystemClock.elapsedRealtime();
        final int configured = ExperimentConfig.getInt("4PcKuTk", 0);
        final int length = CommonUtils.newIntArrayCopy(3).length;
        // The choice is fixed by the experiment value, not random. This floor-style modulo keeps
        // the index in 0..length-1 even for negative values: with length 3, -1 gives (-1 + 3) % 3
        // = 2 and 4 gives (1 + 3) % 3 = 1.
        final int index = (configured % length + length) % length;
        dns.dnsMode = CommonUtils.newIntArrayCopy(3)[index];
    }

    @Override
    public final List lookup(final String host) {
        try {
            // Read once so the catch block decides by the mode in force when this lookup began.
            final int dnsMode = this.dnsMode;
            try {
                // keeps the checked catch below legal for the compiler
                if (false) {
                    throw (UnknownHostException) null;
                }
                final okhttp3.Dns lookupService;
                // Modes are 1 system, 2 Google, 3 Cloudflare (AnalyticsTracker.logDnsLookup names
                // them), so mode - 1 selects: case 1 Google DNS, case 2 Cloudflare, and anything
                // else the default cache resolver.
                switch (CommonUtils.decrement(this.dnsMode)) {
                    case 1: {
                        lookupService = DnsEndpoints.googleDns;
                        break;
                    }
                    case 2: {
                        lookupService = DnsEndpoints.cloudflareDns;
                        break;
                    }
                    default: {
                        lookupService = LookupService.DEFAULT;
                        break;
                    }
                }
                final List lookup = lookupService.lookup(host);
                this.logger.logDnsLookup(this.dnsMode, host, lookup);
                return lookup;
            }
            catch (UnknownHostException ex) {
                // In mode 1 there is no other resolver to fall back to, so the original exception
                // propagates.
                if (dnsMode == 1) {
                    throw ex;
                }
                final String message = ex.getMessage();
                final Application application = AppHolder.instance.application;
                // The failure event, carrying host and message, is sent only when the sample check
                // passes. The fallback below runs either way.
                if (SampleRangeUtil.isInSampleRange(1)) {
                    final Bundle bundle = CommonUtils6.bundleOf("name_s", "dns_look_fail", "host_s", host);
                    bundle.putString("msg_s", message);
                    AppUtils.sendEvent("xnetch", 84021621, bundle);
                }
                try {
                    // Retries through the platform resolver. A NullPointerException from it is
                    // rewrapped as UnknownHostException with the cause attached, so callers see a
                    // single failure type.
                    final InetAddress[] allByName = InetAddress.getAllByName(host);
                    return kotlin.collections.ArraysKt.toList(allByName);
                }
                catch (NullPointerException ex2) {
                    final UnknownHostException ex3 = new UnknownHostException(StringUtils3.concat(host, "Broken system behaviour for dns lookup of "));
                    ex3.initCause(ex2);
                    throw ex3;
                }
            }
        }
        catch (Throwable thrown) {
            // lookup declares no checked exceptions, so every throwable, including
            // UnknownHostException, leaves through here with its type unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Generic casts are erased at runtime, so this throws the original object without a
        // ClassCastException.
        throw (T) thrown;
    }
}
