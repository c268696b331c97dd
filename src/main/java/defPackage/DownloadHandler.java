package defPackage;

import com.apollo.downloadlibrary.DownloadHandlerBase;

public class DownloadHandler extends DownloadHandlerBase {


}
