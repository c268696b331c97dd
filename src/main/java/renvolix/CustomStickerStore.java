package renvolix;

import java.util.ArrayList;

/**
 * The process-wide list of the user's custom stickers, read once from customStickerInfo.json by
 * the custom sticker page; loaded tells that the read was done.
 */
public final class CustomStickerStore {
    public static final CustomStickerStore INSTANCE = new CustomStickerStore();

    public boolean loaded;
    public ArrayList<FourStringHolder> stickers;

    private CustomStickerStore() {
    }
}
