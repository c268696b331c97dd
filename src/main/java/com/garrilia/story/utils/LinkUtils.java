package com.garrilia.story.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import renvolix.ToastUtils;

public class LinkUtils {

    private static final String pathPrefixA = StringDecoder.decode("");
    private static final String pathPrefixB = StringDecoder.decode("");
    private static final String pathPrefixC = StringDecoder.decode("");
    private static final String pathPrefixD = StringDecoder.decode("");
    private static final String pathPrefixE = StringDecoder.decode("");
    private static final String targetPackage = StringDecoder.decode("");
    private static final String intentUriPrefix = StringDecoder.decode("");
    private static final String browserUriPrefix = StringDecoder.decode("");
    private static final String conditionalPrefix = BuildConfig.DEBUG ? StringDecoder.decode("") : "";

    private static final String[] knownPrefixes = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    public static String extractLastSegment(String url) {
        if (TextUtils.isEmpty(url)) return null;
        Uri uri = Uri.parse(url);
        if(uri == null) return null;
        for(String prefix : knownPrefixes) {
            if(url.startsWith(prefix)) {
                return uri.getLastPathSegment();
            }
        }
        return null;
    }

    public static void openLink(Context context, String data) {
        Uri uri = Uri.parse(intentUriPrefix+data);
        try {
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.setPackage(targetPackage);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(browserUriPrefix+data)));
            } catch (Exception e2) {
                ToastUtils.showToastForDuration(context, R.string.no_browser, 0);
            }
        }
    }

}
