package renvolix;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.garrilia.story.android.StringDecoder;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.download.DownloadChain;
import com.liulishuo.okdownload.core.interceptor.Interceptor.Connect;

/**
 * Sets up the request headers of a block, connects to the remote and dispatches the connect
 * callbacks.
 */
public class ConnectInterceptor implements Interceptor.Connect {

    private static final String logTag = com.garrilia.story.android.StringDecoder.decode("");

    @Override
    public DownloadConnection.Connected intercept(final DownloadChain chain)
            throws IOException {
        final BreakpointInfo info = chain.getInfo();
        final DownloadConnection request = chain.getConnectionOrCreate();
        final DownloadTask task = chain.getTask();

        Map<String, List<String>> userHeader = task.getHeaderMapFields();
        if (userHeader != null) {
            Util.addUserRequestHeaderField(userHeader, request);
        }

        if (userHeader == null || !userHeader.containsKey(com.garrilia.story.android.StringDecoder.decode(""))) {
            Util.addDefaultRequestHeader(request);
        }

        final int blockIndex = chain.getBlockIndex();
        final BlockInfo blockInfo = info.getBlock(blockIndex);
        if (blockInfo == null) {
            throw new IOException(com.garrilia.story.android.StringDecoder.decode("") + blockIndex);
        }

        final String rangeField =
                com.garrilia.story.android.StringDecoder.decode("") + blockInfo.getRangeLeft() + com.garrilia.story.android.StringDecoder.decode("")
                        + blockInfo.getRangeRight();
        request.addHeader(com.garrilia.story.android.StringDecoder.decode(""), rangeField);
        Util.d(logTag,
                com.garrilia.story.android.StringDecoder.decode("") + task.getId()
                        + com.garrilia.story.android.StringDecoder.decode("") + blockIndex + com.garrilia.story.android.StringDecoder.decode("")
                        + blockInfo.getRangeLeft() + com.garrilia.story.android.StringDecoder.decode("") +
                        blockInfo.getCurrentOffset() + com.garrilia.story.android.StringDecoder.decode(""));

        final String etag = info.getEtag();
        if (!Util.isEmpty((CharSequence) etag)) {
            request.addHeader(com.garrilia.story.android.StringDecoder.decode(""), etag);
        }

        if (chain.getCache().isInterrupted()) throw InterruptException.SIGNAL;

        // callback before connect
        OkDownload.with().callbackDispatcher().dispatch()
                .connectStart(task, blockIndex, request.getRequestProperties());

        final DownloadConnection.Connected responseWrapper = chain.processConnect();

        if (chain.getCache().isInterrupted()) throw InterruptException.SIGNAL;

        // callback after connect
        Map<String, List<String>> headerMap = responseWrapper.getResponseHeaderFields();
        if (headerMap == null) headerMap = new HashMap<>();
        OkDownload.with().callbackDispatcher().dispatch()
                .connectEnd(task, blockIndex, responseWrapper.getResponseCode(), headerMap);

        OkDownload.with().downloadStrategy()
                .resumeAvailableResponseCheck(responseWrapper, blockIndex, info).inspect();

        // determine the response length
        final String lengthFieldKey = com.garrilia.story.android.StringDecoder.decode("");
        final String lengthField = responseWrapper
                .getResponseHeaderField(lengthFieldKey);
        chain.setResponseLength(lengthField != null && lengthField.length() != 0
                ? Util.parseLength(lengthField)
                : Util.parseTotalLength(responseWrapper.getResponseHeaderField(com.garrilia.story.android.StringDecoder.decode("")))
        );

        return responseWrapper;
    }
}
