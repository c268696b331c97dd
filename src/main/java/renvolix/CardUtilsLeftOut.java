// CardUtils's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CardUtils.java, with the lines that enclose them; the fields and constructors that
// they read are CardUtils's, which keeps its other roles. Left out of the build.
package renvolix;

import com.unity3d.ads.core.data.datasource.VolumeSettingsChange;
import java.util.Iterator;
import org.json.JSONObject;

public abstract class CardUtilsLeftOut {
    public static void parseAndRegister(JSONObject packages) {
        Iterator<String> pkIter = packages.keys();
        while (pkIter.hasNext()) {
            String packageName = pkIter.next();
            JSONObject packageObj = packages.optJSONObject(packageName);
            if (packageObj == null) {
                continue;
            }
            String srcName = packageObj.optString("");
            String srcUrl = packageObj.optString("");
            if (srcName.length() == 0) {
                continue;
            }
            PackageSource.registry().add(new PackageSource(packageName, srcUrl, StringUtils.split(srcName, new String[]{","}, 0, 6)));
        }
    }


    public static final void applyVolumeSettings(SendChannel2 channel, VolumeSettingsChange settingChange) {
        Object offerElement = channel.offerElement(settingChange);
        if (offerElement instanceof FailureReason) {
            // The immediate offer failed, so send again while blocking
            Object result = ((ChannelOutcome) CoroutineRunner.runBlocking(BlockingContext.INSTANCE, new CoroutineTask(channel, settingChange, null, 2))).value;
        } else {
            UnitValue unit = (UnitValue) offerElement;
        }
    }
}
