// Stand-in for the entry point of Huawei's ML Kit (HMS Core, not served by the registry), an on-device
// image model that is not rebuilt: it hands out the local image classifier that the auto-build presenter
// (renvolix.StoryListLoader) tags the user's photos with.
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.classification.MLImageClassificationAnalyzer;
import com.huawei.hms.mlsdk.classification.MLLocalClassificationAnalyzerSetting;

public final class MLAnalyzerFactory {
    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    private MLAnalyzerFactory() {
    }

    public static MLAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLImageClassificationAnalyzer getLocalImageClassificationAnalyzer(MLLocalClassificationAnalyzerSetting setting) {
        return new MLImageClassificationAnalyzer(setting);
    }
}
