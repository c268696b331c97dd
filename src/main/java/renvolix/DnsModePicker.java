package renvolix;

/**
 * FallbackDns's start on its "netch" thread: picks the lookup mode from the experiment config
 * (FallbackDns.pickRandomMode), as its delayed task (TaskRunner2 kind 26) picks it again 3 s later.
 */
public final class DnsModePicker implements Runnable {
    public final FallbackDns dns;

    public DnsModePicker(FallbackDns dns) {
        this.dns = dns;
    }

    @Override
    public final void run() {
        FallbackDns.pickRandomMode(this.dns);
    }
}
