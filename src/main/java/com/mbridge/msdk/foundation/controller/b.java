package com.mbridge.msdk.foundation.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.b.a_2;
import com.mbridge.msdk.config.c;
import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.m;
import com.mbridge.msdk.foundation.entity.k;
import com.mbridge.msdk.foundation.same.folder.e;
import com.mbridge.msdk.foundation.same.net.cache.d;
import com.mbridge.msdk.foundation.same.report.b_2;
import com.mbridge.msdk.foundation.same.report.d_2;
import com.mbridge.msdk.foundation.tools.FastKV;
import com.mbridge.msdk.foundation.tools.p;
import com.mbridge.msdk.foundation.tools.q;
import com.mbridge.msdk.foundation.tools.s;
import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.foundation.tools.w;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.garrilia.story.android.StringDecoder;

import renvolix.OmSdk;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b {
    private static b h;
    Context i;
    private String j;
    String k_2;
    String l;
    private String m_2;
    private a_2 o;
    private String p_2;
    private Map<String, Object> t;
    private int u_2;
    private boolean n = false;
    public final int a_4;
    public final int b_3;
    public final int c_3;
    public final int d_3;
    public final int e_3;
    public final int f;
    private boolean q_2;
    private AtomicBoolean r;
    private FastKV s_2;
    Handler g_3;

    private b() {
        a_4 = 1;
        b_3 = 2;
        c_3 = 3;
        d_3 = 4;
        e_3 = 5;
        f = 6;
        q_2 = false;
        r = null;
        s_2 = null;
        // Handles the report data that c() collects on its worker thread
        g_3 = new Handler() {
            @Override
            public final void handleMessage(Message message) {
                try {
                    int what = message.what;
                    if (what != 2) {
                        if (what != 3) {
                            if (what != 4) {
                                if (what != 5) {
                                    if (what != 6) {
                                        if (what == 9 && ((com.mbridge.msdk.c.a_2) message.obj).F() == 1) {
                                            com.mbridge.msdk.foundation.same.report.b.a.a(b.this.i).a();
                                        }
                                    } else if (message.obj != null && message.obj instanceof String) {
                                        String content = (String) message.obj;
                                        if (!TextUtils.isEmpty(content)) {
                                            if (b_2.a().c()) {
                                                b_2.a().a(content);
                                            } else {
                                                new d_2(b.this.i, 0)
                                                        .a(StringDecoder.decode(""), content, null,
                                                        null);
                                            }
                                        }
                                    }
                                } else {
                                    String content = (String) message.obj;
                                    if (!TextUtils.isEmpty(content)) {
                                        if (b_2.a().c()) {
                                            b_2.a().a(content);
                                        } else {
                                            new d_2(b.this.i, 0)
                                                    .a(StringDecoder.decode(""), content, null,
                                                    null);
                                        }
                                    }
                                }
                            } else {
                                String content = (String) message.obj;
                                if (!TextUtils.isEmpty(content)) {
                                    if (b_2.a().c()) {
                                        b_2.a().a(content);
                                    } else {
                                        new d_2(b.this.i, 0)
                                                .a(StringDecoder.decode(""), content, null, null);
                                    }
                                }
                            }
                        } else {
                            File file = (File) message.obj;
                            if (file != null) {
                                String fileContent = s.a(file);
                                if (!TextUtils.isEmpty(fileContent)) {
                                    String[] parts = fileContent.split(StringDecoder.decode(""));
                                    if (parts.length > 0) {
                                        String firstPart = parts[0];
                                        new d_2(b.this.i).a(firstPart, file);
                                    }
                                }
                            }
                        }
                    } else if (message.obj instanceof List) {
                        List records = (List) message.obj;
                        if (records != null && records.size() > 0) {
                            d_2 reporter = new d_2(b.this.i, 0);
                            for (int index = 0; index < records.size(); index++) {
                                k record = (k) records.get(index);
                                boolean isLast = false;
                                if (index == records.size() - 1) {
                                    isLast = true;
                                }
                                reporter.a(record, isLast);
                            }
                        }
                    }
                } catch (Exception ex) {
                    u.d(StringDecoder.decode(""), ex.getMessage());
                }
            }
        };
    }

    public static synchronized b a() {
        if (h == null) {
            h = new b();
        }
        return h;
    }

    static void access$3800(b owner, String key) {
        if (com.mbridge.msdk.c.b_2.a() != null) {
            com.mbridge.msdk.c.b_2 settingManager = com.mbridge.msdk.c.b_2.a();
            if (settingManager != null) {
                com.mbridge.msdk.c.a_2 setting = settingManager.b(key);
                if (setting != null) {
                    MBridgeConstans.OMID_JS_SERVICE_URL = setting.ar();
                    MBridgeConstans.OMID_JS_H5_URL = setting.aq();
                    if (!TextUtils.isEmpty(setting.x())) {
                        d.a().c = setting.x();
                        d.a().e();
                    }
                    if (!TextUtils.isEmpty(setting.y())) {
                        d.a().d_3 = setting.y();
                        d.a().f();
                    }
                } else {
                    MBridgeConstans.OMID_JS_SERVICE_URL = StringDecoder.decode("");
                    MBridgeConstans.OMID_JS_H5_URL = StringDecoder.decode("");
                }
            }
            if (com.mbridge.msdk.c.b_2.a().a(key) && com.mbridge.msdk.c.b_2.a().a(key, 1, null)) {
                new c().a(owner.i, key, owner.l);
            } else {
                new d_2(owner.i).a();
            }
        }
    }

    final void e() {
        try {
            // Resolves a singleton by reflection and calls a method on it
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Object instance = clazz.getMethod(StringDecoder.decode("")).invoke(null);
            clazz.getDeclaredMethod(StringDecoder.decode("")).invoke(instance);
        } catch (Throwable t) {
            u.a(StringDecoder.decode(""), t.getMessage(), t);
        }
    }

    public final void a(Map<String, Object> map, int value) {
        if (MBridgeSDKFactory.getMBridgeSDK().getStatus() != MBridgeSDK.PLUGIN_LOAD_STATUS.COMPLETED) {
            return;
        }
        this.t = map;
        this.u_2 = value;
        a.e().h();
        if (map != null) {
            if (this.o == null) {
                this.o = new a_2();
            }
            try {
                if (this.t != null && this.t.size() > 0
                        && this.t.containsKey(StringDecoder.decode(""))
                        && ((Integer) this.t.get(StringDecoder.decode(""))).intValue() == 0) {
                    Map<String, Object> params = this.t;
                    int type = this.u_2;
                    try {
                        Class<?> clazz = Class.forName(StringDecoder.decode(""));
                        Object instance = clazz.newInstance();
                        clazz.getMethod(StringDecoder.decode(""), Map.class, int.class)
                                .invoke(instance, params, type);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void a(Map map, final Context context) {
        if (context != null) {
            if (map.containsKey(StringDecoder.decode(""))) {
                k_2 = (String) map.get(StringDecoder.decode(""));
            }
            i = context.getApplicationContext();
            com.mbridge.msdk.foundation.controller.a.e().b(i);
            try {
                String value = (String) map.get(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(value)) {
                    com.mbridge.msdk.foundation.a.a.a.a().a(StringDecoder.decode(""), value);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (n) {
                new d_2(context).a();
                return;
            }
            q.n(context);
            if (map != null) {
                if (map.containsKey(StringDecoder.decode(""))) {
                    k_2 = (String) map.get(StringDecoder.decode(""));
                }
                if (map.containsKey(StringDecoder.decode(""))) {
                    this.l = (String) map.get(StringDecoder.decode(""));
                }
                if (map.containsKey(StringDecoder.decode(""))) {
                    m_2 = (String) map.get(StringDecoder.decode(""));
                }
                if (map.containsKey(StringDecoder.decode(""))) {
                    p_2 = (String) map.get(StringDecoder.decode(""));
                }
                if (map.containsKey(StringDecoder.decode(""))) {
                    j = (String) map.get(StringDecoder.decode(""));
                }
                try {
                    com.mbridge.msdk.c.a_2 setting = com.mbridge.msdk.c.b_2.a()
                            .b(com.mbridge.msdk.foundation.controller.a.e().h());
                    if (setting != null) {
                        List<com.mbridge.msdk.foundation.entity.a> items = setting.b();
                        if (items != null && items.size() > 0) {
                            for (com.mbridge.msdk.foundation.entity.a item : items) {
                                if (item.a() == 287) {
                                    Class<?> clazz = Class.forName(StringDecoder.decode(""));
                                    if (i != null && clazz != null) {
                                        Object instance = clazz.getConstructor(String.class, String.class).newInstance("", item.b());
                                        if (instance != null) {
                                            clazz.getMethod(StringDecoder.decode(""))
                                                    .invoke(instance);
                                        }
                                    }
                                    continue;
                                }
                                if (item.a() == 94) {
                                    Class<?> clazz = Class.forName(StringDecoder.decode(""));
                                    if (clazz != null) {
                                        Object instance = clazz.getConstructor(String.class, String.class).newInstance("", item.b());
                                        if (instance != null) {
                                            clazz.getMethod(StringDecoder.decode(""))
                                                    .invoke(instance);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    if (MBridgeConstans.DEBUG) {
                        t.printStackTrace();
                    }
                }
                com.mbridge.msdk.foundation.controller.a.e().b(k_2);
                com.mbridge.msdk.foundation.controller.a.e().d(this.l);
                com.mbridge.msdk.foundation.controller.a.e().c(m_2);
                com.mbridge.msdk.foundation.controller.a.e().a(p_2);
                com.mbridge.msdk.foundation.controller.a.e().a(new b$6(this), g_3);
                Context applicationContext = i.getApplicationContext();
                try {
                    OmSdk.initialize(applicationContext);
                    if (!OmSdk.isInitialized()) {
                        new d_2(applicationContext, 0)
                                .a("", "", "", "", StringDecoder.decode(""));
                    }
                } catch (IllegalArgumentException ex) {
                    u.a(StringDecoder.decode(""), ex.getMessage(), ex);
                }
                Context storageContext = i.getApplicationContext();
                // Restores the two stored values from FastKV, or from SharedPreferences when FastKV is unavailable
                try {
                    if (d() && s_2 == null) {
                        try {
                            s_2 = new FastKV.Builder(e.b(com.mbridge.msdk.foundation.same.b.c.l),
                                    p.b(StringDecoder.decode(""))).build();
                        } catch (Exception ex) {
                            s_2 = null;
                        }
                    }
                    if (s_2 == null) {
                        SharedPreferences sharedPreferences = storageContext.getSharedPreferences(p.b(StringDecoder.decode("")),
                                0);
                        String first = "";
                        String second = "";
                        if (sharedPreferences != null) {
                            first = sharedPreferences.getString(p.b(StringDecoder.decode("")),
                                    "");
                            second = sharedPreferences.getString(p.b(StringDecoder.decode("")),
                                    "");
                        }
                        if (TextUtils.isEmpty(com.mbridge.msdk.foundation.same.a_2.k)
                                && TextUtils.isEmpty(com.mbridge.msdk.foundation.same.a_2.l)) {
                            com.mbridge.msdk.foundation.same.a_2.k = com.mbridge.msdk.foundation.a.a.a.a()
                                    .b(StringDecoder.decode(""));
                            com.mbridge.msdk.foundation.same.a_2.l = com.mbridge.msdk.foundation.a.a.a.a()
                                    .b(StringDecoder.decode(""));
                        }
                        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
                            if ((!TextUtils.isEmpty(com.mbridge.msdk.foundation.same.a_2.k)
                                    || !TextUtils.isEmpty(com.mbridge.msdk.foundation.same.a_2.l))
                                    && sharedPreferences != null) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString(p.b(StringDecoder.decode("")),
                                        com.mbridge.msdk.foundation.same.a_2.k);
                                editor.putString(p.b(StringDecoder.decode("")),
                                        com.mbridge.msdk.foundation.same.a_2.l);
                                editor.apply();
                            }
                        } else {
                            com.mbridge.msdk.foundation.same.a_2.k = first;
                            com.mbridge.msdk.foundation.same.a_2.l = second;
                            com.mbridge.msdk.foundation.a.a.a.a()
                                    .a(StringDecoder.decode(""),
                                    com.mbridge.msdk.foundation.same.a_2.k);
                            com.mbridge.msdk.foundation.a.a.a.a()
                                    .a(StringDecoder.decode(""),
                                    com.mbridge.msdk.foundation.same.a_2.l);
                        }
                    } else {
                        String first;
                        String second = "";
                        try {
                            first = s_2.getString(p.b(StringDecoder.decode("")), "");
                            try {
                                second = s_2.getString(p.b(StringDecoder.decode("")), "");
                            } catch (Exception ex) {
                                // keep the empty value
                            }
                        } catch (Exception ex) {
                            first = "";
                        }
                        if (TextUtils.isEmpty(com.mbridge.msdk.foundation.same.a_2.k)
                                && TextUtils.isEmpty(com.mbridge.msdk.foundation.same.a_2.l)) {
                            com.mbridge.msdk.foundation.same.a_2.k = com.mbridge.msdk.foundation.a.a.a.a()
                                    .b(StringDecoder.decode(""));
                            com.mbridge.msdk.foundation.same.a_2.l = com.mbridge.msdk.foundation.a.a.a.a()
                                    .b(StringDecoder.decode(""));
                        }
                        if (!TextUtils.isEmpty(first) || !TextUtils.isEmpty(second)) {
                            com.mbridge.msdk.foundation.same.a_2.k = first;
                            com.mbridge.msdk.foundation.same.a_2.l = second;
                            com.mbridge.msdk.foundation.a.a.a.a()
                                    .a(StringDecoder.decode(""),
                                    com.mbridge.msdk.foundation.same.a_2.k);
                            com.mbridge.msdk.foundation.a.a.a.a()
                                    .a(StringDecoder.decode(""),
                                    com.mbridge.msdk.foundation.same.a_2.l);
                        } else if (!TextUtils.isEmpty(com.mbridge.msdk.foundation.same.a_2.k)
                                || !TextUtils.isEmpty(com.mbridge.msdk.foundation.same.a_2.l)) {
                            try {
                                s_2.putString(p.b(StringDecoder.decode("")),
                                        com.mbridge.msdk.foundation.same.a_2.k);
                                s_2.putString(p.b(StringDecoder.decode("")),
                                        com.mbridge.msdk.foundation.same.a_2.l);
                            } catch (Exception ex) {
                                // write failures are ignored
                            }
                        }
                    }
                } catch (Throwable t) {
                    u.a(StringDecoder.decode(""), t.getMessage(), t);
                }
                try {
                    if (MBridgeConstans.INIT_UA_IN) {
                        com.mbridge.msdk.foundation.same.f.b.a().execute(new b$2(this));
                    } else if (Looper.myLooper() == Looper.getMainLooper()) {
                        com.mbridge.msdk.foundation.same.f.b.a().execute(new b$3(this));
                    } else {
                        e();
                    }
                } catch (Exception ex) {
                    u.d(StringDecoder.decode(""), ex.getMessage());
                }
                c();
                w.a(i);
                n = true;
            }
            long delay = com.mbridge.msdk.c.b_2.a().f(k_2).f();
            if (delay != 1300L) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        q.m(context);
                    }
                }, delay);
            }
        }
    }

    public final void b() {
        Handler handler = this.g_3;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void c() {
        // Collects stored report data in the background and hands it to g_3
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    com.mbridge.msdk.foundation.same.report.c.a.a();
                    Context context = b.this.i;
                    String report = null;
                    List<k> records;
                    if (context == null || m.a(g.a(context)).a() <= 0) {
                        records = null;
                    } else {
                        records = m.a(g.a(context)).a(5);
                    }
                    if (records != null && records.size() > 0) {
                        Message message = b.this.g_3.obtainMessage();
                        message.what = 2;
                        message.obj = records;
                        b.this.g_3.sendMessage(message);
                    }
                    g dbHelper = g.a(b.this.i);
                    com.mbridge.msdk.foundation.db.d batchDao = com.mbridge.msdk.foundation.db.d.a(dbHelper);
                    if (batchDao.a() >= 20) {
                        String batch = com.mbridge.msdk.foundation.entity.d.a(batchDao.a(20));
                        Message message = Message.obtain();
                        message.obj = batch;
                        message.what = 4;
                        b.this.g_3.sendMessage(message);
                    }
                    com.mbridge.msdk.foundation.db.k entryDao = com.mbridge.msdk.foundation.db.k.a(dbHelper);
                    if (entryDao.a() > 20) {
                        List<com.mbridge.msdk.foundation.entity.g> entries = entryDao.a(20);
                        if (entries != null && entries.size() > 0) {
                            StringBuffer buffer = new StringBuffer();
                            for (com.mbridge.msdk.foundation.entity.g entry : entries) {
                                if (com.mbridge.msdk.foundation.controller.authoritycontroller.a.a()
                                        .a(StringDecoder.decode(""))) {
                                    buffer.append(StringDecoder.decode("") + entry.b());
                                    buffer.append(StringDecoder.decode("") + entry.c());
                                    buffer.append(StringDecoder.decode("") + entry.d());
                                    buffer.append(StringDecoder.decode("") + entry.e());
                                    buffer.append(StringDecoder.decode(""));
                                    buffer.append(StringDecoder.decode("") + entry.f());
                                    buffer.append(StringDecoder.decode("") + entry.i());
                                    buffer.append(StringDecoder.decode("") + entry.h());
                                } else {
                                    buffer.append(StringDecoder.decode("") + entry.b());
                                    buffer.append(StringDecoder.decode("") + entry.c());
                                    buffer.append(StringDecoder.decode("") + entry.d());
                                    buffer.append(StringDecoder.decode("") + entry.e());
                                    buffer.append(StringDecoder.decode(""));
                                    buffer.append(StringDecoder.decode("") + entry.f());
                                }
                                if (entry.a() == 1) {
                                    buffer.append(StringDecoder.decode(""));
                                }
                                buffer.append(StringDecoder.decode("") + entry.g() + "\n");
                            }
                            report = buffer.toString();
                        }
                        Message message = Message.obtain();
                        message.obj = report;
                        message.what = 5;
                        b.this.g_3.sendMessage(message);
                    }
                    String dirPath = e.b(com.mbridge.msdk.foundation.same.b.c.h);
                    String separator = StringDecoder.decode("");
                    File dir = new File(dirPath);
                    if (dir.exists() && dir.isDirectory() && dir.list().length > 0) {
                        for (String name : dir.list()) {
                            File file = new File(dirPath + separator + name);
                            Message message = Message.obtain();
                            message.obj = file;
                            message.what = 3;
                            b.this.g_3.sendMessage(message);
                        }
                    }
                } catch (Exception ex) {
                    u.d(StringDecoder.decode(""), ex.getMessage());
                }
            }
        }).start();
    }

    public final boolean d() {
        Context context = this.i;
        if (context != null && this.r == null) {
            int stored = context.getSharedPreferences(StringDecoder.decode(""), 0)
                    .getInt(StringDecoder.decode(""), 0);
            (this.r = new AtomicBoolean(true)).set(stored == 0);
        }
        AtomicBoolean flag = this.r;
        if (flag != null) {
            return flag.get();
        }
        return true;
    }
}
