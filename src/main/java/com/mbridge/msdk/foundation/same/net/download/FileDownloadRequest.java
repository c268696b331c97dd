package com.mbridge.msdk.foundation.same.net.download;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.Request;
import com.mbridge.msdk.foundation.same.net.ResponseDelivery;
import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.mbridge.msdk.foundation.same.net.cache.HeaderUtils;
import com.mbridge.msdk.foundation.same.net.execute.HttpConnection;
import com.mbridge.msdk.foundation.same.net.execute.NetworkResponse;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

/**
 * 下载封装文件
 *
 */
public class FileDownloadRequest extends Request<Void> {
    private static final String TAG = FileDownloadRequest.class.getSimpleName();

    private File targetFile;
    private File tempFile;

    public FileDownloadRequest(File targetFile, String url) {
        super(0, url);
        this.targetFile = targetFile;
        this.tempFile = new File(targetFile + StringDecoder.decode(""));
    }

    @Override
    protected final NetResponse<Void> parseNetworkResponse(NetworkResponse response) {
        if (!isCanceled()) {
            if (tempFile.canRead() && tempFile.length() > 0) {
                if (tempFile.renameTo(targetFile)) {
                    return NetResponse.success(null, response);
                } else {
                    return NetResponse.error(new NetError(4, response));
                }
            } else {
                return NetResponse.error(new NetError(4, response));
            }
        }
        return NetResponse.error(new NetError(-2, response));
    }

    @Override
    public final byte[] download(HttpConnection connection, ResponseDelivery responseDelivery) throws IOException {
        long contentLength = 0;
        String contentLengthStr = HeaderUtils.getHeaderValue(connection.getHeaders(), StringDecoder.decode(""));
        if (!TextUtils.isEmpty(contentLengthStr)) {
            contentLength = Long.valueOf(contentLengthStr);
        }
        if (contentLength <= 0) {
            Log2.info(TAG, StringDecoder.decode(""));
        }

        if (contentLength > 0 && targetFile.length() == contentLength) {
            //已下载
            targetFile.renameTo(tempFile);
            responseDelivery.postProgress(this, contentLength, contentLength);
        } else {
            RandomAccessFile fos = new RandomAccessFile(tempFile.getAbsolutePath(), StringDecoder.decode(""));
            fos.setLength(0);

            InputStream is = null;
            try {
                is = connection.getInputStream();
                if(HeaderUtils.isFlagSet(connection.getHeaders()) && !(is instanceof GZIPInputStream)) {
                    is = new GZIPInputStream(is);
                }
                byte[] buffer = new byte[6144];  //6k
                int read;
                long loaded = 0;
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                    loaded += read;
                    responseDelivery.postProgress(this, contentLength, loaded);
                    if (isCanceled()) {
                        // 仅在取消时通知完成
                        responseDelivery.postComplete(this);
                        break;
                    }
                }
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    }catch (Exception e){
                        Log2.d(TAG,e.getMessage());
                    }
                }
                fos.close();
            }
        }

        return null;
    }

    @Override
    public final int getMethod() {
        return 1;
    }
}
