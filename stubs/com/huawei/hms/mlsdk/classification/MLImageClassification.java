// Stand-in for one label of Huawei ML Kit's image classifier (HMS Core, not served): its name and how
// likely it is.
package com.huawei.hms.mlsdk.classification;

public final class MLImageClassification {
    private final String name;
    private final float possibility;

    public MLImageClassification(String name, float possibility) {
        this.name = name;
        this.possibility = possibility;
    }

    public String getName() {
        return name;
    }

    public float getPossibility() {
        return possibility;
    }
}
