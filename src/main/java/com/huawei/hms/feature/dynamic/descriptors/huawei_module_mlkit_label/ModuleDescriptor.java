package com.huawei.hms.feature.dynamic.descriptors.huawei_module_mlkit_label;

import com.garrilia.story.android.StringDecoder;

public class ModuleDescriptor {
    public static final String MODULE_ID = StringDecoder.decode("");
    public static final int MODULE_VERSION = 20001300;
}
