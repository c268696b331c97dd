package org;

import renvolix.ByteCache;
import renvolix.FileUtils2;
import renvolix.TaskRunner4;

import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLSession;

import org.apache.harmony.xnet.provider.jsse.SSLClientSessionCache;

//持久化的缓存方式
public class A17 implements SSLClientSessionCache {

    //https 拿到 缓存数据
    @Override
    public byte[] getSessionData(String host, int port) {
        return ByteCache.readCache (host, port);
    }

    //https 存入 缓存数据
    @Override
    public void putSessionData(SSLSession session, byte[] bytes) {
        ExecutorService executor = ByteCache.executor;
        session.getPeerHost ();
        //条件满足时不缓存
        if (FileUtils2.isDisabled ()) {
            return;
        }
        ByteCache.executor.submit (new TaskRunner4 (3, session, bytes));
    }
}
