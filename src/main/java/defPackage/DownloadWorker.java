package defPackage;

import com.apollo.downloadlibrary.DownloadWorkerBase;

public final class DownloadWorker extends DownloadWorkerBase {
}
