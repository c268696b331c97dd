package renvolix;

import android.content.Context;

public class VersionUpdater {

    public static void updateVersion(Context context, String key, int latestVersion, boolean delete) {
        RecordStore store = RecordStore.getInstance(context);
        DownloadInfo2 info = DownloadStore.loadInfo(context, key);

        if (info.status != latestVersion) {
            info = new DownloadInfo2(key, info.url, latestVersion, info.mimeType,
                    info.errorCode, info.title, info.description, info.packageName, info.notes, info.filePath,
                    info.downloadDir, info.checksum, info.extras, info.cookie, info.referer,
                    info.userAgent, info.contentType, info.signature, info.retryCount, info.createTime);
        }
        RecordStore.Record record = RecordStore.createRecordFrom(key,
                DownloadStore.computeSignature(info), latestVersion);

        if (delete) {
            store.deleteRecord(record);
        } else {
            store.saveRecord(record);
        }
    }
}
