// Stand-in for Huawei ML Kit's local classifier settings (HMS Core, not served): the lowest possibility
// that a classification must reach to be reported.
package com.huawei.hms.mlsdk.classification;

public final class MLLocalClassificationAnalyzerSetting {
    private final float minAcceptablePossibility;

    private MLLocalClassificationAnalyzerSetting(float minAcceptablePossibility) {
        this.minAcceptablePossibility = minAcceptablePossibility;
    }

    public float getMinAcceptablePossibility() {
        return minAcceptablePossibility;
    }

    public static final class Factory {
        private float minAcceptablePossibility = 0.5f;

        public Factory setMinAcceptablePossibility(float possibility) {
            this.minAcceptablePossibility = possibility;
            return this;
        }

        public MLLocalClassificationAnalyzerSetting create() {
            return new MLLocalClassificationAnalyzerSetting(minAcceptablePossibility);
        }
    }
}
