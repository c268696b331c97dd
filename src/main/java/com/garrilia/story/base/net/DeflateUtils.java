package com.garrilia.story.base.net;

import renvolix.StreamUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class DeflateUtils {

    /**
     * 读取 raw deflate（无 zlib 头）压缩格式的 stream，逐行拼接（不保留换行符）后返回 UTF-8 字节，出错时返回空数组
     */
    public static byte[] readInflatedBytes(InputStream stream) {
        InflaterInputStream inflaterInputStream = null;
        BufferedReader reader = null;
        try {
            Inflater inflater = new Inflater(true);
            inflaterInputStream = new InflaterInputStream(stream, inflater);
            reader = new BufferedReader(new InputStreamReader(inflaterInputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return new byte[0];
        } finally {
            StreamUtils.closeQuietly(inflaterInputStream);
            StreamUtils.closeQuietly(reader);
        }
    }
}
