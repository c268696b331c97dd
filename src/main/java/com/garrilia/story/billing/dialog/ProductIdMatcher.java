package com.garrilia.story.billing.dialog;

import com.garrilia.story.android.StringDecoder;

import renvolix.BillingProducts;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

final class ProductIdMatcher extends Lambda implements Function1 {
    public static final ProductIdMatcher INSTANCE = new ProductIdMatcher();

    ProductIdMatcher() {
        super(1);
    }

    public final String findMatchingId(String str) {
        Object obj;
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Iterator<String> it = BillingProducts.INSTANCE.getBasicSkus().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual((Object) (String) obj, (Object) str)) {
                break;
            }
        }
        return obj == null ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    @Override
    public Object invoke(Object o) {
        return findMatchingId((String) o);
    }
}
