/*
 * BaseInfo whose asset-path and package-ID accessors read and write two fields chosen by mode.
 */
package renvolix;

import com.veltatix.engine.bean.BaseInfo;

@SuppressWarnings("unused")
public final class AssetInfo extends BaseInfo {
    public String assetPath;
    public String packageId;
    // In mode 0 the fields keep their own values, otherwise their roles are swapped
    public final int mode;

    @Override
    public final String getAssetPath() {
        String value;
        // Getters and setters swap together, so they stay consistent. With mode 1,
        // setAssetPath("a") stores into packageId and getAssetPath() returns "a" from there; only
        // code reading the public fields directly sees the swap.
        switch(this.mode) {
            case 0:
                value = this.assetPath;
                break;
            default:
                value = this.packageId;
        }

        return value;
    }

    @Override
    public final String getPackageId() {
        String value;
        switch(this.mode) {
            case 0:
                value = this.packageId;
                break;
            default:
                value = this.assetPath;
        }

        return value;
    }

    @Override
    public final void setAssetPath(String value) {
        switch(this.mode) {
            case 0:
                this.assetPath = value;
                break;
            default:
                this.packageId = value;
        }

    }

    @Override
    public final void setPackageId(String value) {
        switch(this.mode) {
            case 0:
                this.packageId = value;
                break;
            default:
                this.assetPath = value;
        }

    }

    /**
     * mode is fixed at construction, and every value other than 0 swaps.
     */
    public AssetInfo(int mode) {
        this.mode = mode;
    }

}
