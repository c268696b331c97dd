package com.applovin.impl.mediation.debugger.ui.b.a;

import android.content.Context;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.adapter.c;
import com.applovin.impl.sdk.j_2;

public class b extends c {

    private final j_2.a a;
    private final boolean p;
    private final Context o;

    public b(j_2.a option, boolean expectedValue, Context context) {
        super(c.b.e);
        this.a = option;
        this.o = context;
        this.d = new SpannedString(option.a());
        this.p = expectedValue;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public SpannedString c_() {
        return new SpannedString(a.b(o));
    }

    @Override
    public boolean d_() {
        Boolean appliedValue = a.a(o);
        if (appliedValue != null) {
            return appliedValue.equals(p);
        } else {
            return false;
        }
    }
}
