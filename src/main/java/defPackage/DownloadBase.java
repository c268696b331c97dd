package defPackage;

import com.apollo.downloadlibrary.DownloadComponent;

public class DownloadBase extends DownloadComponent {

}
