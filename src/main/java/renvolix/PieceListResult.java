package renvolix;

import java.util.List;

/**
 * The segments of an m3u8 download as MediaUtils.parsePieceList reads them back from the stored
 * piece list.
 */
public final class PieceListResult {
    public final List<M3uEntry> items;

    public PieceListResult(List<M3uEntry> items) {
        this.items = items;
    }
}
