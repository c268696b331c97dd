package renvolix;

import com.liulishuo.okdownload.OkDownload;

import java.io.IOException;
import com.liulishuo.okdownload.core.download.DownloadChain;
import com.liulishuo.okdownload.core.interceptor.Interceptor.Connect;

public class FetchInterceptor implements Interceptor.Connect {
    @Override
    public DownloadConnection.Connected intercept(DownloadChain chain) throws IOException {
        OkDownload.with().downloadStrategy().inspectNetworkOnWifi(chain.getTask());
        OkDownload.with().downloadStrategy().inspectNetworkAvailable();
        return chain.getConnectionOrCreate().execute();
    }
}
