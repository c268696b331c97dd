package renvolix;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Random;

public final class MediaClickPrompter {

    public static final Object LOCK = Lazies.lazy(LazyMode.SYNCHRONIZED, new ResultProvider(11));


    public static void promptMediaClick() {
        boolean initialized = CommonUtils3.initialized;
        DeviceManager.getInstance();
        if (CommonUtils3.isAmazonDevice()) {
            return;
        }
        if (!SubHelper.instance.isVip()) {
            SubHelper.isNewUserDiscountActive();

        } else {
            long l = SystemClock.elapsedRealtime();
            boolean z =
                    ExperimentConfig.getInt("6PeXmNV", 1) == 1;
            if (z) {
                if (AppUtils3.isPackageInstalled(AppContextHolder.getContext(), "com.ss.android.ugc.trill") && !MmkvStore.getBoolean("sp_key_media_click_tt", false)) {
                    return;
                }
                if (AppUtils3.isPackageInstalled(AppContextHolder.getContext(), "com.instagram.android") && !MmkvStore.getBoolean("sp_key_media_click_ins", false)) {
                    return;
                }
                if (AppUtils3.isPackageInstalled(AppContextHolder.getContext(), "com.facebook.katana") && !MmkvStore.getBoolean("sp_key_media_click_fb", false)) {
                    return;
                }
                ArrayList buttonsList = new ArrayList();
                if (AppUtils3.isPackageInstalled(AppContextHolder.getContext(), "com.facebook.katana"))
                    buttonsList.add(2);
                if (AppUtils3.isPackageInstalled(AppContextHolder.getContext(), "com.ss.android.ugc.trill"))
                    buttonsList.add(1);
                if (AppUtils3.isPackageInstalled(AppContextHolder.getContext(), "com.instagram.android"))
                    buttonsList.add(3);
                if (buttonsList.size() <= 0) {
                    return;
                }
                ((Integer) buttonsList.get(new Random().nextInt(buttonsList.size()))).intValue();
            }

        }
    }
}
