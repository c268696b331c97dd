package renvolix;

import android.content.Context;
import android.text.TextUtils;

public abstract class IdResolver {
    public abstract String getFirstId();

    public abstract String getSecondId();

    public abstract String getThirdId();

    public abstract int getSourceFlags();

    public abstract String lookup(String input);

    public IdResult resolve(Context ctx) {
        String tgSid = getFirstId();
        if (!TextUtils.isEmpty(tgSid)) {
            return new IdResult(IdSource.PRIMARY, tgSid);
        }

        tgSid = getSecondId();
        if (!TextUtils.isEmpty(tgSid)) {
            return new IdResult(IdSource.TERTIARY, tgSid);
        }

        boolean oaid = ensureOaid();
        tgSid = getThirdId();
        if (!TextUtils.isEmpty(tgSid)) {
            if (oaid) {
                return new IdResult(IdSource.SECONDARY, tgSid);
            }

            String id = lookup(tgSid);
            return new IdResult(IdSource.PRIMARY, id);
        }

        if (oaid) {
            return resolveAlternate(getSourceFlags(), ctx);
        }

        return resolveByFlags(getSourceFlags(), ctx);
    }

    private IdResult resolveByFlags(int flags, Context ctx) {
        if (((flags & 4) != 0) && ((flags & 1) != 0)) {
            String id = lookup(getStoredSerial(ctx));
            return new IdResult(IdSource.PRIMARY, id);
        }

        String id = "";
        if ((flags & 1) != 0) {
            id = getStoredSerial(ctx);
            if (!TextUtils.isEmpty(id)) {
                return new IdResult(IdSource.SECONDARY, id);
            }
        }

        if ((flags & 2) != 0) {
            id = getStoredImei(ctx);
            return new IdResult(IdSource.TERTIARY, id);
        }

        return new IdResult(IdSource.UNKNOWN, id);
    }

    private IdResult resolveAlternate(int flags, Context ctx) {
        String id = "";
        if (flags != 0) {
            id = getStoredReflectId();
            if (!TextUtils.isEmpty(id)) {
                return new IdResult(IdSource.PRIMARY, id);
            }
        }

        if ((flags & 2) != 0) {
            id = getStoredImei(ctx);
            if (!TextUtils.isEmpty(id)) {
                return new IdResult(IdSource.TERTIARY, id);
            }
        }

        if ((flags & 1) != 0) {
            id = getStoredSerial(ctx);
            return new IdResult(IdSource.SECONDARY, id);
        }

        return new IdResult(IdSource.UNKNOWN, id);
    }

    private String getStoredSerial(Context ctx) {
        DeviceProfile config = AppRegistry.getInstance().getConfig();
        if (TextUtils.isEmpty(config.getImei())) {
            config.setImei(DeviceInfo3.getSerial(ctx));
        }
        return config.getImei();
    }

    private String getStoredImei(Context ctx) {
        DeviceProfile config = AppRegistry.getInstance().getConfig();
        if (TextUtils.isEmpty(config.getBrand())) {
            config.setBrand(DeviceInfo3.getImei(ctx));
        }
        return config.getBrand();
    }

    private boolean ensureOaid() {
        DeviceProfile config = AppRegistry.getInstance().getConfig();
        if (TextUtils.isEmpty(config.getChannel())) {
            config.setChannel(DeviceInfo3.getSystemProperty());
        }
        return !TextUtils.isEmpty(config.getChannel());
    }

    private String getStoredReflectId() {
        DeviceProfile config = AppRegistry.getInstance().getConfig();
        if (TextUtils.isEmpty(config.getModel())) {
            config.setModel(DeviceInfo3.getReflectiveId());
        }
        return config.getModel();
    }
}
