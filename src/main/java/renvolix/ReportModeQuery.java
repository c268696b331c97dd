package renvolix;

/**
 * Branch's per-mode answer to EventFilter's rules (the report mode of Branch.readCacheMode): in
 * mode 0 (every event reported) and mode 1 (only the listed events, all of which these rules
 * govern) each rule lets its event through; mode 2 reports nothing.
 */
public final class ReportModeQuery implements StateQuery {
    public final int mode;

    public ReportModeQuery(int mode) {
        this.mode = mode;
    }

    private boolean reports() {
        return mode != 2;
    }

    @Override
    public boolean isReady() {
        return reports();
    }

    @Override
    public boolean isLive() {
        return reports();
    }

    @Override
    public boolean isSeekable() {
        return reports();
    }

    @Override
    public boolean isLoading() {
        return reports();
    }

    @Override
    public boolean isPaused() {
        return reports();
    }

    @Override
    public boolean isEnded() {
        return reports();
    }
}
