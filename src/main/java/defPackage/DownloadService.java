package defPackage;

import com.apollo.downloadlibrary.DownloadServiceBase;

public class DownloadService extends DownloadServiceBase {
}
