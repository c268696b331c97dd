package com.huawei.updatesdk.core.net;

import android.content.Context;

import com.huawei.updatesdk.core.base.log.common.output.Logger2;
import com.huawei.updatesdk.util.io.ByteBuilder;
import com.huawei.updatesdk.util.io.FileUtils;
import com.huawei.updatesdk.core.base.util.network.ProxyHelper;
import com.huawei.updatesdk.service.config.ConfigCodec;
import com.garrilia.story.android.StringDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpRequest {

    private HttpURLConnection connection = null;

    public HttpRequest() {
    }

    private HttpURLConnection openConnection(String urlString, Context context)
        throws IOException, CertificateException, NoSuchAlgorithmException,
        KeyStoreException, KeyManagementException, IllegalAccessException {

        URL url = new URL(urlString);
        Proxy proxy = ProxyHelper.getProxy(context);

        // 检测协议
        HttpURLConnection httpsUrlConnection = null;
        if (StringDecoder.decode("").equals(url.getProtocol())) {
            httpsUrlConnection = (HttpsURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpsUrlConnection;
            javax.net.ssl.SSLSocketFactory ssf = SSLSocketFactoryProvider.getSocketFactory(context);
            httpsURLConnection.setSSLSocketFactory(ssf);
            // 替换Hostname Verifier；
            httpsURLConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }

        if (StringDecoder.decode("").equals(url.getProtocol())) {
            return (HttpURLConnection) url.openConnection();
        }

        return httpsUrlConnection;
    }

    private byte[] gzipCompress(byte[] bytes) {
        DataOutputStream out = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            out = new DataOutputStream(
                new GZIPOutputStream(byteArrayOutputStream, bytes.length));
            out.write(bytes, 0, bytes.length);
            out.flush();
        } catch (IOException e) {
            Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    public Response execute(String url, String data, String charsetName, String headerValue, Context context)
        throws IOException, CertificateException, IllegalAccessException, NoSuchAlgorithmException,
        KeyStoreException, KeyManagementException {
        Response response = new Response();
        BufferedInputStream in = null;
        HttpURLConnection connection = null;
        DataOutputStream out = null;

        try {
            connection = openConnection(url, context);
            if (connection == null) {
                return response;
            }

            this.connection = connection;
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            connection.setRequestProperty(StringDecoder.decode(""), headerValue);

            out = new DataOutputStream(connection.getOutputStream());
            out.write(gzipCompress(data.getBytes(charsetName)));
            out.flush();
            response.statusCode = connection.getResponseCode();
            if (response.statusCode == 200) {
                in = new BufferedInputStream(connection.getInputStream());
            } else {
                in = new BufferedInputStream(connection.getErrorStream());
            }

            byte[] buffer = BufferPool.getInstance().acquire();
            ByteBuilder builder = new ByteBuilder();
            int bytesRead;
            while ((bytesRead = in.read(buffer)) != -1) {
                builder.append(buffer, bytesRead);
            }
            BufferPool.getInstance().release(buffer);
            response.body = builder.asString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

            FileUtils.closeQuietly(out);
            FileUtils.closeQuietly(in);
        }
        return response;
    }

    public void disconnect() {
        HttpURLConnection connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static class Response {
        private String body;

        private int statusCode;

        public String getBody() {
            return ConfigCodec.decode(body);
        }

        public int getStatusCode() {
            return ConfigCodec.decode(statusCode).intValue();
        }
    }
}
