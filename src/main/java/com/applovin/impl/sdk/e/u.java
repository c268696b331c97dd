package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.StringUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.concurrent.TimeUnit;

public abstract class u<T> extends a implements com.applovin.impl.sdk.network.b.c<T> {

    private final com.applovin.impl.sdk.network.c<T> a_5;
    protected com.applovin.impl.sdk.network.b.a d;
    private final com.applovin.impl.sdk.network.b.c<T> c_4;
    private o.a e = o.a.c;
    private com.applovin.impl.sdk.c.b<String> f = null;
    private com.applovin.impl.sdk.c.b<String> g_3 = null;

    public u(final com.applovin.impl.sdk.network.c<T> request, final com.applovin.impl.sdk.m sdk) {
        this(request, sdk, false);
    }

    public u(final com.applovin.impl.sdk.network.c<T> request, final com.applovin.impl.sdk.m sdk, final boolean shouldProcessWithAdServerDiagnostics) {
        super(StringDecoder.decode(""), sdk, shouldProcessWithAdServerDiagnostics);

        if (request == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.a_5 = request;
        this.d = new com.applovin.impl.sdk.network.b.a();
        this.c_4 = new com.applovin.impl.sdk.network.b.c<T>() {
            @Override
            public void a(final int errorCode, final String errorMessage, final T data) {
                if (errorCode != -1009) {
                    final boolean shouldSchedulePostback;
                    if (errorCode < 200 || errorCode >= 500 || errorCode == 429 || request.m()) {
                        final String primaryUrl = request.f();
                        boolean isBackupEndpoint = false;

                        if (request.h() > 0) {
                            if (com.applovin.impl.sdk.v.a()) {
                                c(StringDecoder.decode("") + errorCode + StringDecoder.decode("") + request.h() + StringDecoder.decode("") + TimeUnit.MILLISECONDS.toSeconds(request.k()) + StringDecoder.decode(""));
                            }

                            final int updatedAttemptsLeft = request.h() - 1;
                            request.a(updatedAttemptsLeft);

                            if (updatedAttemptsLeft == 0) {
                                c(f);

                                if (StringUtils.isValidString(primaryUrl) && primaryUrl.length() >= 4) {
                                    if (com.applovin.impl.sdk.v.a()) {
                                        b(StringDecoder.decode("") + primaryUrl);
                                    }

                                    isBackupEndpoint = true;
                                    request.a(primaryUrl);
                                }
                            }

                            // If we are retrying due to backup URL, just retry immediately
                            final long millis;
                            if (sdk.a(com.applovin.impl.sdk.c.b.dd) && isBackupEndpoint) {
                                millis = 0;
                            } else {
                                if (request.l()) {
                                    final double attemptNumber = request.i();
                                    final double delaySeconds = Math.pow(2, attemptNumber);
                                    millis = TimeUnit.SECONDS.toMillis((long) delaySeconds);
                                } else {
                                    millis = request.k();
                                }
                            }

                            final o scheduler = sdk.S();
                            scheduler.a(u.this, e, millis);

                            shouldSchedulePostback = false;
                        } else {
                            if (primaryUrl != null && primaryUrl.equals(request.a())) {
                                c(g_3);
                            } else {
                                c(f);
                            }

                            shouldSchedulePostback = true;
                        }
                    } else {
                        shouldSchedulePostback = true;
                    }

                    if (shouldSchedulePostback) {
                        u.this.a(errorCode, errorMessage, data);
                    }
                } else {
                    u.this.a(errorCode, errorMessage, data);
                }
            }

            @Override
            public void a(final T response, final int responseCode) {
                request.a(0); // Clear the remaining retry count
                u.this.a(response, responseCode);
            }
        };
    }

    private <ST> void c(final com.applovin.impl.sdk.c.b<ST> key) {
        if (key != null) {
            d().K().a(key, key.b());
        }
    }

    @Override
    public abstract void a(final T response, final int statusCode);

    @Override
    public abstract void a(final int errorCode, final String errorMessage, final T errorResponse);


    public void a(com.applovin.impl.sdk.c.b<String> endpointKey) {
        this.f = endpointKey;
    }

    public void a(o.a priority) {
        this.e = priority;
    }

    public void b(com.applovin.impl.sdk.c.b<String> fallbackEndpointKey) {
        this.g_3 = fallbackEndpointKey;
    }

    @Override
    public void run() {
        final com.applovin.impl.sdk.network.b networkService = d().R();
        final int errorCode;

        if (d().c() || d().d()) {
            if (StringUtils.isValidString(a_5.a()) && a_5.a().length() >= 4) {
                if (TextUtils.isEmpty(a_5.b())) {
                    final String defaultValue = (a_5.e() != null) ? StringDecoder.decode("") : StringDecoder.decode("");
                    a_5.b(defaultValue);
                }

                networkService.a(a_5, d, c_4);
                return;
            } else {
                if (com.applovin.impl.sdk.v.a()) {
                    d(StringDecoder.decode(""));
                }
                errorCode = -900;
            }
        } else {
            if (com.applovin.impl.sdk.v.a()) {
                com.applovin.impl.sdk.v.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            errorCode = -22;
        }

        a(errorCode, null, null);
    }
}
