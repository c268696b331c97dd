package com.mbridge.msdk.c;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class d {
    private int A;
    private String G = "";
    private int k;
    private String v;
    private String D = "";
    private int m;
    private long h;
    private String f;
    private long x;
    private long y;
    private int J;
    private String o;
    private int l;
    private List<Integer> g = null;
    private List<Integer> j = null;
    private int n = 0;
    private int i = 1;
    private int q = 1;
    private int r = 5000;
    private long u;
    private int s = 0;
    private int t;
    private int w = 0;
    private int I = 100;
    private int K;
    private int L = 0;
    private int p;
    private int a_4;
    private int b = 0;
    private int c = 0;
    private int z = 60;
    private int d = 30;
    private int H = 1;
    private int E = 10;
    private int F = 60;
    private int C;
    private int B;
    private String e;

    public final String a() {
        return this.G;
    }

    public final void a(String unitId2) {
        this.e = unitId2;
    }

    public final int b() {
        return this.z;
    }

    public final void b(int showTimeout2) {
        this.C = showTimeout2;
    }

    public final int c() {
        return this.A;
    }

    public final void a(int loadTimeout2) {
        this.B = loadTimeout2;
    }

    public final void c(int retryCount2) {
        this.s = retryCount2;
    }

    public final long h() {
        return this.u;
    }

    public final int i() {
        return this.s;
    }

    public final int j() {
        return this.t;
    }

    public final int o() {
        return this.l;
    }

    public final int p() {
        return this.m;
    }

    public final long t() {
        return this.h;
    }

    public final void g(String extra2) {
        this.D = extra2;
    }

    public final int m() {
        return this.q;
    }

    public final int n() {
        return this.r;
    }

    public final List<Integer> q() {
        return this.g;
    }

    public final List<Integer> r() {
        return this.j;
    }

    public final int l() {
        return this.n;
    }

    public final int u() {
        return this.i;
    }

    public final int d() {
        return this.L;
    }

    public final int e() {
        return this.I;
    }

    public final int f() {
        return this.J;
    }

    public final int g() {
        return this.K;
    }

    public static d k() {
        return new d();
    }

    @Override
    public final String toString() {
        String typeString = "";
        if (this.g != null && this.g.size() > 0) {
            for (Integer num : this.g) {
                typeString = typeString + num + StringDecoder.decode("");
            }
        }
        return StringDecoder.decode("") + this.i + StringDecoder.decode("") + this.e + StringDecoder.decode("") + this.f + typeString;
    }

    public final int v() {
        return this.E;
    }

    public final int w() {
        return this.F;
    }

    public static d e(String str) {
        d adUnitConfig = new d();
        try {
            ArrayList<Integer> arrayList3 = new ArrayList<>();
            arrayList3.add(1);
            adUnitConfig.g = arrayList3;
            ArrayList<Integer> arrayList4 = new ArrayList<>();
            arrayList4.add(30);
            adUnitConfig.j = arrayList4;
            adUnitConfig.e = str;
            adUnitConfig.i = 1;
            adUnitConfig.k = 1;
            adUnitConfig.m = -2;
            adUnitConfig.l = -2;
            adUnitConfig.n = 5;
            adUnitConfig.u = 3600;
            adUnitConfig.t = 2;
            adUnitConfig.s = 3;
            return adUnitConfig;
        } catch (Exception e) {
            e.printStackTrace();
            return adUnitConfig;
        }
    }

    public static d b(String json) {
        d adUnitConfig = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                adUnitConfig = new d();
                JSONObject jsonObject = new JSONObject(json);
                adUnitConfig.e = jsonObject.optString(StringDecoder.decode(""));
                adUnitConfig.G = jsonObject.optString(StringDecoder.decode(""));
                com.mbridge.msdk.foundation.controller.a.c.put(adUnitConfig.e, adUnitConfig.G);
                JSONArray typeArray = jsonObject.optJSONArray(StringDecoder.decode(""));
                if (typeArray != null && typeArray.length() > 0) {
                    List<Integer> types = new ArrayList<>();
                    for (int i = 0; i < typeArray.length(); i++) {
                        types.add(typeArray.optInt(i));
                    }
                    adUnitConfig.g = types;
                }
                JSONArray sizeArray = jsonObject.optJSONArray(StringDecoder.decode(""));
                if (sizeArray != null && sizeArray.length() > 0) {
                    List<Integer> sizes = new ArrayList<>();
                    for (int i2 = 0; i2 < sizeArray.length(); i2++) {
                        sizes.add(sizeArray.optInt(i2));
                    }
                    adUnitConfig.j = sizes;
                }
                adUnitConfig.k = jsonObject.optInt(StringDecoder.decode(""));
                adUnitConfig.l = jsonObject.optInt(StringDecoder.decode(""));
                adUnitConfig.m = jsonObject.optInt(StringDecoder.decode(""));
                adUnitConfig.n = jsonObject.optInt(StringDecoder.decode(""));
                adUnitConfig.q = jsonObject.optInt(StringDecoder.decode(""), 1);
                adUnitConfig.r = jsonObject.optInt(StringDecoder.decode(""), 5000);
                adUnitConfig.h = jsonObject.optLong(StringDecoder.decode(""));
                adUnitConfig.i = jsonObject.optInt(StringDecoder.decode(""));
                adUnitConfig.u = jsonObject.optLong(StringDecoder.decode(""), 3600);
                adUnitConfig.s = jsonObject.optInt(StringDecoder.decode(""), 0);
                adUnitConfig.t = jsonObject.optInt(StringDecoder.decode(""), 2);
                adUnitConfig.v = jsonObject.optString(StringDecoder.decode(""));
                adUnitConfig.w = jsonObject.optInt(StringDecoder.decode(""));
                adUnitConfig.x = jsonObject.optLong(StringDecoder.decode(""), 86400);
                adUnitConfig.y = jsonObject.optLong(StringDecoder.decode(""), 300);
                adUnitConfig.I = jsonObject.optInt(StringDecoder.decode(""), 100);
                adUnitConfig.J = jsonObject.optInt(StringDecoder.decode(""), 0);
                adUnitConfig.K = jsonObject.optInt(StringDecoder.decode(""), 1);
                adUnitConfig.L = jsonObject.optInt(StringDecoder.decode(""), 0);
                adUnitConfig.p = jsonObject.optInt(StringDecoder.decode(""), 1);
                adUnitConfig.o = jsonObject.optString(StringDecoder.decode(""), "");
                adUnitConfig.a_4 = jsonObject.optInt(StringDecoder.decode(""), -1);
                adUnitConfig.b = jsonObject.optInt(StringDecoder.decode(""), 0);
                adUnitConfig.c = jsonObject.optInt(StringDecoder.decode(""), 0);
                adUnitConfig.d = jsonObject.optInt(StringDecoder.decode(""), 30);
                adUnitConfig.z = jsonObject.optInt(StringDecoder.decode(""), 60);
                adUnitConfig.A = jsonObject.optInt(StringDecoder.decode(""), 0);
                int optInt = jsonObject.optInt(StringDecoder.decode(""), 1);
                // only 1 and 2 are accepted, anything else falls back to 1
                if (optInt > 2 || optInt <= 0) {
                    optInt = 1;
                }
                adUnitConfig.H = optInt;
                adUnitConfig.D = jsonObject.optString(StringDecoder.decode(""), "");
                adUnitConfig.E = jsonObject.optInt(StringDecoder.decode(""), 10);
                adUnitConfig.F = jsonObject.optInt(StringDecoder.decode(""), 60);
            }
            return adUnitConfig;
        } catch (Exception e) {
            e.printStackTrace();
            return adUnitConfig;
        }
    }

    public static d c(String str) {
        d create = k();
        create.s = 0;
        return create;
    }

    public static d f(String str) {
        d adUnitConfig = new d();
        try {
            adUnitConfig.e = str;
            adUnitConfig.i = 1;
            adUnitConfig.k = 1;
            adUnitConfig.n = 5;
            adUnitConfig.m = 1;
            adUnitConfig.l = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adUnitConfig;
    }

    public final JSONObject s() {
        JSONObject json = new JSONObject();
        try {
            if (this.g != null && this.g.size() > 0) {
                int size = this.g.size();
                JSONArray typeArray = new JSONArray();
                for (int i = 0; i < size; i++) {
                    typeArray.put(this.g.get(i));
                }
                json.put(StringDecoder.decode(""), typeArray);
            }
            if (this.j != null && this.j.size() > 0) {
                int size2 = this.j.size();
                JSONArray sizeArray = new JSONArray();
                for (int i2 = 0; i2 < size2; i2++) {
                    sizeArray.put(this.j.get(i2));
                }
                json.put(StringDecoder.decode(""), sizeArray);
            }
            json.put(StringDecoder.decode(""), this.k);
            json.put(StringDecoder.decode(""), this.l);
            json.put(StringDecoder.decode(""), this.m);
            json.put(StringDecoder.decode(""), this.n);
            json.put(StringDecoder.decode(""), this.h);
            json.put(StringDecoder.decode(""), this.i);
            json.put(StringDecoder.decode(""), this.u);
            json.put(StringDecoder.decode(""), this.s);
            json.put(StringDecoder.decode(""), this.t);
            json.put(StringDecoder.decode(""), this.v);
            json.put(StringDecoder.decode(""), this.w);
            json.put(StringDecoder.decode(""), this.x);
            json.put(StringDecoder.decode(""), this.y);
            json.put(StringDecoder.decode(""), this.I);
            json.put(StringDecoder.decode(""), this.K);
            json.put(StringDecoder.decode(""), this.L);
            json.put(StringDecoder.decode(""), this.p);
            json.put(StringDecoder.decode(""), this.o);
            json.put(StringDecoder.decode(""), this.a_4);
            json.put(StringDecoder.decode(""), this.b);
            json.put(StringDecoder.decode(""), this.c);
            json.put(StringDecoder.decode(""), this.A);
            json.put(StringDecoder.decode(""), this.z);
            json.put(StringDecoder.decode(""), this.C);
            json.put(StringDecoder.decode(""), this.B);
            json.put(StringDecoder.decode(""), this.H);
            json.put(StringDecoder.decode(""), this.e);
            json.put(StringDecoder.decode(""), this.D);
            json.put(StringDecoder.decode(""), this.E);
            json.put(StringDecoder.decode(""), this.F);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

    public static d d(String str) {
        d adUnitConfig = new d();
        List arrayList = new ArrayList();
        arrayList.add(1);
        List arrayList2 = new ArrayList();
        arrayList2.add(8);
        arrayList2.add(8);
        adUnitConfig.i = 1;
        adUnitConfig.e = str;
        adUnitConfig.g = arrayList;
        adUnitConfig.j = arrayList2;
        adUnitConfig.k = 1;
        adUnitConfig.m = -2;
        adUnitConfig.l = -2;
        adUnitConfig.n = 5;
        adUnitConfig.u = 3600;
        adUnitConfig.t = 2;
        adUnitConfig.s = 1;
        adUnitConfig.I = 100;
        adUnitConfig.J = 0;
        adUnitConfig.K = 1;
        adUnitConfig.L = 0;
        adUnitConfig.z = 60;
        adUnitConfig.E = 10;
        adUnitConfig.F = 60;
        return adUnitConfig;
    }
}
