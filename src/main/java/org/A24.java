package org;

import com.android.org.conscrypt.SSLClientSessionCache;

import renvolix.SslSessionCache;

import javax.net.ssl.SSLSession;

//持久化的缓存方式
public class A24 implements SSLClientSessionCache {

    //https 拿到 缓存数据
    @Override
    public byte[] getSessionData(String host, int port) {

        return SslSessionCache.getSession (host, port);
    }

    //https 存入 缓存数据
    @Override
    public void putSessionData(final SSLSession session, final byte[] bytes) {
        //条件满足时不缓存
        SslSessionCache.cacheSession (session, bytes);
    }
}
