package org;

import renvolix.SslSessionCache;

import javax.net.ssl.SSLSession;

import org.apache.harmony.xnet.provider.jsse.SSLClientSessionCache;

//持久化的缓存方式
public class A17 implements SSLClientSessionCache {

    //https 拿到 缓存数据
    @Override
    public byte[] getSessionData(String host, int port) {
        return SslSessionCache.getSession (host, port);
    }

    //https 存入 缓存数据
    @Override
    public void putSessionData(SSLSession session, byte[] bytes) {
        //条件满足时不缓存
        SslSessionCache.cacheSession (session, bytes);
    }
}
