package com.mbridge.msdk.foundation.same.net.cache;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.same.net.pair.NameValuePair;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.StringUtils2;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

/**
 * HTTP/HTTPS请求参数http头处理
 */
public class HeaderUtils {

    private static final String TAG = HeaderUtils.class.getSimpleName();

    /**
     * 获取header中的name对应的value
     */
    public static String getHeaderValue(List<NameValuePair> headers, String targetName) {
        String value = "";
        NameValuePair header = findHeader(headers, targetName);
        if (header != null) {
            return header.getValue();
        }
        return value;
    }

    /**
     * key和value都不为空时添加到请求参数中
     */
    public static void addHeader(RequestParams params, String keyName, String value){
        try{
            if(params != null && !StringUtils2.isEmpty(keyName) && !StringUtils2.isEmpty(value)){
                params.put(keyName,value);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 从参数列表中查询name对应参数头
     */
    private static NameValuePair findHeader(List<NameValuePair> headers, String targetName) {
        if (null != headers) {
            NameValuePair targetHeader;
            for (int i = 0; i < headers.size(); i++) {
                targetHeader = headers.get(i);
                if (null != targetHeader) {
                    if (targetName.equals(targetHeader.getName())) {
                        return targetHeader;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 提取header中value包含指定String flag的结果
     *
     * @param headers http请求头中的header参数列表
     */
    public static boolean isFlagSet(List<NameValuePair> headers) {
        String headValue = HeaderUtils.getHeaderValue(headers, StringDecoder.decode(""));
        return TextUtils.equals(headValue, StringDecoder.decode(""));
    }

    public static String extractParam(List<NameValuePair> headers) {
        String value = StringDecoder.decode("");
        NameValuePair header = findHeader(headers, StringDecoder.decode(""));
        if (header != null) {
            String headerValue = header.getValue();
            if (TextUtils.isEmpty(headerValue)) {
                return value;
            }
            String[] array = headerValue.split(StringDecoder.decode(""));
            for (int i = 1; i < array.length; i++) {
                String[] array1 = array[i].trim().split(StringDecoder.decode(""));
                if (array1.length == 2 && array1[0].equals(StringDecoder.decode(""))) {
                    return array1[1];
                }
            }
            return value;
        }
        return value;

    }

}
