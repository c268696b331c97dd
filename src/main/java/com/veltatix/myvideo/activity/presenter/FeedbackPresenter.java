package com.veltatix.myvideo.activity.presenter;

import android.text.TextUtils;
import android.util.Base64;

import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.base.model.Presenter;
import com.veltatix.myvideo.bean.TextBundle;
import com.garrilia.story.android.StringDecoder;

import renvolix.DownloadEvents;
import renvolix.FeedbackView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class FeedbackPresenter extends Presenter<FeedbackView> {

    /**
     * Base64编码后使用gzip进行压缩
     */
    private String encodeFeedback(String feedback) {
        String rawString = Base64.encodeToString(DownloadEvents.toBytes(feedback), Base64.NO_CLOSE);
        return gzipCompress(rawString);
    }

    /**
     * 对字符串进行gzip压缩
     */
    private String gzipCompress(String src) {
        if (src == null || src.length() <= 0) {
            return src;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gOut = null;
        try {
            gOut = new GZIPOutputStream(out);
            gOut.write(src.getBytes());
            gOut.close();
            return out.toString(StringDecoder.decode(""));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void submitFeedback(String title, String subtitle, String feedback) {
        TextBundle arguments = new TextBundle();
        arguments.title = title;
        arguments.subtitle = subtitle;
        if (!TextUtils.isEmpty(feedback)) {
            arguments.tag = encodeFeedback(feedback);
        }
        NvsStreamingContext.SdkVersion sdkVersion = NvsStreamingContext.getInstance()
                .getSdkVersion();


        arguments.body = sdkVersion.majorVersion + StringDecoder.decode("") + sdkVersion.minorVersion +
                StringDecoder.decode("") + sdkVersion.revisionNumber;
    }
}
