// Stand-in for the device-label SDK's query-ID callback (cn.shuzilm.core), a reporting SDK that is
// not rebuilt: the app implements it to receive the query ID.
package cn.shuzilm.core;

public interface QueryCallback {
    void handler(String queryId);
}
