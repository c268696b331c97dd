package renvolix;

import java.io.File;
import java.util.ArrayList;

/**
 * The editor's packaged assets by category (38 caption rich words, 39 caption bubbles, ...): the packages
 * downloaded into the app's files ("assets/<category>/<package file>"), and the asset server's lists and
 * downloads, whose outcome goes to the callback. The server's address is not in the code this build has, so
 * a list request or a download fails as it would offline; packages already on the device are used.
 */
public final class EffectManager {

    /** Hears the list requests and the downloads. */
    public interface Callback {
        void onRequestListFinished(boolean result);

        void onDownloadStart(String key);

        void onDownloadFailed(String key);

        void onDownloadCancel(String key);

        void onDownloadProgress(String key, int progress);

        void onDownloadSuccess(String key, int position);

        void onRequestFailed();
    }

    private static final EffectManager INSTANCE = new EffectManager();
    private Callback callback;

    private EffectManager() {
    }

    public static EffectManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The folder of a category's downloaded packages. */
    public static File getCategoryDir(int category) {
        return new File(AppContext2.getContext().getFilesDir(), "assets/" + category);
    }

    /** Asks the server for a page of the category's list (aspect ratios, page, kind, page size): it fails offline. */
    public void requestAssetList(int category, int ratio, int page, int kind, int pageSize) {
        if (callback != null) {
            callback.onRequestFailed();
        }
    }

    /** The page of the category's list that the last request brought: none, as no request succeeds. */
    public ArrayList<EffectAssetInfo> getAssetList(int category, int ratio, int page, int kind, int pageSize) {
        return new ArrayList<>();
    }

    /** The listed asset of that id, or null. */
    public EffectAssetInfo getAssetInfo(int category, String key) {
        for (EffectAssetInfo info : getAssetList(category, 0, 0, 0, 0)) {
            if (key != null && key.equals(info.key)) {
                return info;
            }
        }
        return null;
    }

    /** Where the category's package file is (or would be) on the device. */
    public String getAssetPath(int category, String packageFile) {
        return new File(getCategoryDir(category), packageFile == null ? "" : packageFile).getPath();
    }

    /** Whether the package file has still to be downloaded (it is not on the device). */
    public boolean needDownload(int category, String packageFile) {
        return packageFile == null || !new File(getAssetPath(category, packageFile)).isFile();
    }

    /** Downloads the asset of that id into the category's folder: it fails offline. */
    public void download(int category, String key) {
        if (callback != null) {
            callback.onDownloadStart(key);
            callback.onDownloadFailed(key);
        }
    }
}
