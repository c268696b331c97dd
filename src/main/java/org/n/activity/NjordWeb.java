/*
 * Static holder for a GameCallbacks that BaseBrowser and WebActivity put on each new web view in
 * place of the default.
 */
package org.n.activity;

import androidx.annotation.Keep;

import renvolix.ContextHolder;
import renvolix.GameCallbacks;

@Keep
public class NjordWeb {

    public static GameCallbacks jsCallGameListener;

    public static void setJsCallGameListener(DefJSCallGameImp defJSCallGameImp) {
        jsCallGameListener = defJSCallGameImp;
    }

    public static void setAccountPluginProxy(ContextHolder proxy) {
    }
}
