/*
 * Runnable that refreshes the whole template feed adapter from the selector and adapter it was
 * built with.
 */
package renvolix;

import com.garrilia.story.adapter.TemplateFeedAdapter;

public final class RefreshRunnable implements Runnable {
    public final int $registry;
    public final TemplateFeedAdapter adapter;

    @Override
    public final void run() {
        // All three branches do the same full refresh, so every selector value gives the same
        // result.
        switch ($registry) {
            case 0:
                adapter.notifyDataSetChanged();
                break;
            case 1:
                adapter.notifyDataSetChanged();
                break;
            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public RefreshRunnable(TemplateFeedAdapter adapter, int batch, int registry) {
        this.$registry = registry;
        this.adapter = adapter;
    }
}
