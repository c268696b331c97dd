// Stand-in for the version source of Huawei's update SDK (HMS Core, not served by the registry), which the
// SDK's provider pieces that came along implement and select: the store provider's version code, and which
// implementation the device offers.
package com.huawei.updatesdk.provider.reflect;

public interface VersionSource {
    int getVersionCode();

    enum State {
        NOT_CHECKED, REFLECT, DEFAULT, UNSUPPORTED
    }
}
