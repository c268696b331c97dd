package com.applovin.impl.sdk.d;

import com.garrilia.story.android.StringDecoder;

public final class e {

    private boolean c;
    private long a_4;
    private long b;
    private long d;
    private long e;
    private Exception g;
    private int f;

    public void a() {
        c = true;
    }

    public void a(int statusCode) {
        this.f = statusCode;
    }

    public void a(long bytesSent) {
        this.a_4 += bytesSent;
    }

    public void a(Exception error) {
        this.g = error;
    }

    public void b(long bytesReceived) {
        this.b += bytesReceived;
    }

    public boolean b() {
        return c;
    }

    public long c() {

        return a_4;
    }

    public long d() {
        return b;
    }

    public void e() {
        d++;
    }

    public void f() {
        e++;
    }

    public long g() {
        return d;
    }

    public long h() {
        return e;
    }

    public Exception i() {
        return g;
    }

    public int j() {
        return f;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + a_4 +
                StringDecoder.decode("") + b +
                StringDecoder.decode("") + c +
                StringDecoder.decode("") + d +
                StringDecoder.decode("") + e +
                '}';
    }
}
