package com.huawei.hms.framework.network.grs.b;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.cache.a;
import com.huawei.hms.framework.network.grs.local.b;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

public class c implements a_2 {
    private static final String a_4 = c.class.getSimpleName();
    private GrsBaseInfo b_3;
    private com.huawei.hms.framework.network.grs.b.b.c k;
    private a d_3;
    private Context c_3;
    private ArrayList<String> j;
    private ArrayList<Future<d>> f = new ArrayList<>();
    private ArrayList<String> i;
    private JSONArray h;
    private d e_3;
    private ArrayList<d> g;
    private final long l;

    public c(GrsBaseInfo grsBaseInfo, Context context, a cache) {
        this.g = new ArrayList<>();
        this.h = new JSONArray();
        this.i = new ArrayList<>();
        this.j = new ArrayList<>();
        this.l = 1L;
        this.b_3 = grsBaseInfo;
        this.c_3 = context;
        this.d_3 = cache;
        b();
    }

    // Tries each url in turn and stops once a request succeeds or is cancelled or interrupted.
    private d a(ExecutorService executorService, ArrayList<String> urls, String serviceName) {
        boolean stop;
        d result = null;
        for (int index = 0; index < urls.size(); index++) {
            String url = urls.get(index);
            if (TextUtils.isEmpty(url)) {
                stop = false;
            } else {
                Future<d> future = executorService.submit(new b_2(url, index, this, this.c_3, serviceName).f());
                this.f.add(future);
                try {
                    result = future.get(this.l, TimeUnit.SECONDS);
                    if (result != null && result.h()) {
                        stop = true;
                        Logger.i(a_4, StringDecoder.decode(""));
                    } else {
                        stop = false;
                    }
                } catch (CancellationException e) {
                    Logger.i(a_4, StringDecoder.decode(""));
                    stop = true;
                } catch (ExecutionException e) {
                    Logger.w(a_4, StringDecoder.decode(""), e);
                    stop = false;
                } catch (InterruptedException e) {
                    Logger.w(a_4, StringDecoder.decode(""), e);
                    stop = true;
                } catch (TimeoutException e) {
                    Logger.w(a_4, StringDecoder.decode(""));
                    stop = false;
                }
            }
            if (stop) {
                Logger.v(a_4, StringDecoder.decode(""));
                break;
            }
        }
        return b(result);
    }

    private void b() {
        com.huawei.hms.framework.network.grs.b.b.c config = com.huawei.hms.framework.network.grs.b.a.a.a(this.c_3);
        if (config == null) {
            Logger.w(a_4, StringDecoder.decode(""));
            return;
        }
        a(config);
        List<String> servers = config.c();
        if (servers == null || servers.size() <= 0) {
            Logger.v(a_4, StringDecoder.decode(""));
            return;
        }
        if (servers.size() > 10) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        String pathFormat = config.a();
        String path = config.b();
        if (servers.size() > 0) {
            for (String server : servers) {
                if (!server.startsWith(StringDecoder.decode(""))) {
                    Logger.w(a_4, StringDecoder.decode(""));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(server);
                    Locale locale = Locale.ROOT;
                    Object[] args = new Object[1];
                    args[0] = TextUtils.isEmpty(c()) ? this.b_3.getAppName() : c();
                    sb.append(String.format(locale, pathFormat, args));
                    String grsReqParamJoint = this.b_3.getGrsReqParamJoint(false, false, StringDecoder.decode(""), this.c_3);
                    if (!TextUtils.isEmpty(grsReqParamJoint)) {
                        sb.append(StringDecoder.decode(""));
                        sb.append(grsReqParamJoint);
                    }
                    this.i.add(sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(server);
                    sb2.append(path);
                    String grsReqParamJoint2 = this.b_3.getGrsReqParamJoint(false, false, c(), this.c_3);
                    if (!TextUtils.isEmpty(grsReqParamJoint2)) {
                        sb2.append(StringDecoder.decode(""));
                        sb2.append(grsReqParamJoint2);
                    }
                    this.j.add(sb2.toString());
                }
            }
        }
        Logger.v(a_4, StringDecoder.decode(""), this.i, this.j);
    }

    public com.huawei.hms.framework.network.grs.b.b.c a() {
        return this.k;
    }

    public d a(ExecutorService executorService, final String serviceName) {
        ArrayList<String> urls = this.i;
        if (urls == null || this.j == null) {
            return null;
        }
        try {
            com.huawei.hms.framework.network.grs.b.b.c config = a();
            return executorService.submit(new Callable<d>() {
                @Override
                public d call() {
                    return c.this.b(executorService, serviceName);
                }
            }).get(config != null ? config.d() : 10, TimeUnit.SECONDS);
        } catch (CancellationException e) {
            Logger.i(a_4, StringDecoder.decode(""));
            return null;
        } catch (ExecutionException e) {
            Logger.w(a_4, StringDecoder.decode(""), e);
            return null;
        } catch (InterruptedException e) {
            Logger.w(a_4, StringDecoder.decode(""), e);
            return null;
        } catch (TimeoutException e) {
            Logger.w(a_4, StringDecoder.decode(""));
            return null;
        } catch (Exception e) {
            Logger.w(a_4, StringDecoder.decode(""), e);
            return null;
        }
    }

    public void a(com.huawei.hms.framework.network.grs.b.b.c config) {
        this.k = config;
    }

    // Keeps the first successful result and cancels the other pending requests.
    @Override
    public synchronized void a(d result) {
        this.g.add(result);
        d current = this.e_3;
        if (current != null && current.h()) {
            Logger.v(a_4, StringDecoder.decode(""));
            return;
        }
        if (result.i()) {
            Logger.i(a_4, StringDecoder.decode(""));
            com.huawei.hms.framework.network.grs.c.d.a(this.b_3.getGrsParasKey(false, true, this.c_3), new com.huawei.hms.framework.network.grs.c.d.a(result.e(), SystemClock.elapsedRealtime()));
        } else if (!result.h()) {
            Logger.v(a_4, StringDecoder.decode(""));
        } else {
            this.e_3 = result;
            this.d_3.a(this.b_3, result, this.c_3);
            for (int index = 0; index < this.f.size(); index++) {
                if (!this.i.get(index).equals(result.k()) && !this.j.get(index).equals(result.k())) {
                    Future<d> future = this.f.get(index);
                    if (!future.isCancelled()) {
                        Logger.i(a_4, StringDecoder.decode(""));
                        future.cancel(true);
                    }
                }
            }
        }
    }

    private String c() {
        com.huawei.hms.framework.network.grs.local.model.a model = b.a(this.c_3.getPackageName()).a();
        if (model != null) {
            String appName = model.a();
            Logger.v(a_4, StringDecoder.decode(""), appName);
            return appName;
        }
        return "";
    }

    // Waits on the submitted requests until one of them yields a successful result.
    private d b(d firstResult) {
        int size = this.f.size();
        d result = firstResult;
        for (int index = 0; index < size && (result == null || !result.h()); index++) {
            try {
                result = this.f.get(index).get(40000L, TimeUnit.MILLISECONDS);
            } catch (CancellationException e) {
                Logger.i(a_4, StringDecoder.decode(""));
            } catch (ExecutionException e) {
                Logger.w(a_4, StringDecoder.decode(""), e);
            } catch (InterruptedException e) {
                Logger.w(a_4, StringDecoder.decode(""), e);
            } catch (TimeoutException e) {
                Logger.w(a_4, StringDecoder.decode(""));
                if (!this.f.get(index).isCancelled()) {
                    this.f.get(index).cancel(true);
                }
            }
        }
        return result;
    }

    // Queries the urls in j first and retries with the app name based urls in i on 404 or 401.
    private d b(ExecutorService executorService, String serviceName) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        d result = a(executorService, this.j, serviceName);
        Logger.v(a_4, StringDecoder.decode(""), Integer.valueOf(result == null ? 0 : result.l()));
        if (result != null && (result.l() == 404 || result.l() == 401)) {
            String localAppName = c();
            if (TextUtils.isEmpty(localAppName) && TextUtils.isEmpty(this.b_3.getAppName())) {
                Logger.i(a_4, StringDecoder.decode(""));
                return null;
            }
            this.f.clear();
            Logger.i(a_4, StringDecoder.decode(""));
            result = a(executorService, this.i, serviceName);
        }
        e.a(this.g, SystemClock.elapsedRealtime() - elapsedRealtime, this.h, this.c_3);
        return result;
    }
}
