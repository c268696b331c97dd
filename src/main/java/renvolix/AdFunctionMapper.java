package renvolix;

import androidx.arch.core.util.Function;

import org.json.JSONArray;

public final class AdFunctionMapper implements Function {
    public final int kind;
    public final com.applovin.impl.sdk.ad.b adSource;

    public AdFunctionMapper(com.applovin.impl.sdk.ad.b bVar, int i) {
        this.kind = i;
        this.adSource = bVar;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return com.applovin.impl.sdk.ad.b.y(this.adSource, (com.applovin.impl.m5) obj);
            case 1:
                return com.applovin.impl.sdk.ad.b.t(this.adSource, (com.applovin.impl.m5) obj);
            case 2:
                return com.applovin.impl.sdk.ad.b.v(this.adSource, (com.applovin.impl.m5) obj);
            case 3:
                return com.applovin.impl.sdk.ad.b.D(this.adSource, (com.applovin.impl.m5) obj);
            case 4:
                return com.applovin.impl.sdk.ad.b.u(this.adSource, (com.applovin.impl.m5) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b.w(this.adSource, (com.applovin.impl.m5) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b.d(this.adSource, (com.applovin.impl.m5) obj);
            case 7:
                return com.applovin.impl.sdk.ad.b.B(this.adSource, (com.applovin.impl.m5) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b.s(this.adSource, (JSONArray) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b.q(this.adSource, (com.applovin.impl.m5) obj);
            case 10:
                return com.applovin.impl.sdk.ad.b.a(this.adSource, (com.applovin.impl.m5) obj);
            default:
                return com.applovin.impl.sdk.ad.b.c(this.adSource, (com.applovin.impl.m5) obj);
        }
    }
}
