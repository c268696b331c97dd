/*
 * Wraps a download block's connect and fetch steps and records failures in the block's error
 * cache. interceptConnect records any IOException before rethrowing it. interceptFetch loops. It
 * stops with the interrupt signal once the cache holds a failure, and resets and retries the block
 * on a RetryableException. On any other IOException it records the error, queues the block index
 * for retry and rethrows.
 */
package renvolix;

import java.io.IOException;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;

public final class RetryDownloadInterceptor implements ConnectInterceptor, FetchInterceptor {

    @Override
    public long interceptConnect(BlockInfo blockInfo) throws IOException {
        try {
            return blockInfo.connect();
        } catch (IOException e) {
            blockInfo.cache.recordFailure(e);
            throw e;
        }
    }

    @Override
    public com.liulishuo.okdownload.core.connection.DownloadConnection.Connected interceptFetch(BlockInfo blockInfo) throws IOException {
        ErrorCache cache = blockInfo.cache;
        while (true) {
            try {
                if (!cache.hasFailure()) {
                    return blockInfo.fetch();
                }
                throw InterruptedSignal.INTERRUPTED;
            } catch (IOException e) {
                if (!(e instanceof RetryableException)) {
                    cache.recordFailure(e);
                    // The block index is queued on the call so that this block can be retried
                    // later.
                    cache.getCall().retryBlockIndexes.add(Integer.valueOf(blockInfo.blockIndex));
                    throw e;
                }
                // A retryable failure resets the block and tries again.
                blockInfo.retryCount = 1;
                blockInfo.resetBlock();
            }
        }
    }
}
