package renvolix;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The process-wide list of the user's custom stickers, read once from customStickerInfo.json by
 * the custom sticker page; loaded tells that the read was done.
 * It also keeps the editor's asset lists by asset type (4 stickers, 16 compound captions): prepare
 * starts a type's list afresh, setCategory adds the packages bundled in an assets folder, and
 * queryItems hands out a copy.
 */
public final class CustomStickerStore {
    public static final CustomStickerStore INSTANCE = new CustomStickerStore();

    public boolean loaded;
    public ArrayList<FourStringHolder> stickers;
    private Context context;
    private final HashMap<Integer, ArrayList<MediaItem2>> items = new HashMap<>();

    private CustomStickerStore() {
    }

    /** Null without a context. */
    public static CustomStickerStore getInstance(Context context) {
        if (context == null) {
            return null;
        }
        if (INSTANCE.context == null) {
            INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return INSTANCE;
    }

    public void prepare(int type) {
        items.put(type, new ArrayList<>());
    }

    /**
     * Installs each package of the type's suffix found in assets/folder, as StoryAssetManager does
     * for the bundled custom stickers (licence beside it, uuid from the engine), and lists it as a
     * bundled (selected) item; folder/info.txt then names them. A package already listed is skipped.
     */
    public void setCategory(int type, String folder) {
        ArrayList<MediaItem2> list = items.get(type);
        if (list == null) {
            list = new ArrayList<>();
            items.put(type, list);
        }
        String suffix = StoryAssetManager.getAssetSuffix(type);
        String[] names;
        try {
            names = context.getAssets().list(folder);
        } catch (Exception e) {
            return;
        }
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (name == null || !name.toLowerCase().endsWith(suffix)) {
                continue;
            }
            String baseName = name.substring(0, name.lastIndexOf('.'));
            String assetPath = "assets:/" + folder + File.separator + name;
            StoryAsset asset = StoryAssetManager.installAssetPackage(type, assetPath, "assets:/" + folder + File.separator + baseName + ".lic");
            if (asset == null || findItem(list, asset.uuid) != null) {
                continue;
            }
            MediaItem2 item = new MediaItem2();
            item.type = type;
            item.sourcePath = asset.uuid;
            item.title = asset.uuid;
            item.localPath = assetPath;
            item.remotePath = "";
            item.rotation = asset.aspectRatio;
            item.selected = true;
            list.add(item);
        }
        CurveSpeedUtils.loadCurveSpeedFile(context, list, folder + File.separator + "info.txt");
    }

    public ArrayList<MediaItem2> queryItems(int type) {
        ArrayList<MediaItem2> list = items.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private static MediaItem2 findItem(ArrayList<MediaItem2> list, String uuid) {
        for (MediaItem2 item : list) {
            if (item.sourcePath != null && item.sourcePath.equals(uuid)) {
                return item;
            }
        }
        return null;
    }
}
