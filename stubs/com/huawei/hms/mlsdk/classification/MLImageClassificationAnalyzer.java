// Stand-in for Huawei ML Kit's on-device image classifier (HMS Core, not served). The model itself is not
// rebuilt: a frame gets no labels, so the photos go to the server untagged, as on a device without the
// model.
package com.huawei.hms.mlsdk.classification;

import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public final class MLImageClassificationAnalyzer {
    private final MLLocalClassificationAnalyzerSetting setting;

    public MLImageClassificationAnalyzer(MLLocalClassificationAnalyzerSetting setting) {
        this.setting = setting;
    }

    public SparseArray<MLImageClassification> analyseFrame(MLFrame frame) {
        return new SparseArray<>();
    }

    public void stop() throws IOException {
    }
}
