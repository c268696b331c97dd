package com.applovin.impl.mediation.debugger.ui.b.a;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;

import com.applovin.impl.mediation.debugger.ui.adapter.c;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.f;
import com.applovin.sdk.R;
import com.garrilia.story.android.StringDecoder;

public class a extends c {

    private final Context o;
    private final com.applovin.impl.mediation.debugger.b.b.b a_4;

    public a(com.applovin.impl.mediation.debugger.b.b.b network, Context context) {
        super(c.b.d);
        this.a_4 = network;
        this.o = context;
        this.d = q();
        this.e = r();
    }

    @Override
    public boolean b() {
        return a_4.a() != com.applovin.impl.mediation.debugger.b.b.b.a.a_4;
    }

    public com.applovin.impl.mediation.debugger.b.b.b d() {
        return a_4;
    }

    @Override
    public int e() {
        int iconResId = a_4.o();
        return iconResId <= 0 ? R.drawable.applovin_ic_mediation_placeholder : iconResId;
    }

    @Override
    public int f() {
        return b() ? R.drawable.applovin_ic_disclosure_arrow : super.e();
    }

    @Override
    public int g() {
        return f.a(R.color.applovin_sdk_disclosureButtonColor, o);
    }

    private SpannedString q() {
        int color = b() ? Color.BLACK : Color.GRAY;
        return StringUtils.createSpannedString(a_4.i(), color, 18, 1);
    }

    private SpannedString r() {
        if (!b()) return null;

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(s());
        builder.append(new SpannableString("\n"));
        builder.append(t());

        if (a_4.a() == com.applovin.impl.mediation.debugger.b.b.b.a.c) {
            builder.append(new SpannableString("\n"));
            builder.append(StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.RED));
        }

        return new SpannedString(builder);
    }

    private SpannedString s() {
        if (a_4.d()) {
            if (!TextUtils.isEmpty(a_4.j())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.GRAY));
                builder.append(StringUtils.createListItemDetailSpannedString(a_4.j(), Color.BLACK));
                return new SpannedString(builder);
            }
            return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(a_4.e() ? "" : ""), Color.BLACK);
        }
        return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.RED);
    }

    private SpannedString t() {
        if (a_4.e()) {
            if (!TextUtils.isEmpty(a_4.k())) {
                SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.GRAY));
                builder.append(StringUtils.createListItemDetailSpannedString(a_4.k(), Color.BLACK));
                if (a_4.f()) {
                    builder.append(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.rgb(255, 127, 0)));
                    builder.append(StringUtils.createListItemDetailSpannedString(a_4.l(), Color.BLACK));
                }
                return new SpannedString(builder);
            } else {
                return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.BLACK);
            }
        } else {
            return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.RED);
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + d + StringDecoder.decode("") + e + StringDecoder.decode("") + a_4 + StringDecoder.decode("");
    }
}
