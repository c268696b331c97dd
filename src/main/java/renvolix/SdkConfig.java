/*
 * TaskQueue5 configuration in which kind picks one of four fixed sets of SDK tag, type, storage
 * key suffix and name.
 */
package renvolix;

public final class SdkConfig extends TaskQueue5 {

    public final int kind;

    public SdkConfig(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final String getSdkTag() {
        // Kinds 0, 1 and 2 each get their own values, and any other kind, including a negative
        // one, gets the last set; for example, kind 1 gives apm_sd, type 7, _ap_sn_v1 and mpasdk.
        switch (this.kind) {
            case 0:
                return "ad_sd";
            case 1:
                return "apm_sd";
            case 2:
                return "cl_sd";
            default:
                return "lrd_sd";
        }
    }

    @Override
    public final int getSdkType() {
        switch (this.kind) {
            case 0:
                return 4;
            case 1:
                return 7;
            case 2:
                return 5;
            default:
                return 6;
        }
    }

    @Override
    public final String getSnKey() {
        switch (this.kind) {
            case 0:
                // The key prefix is read from SdkEnv on every call rather than cached.
                return SdkEnv.getKeyPrefix() + "_ad_sn_v1";
            case 1:
                return SdkEnv.getKeyPrefix() + "_ap_sn_v1";
            case 2:
                return SdkEnv.getKeyPrefix() + "_cl_sn_v1";
            default:
                return SdkEnv.getKeyPrefix() + "_lr_sn_v1";
        }
    }

    @Override
    public final String getSdkName() {
        switch (this.kind) {
            case 0:
                return "starksdk";
            case 1:
                return "mpasdk";
            case 2:
                return "clnsdk";
            default:
                return "lrdsdk";
        }
    }
}
