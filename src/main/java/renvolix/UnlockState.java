package renvolix;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import com.garrilia.story.android.StringDecoder;

public class UnlockState {

    private static UnlockState INSTANCE = new UnlockState();


    private boolean unlocked = false;
    private Context context;

    private UnlockState() {
        this.context = ConfigFacade.getAppContext();
    }

    public static UnlockState getInstance() {
        return INSTANCE;
    }

    public boolean isUserUnlocked() {
        if (!unlocked) {
            if (context == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 24) {
                final UserManager userManager = (UserManager) context.getSystemService(StringDecoder.decode(""));
                if (userManager == null) {
                    unlocked = false;
                } else {
                    unlocked = userManager.isUserUnlocked();
                }
            } else {
                unlocked = true;
            }
        }
        return unlocked;
    }
}
