// Stand-in for SmartRefreshLayout's horizontal variant (com.scwang.smart:refresh-layout-horizontal),
// which the registry does not serve. Layouts inflate it by this name; it refreshes and loads more
// through the served SmartRefreshLayout kernel it extends.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
