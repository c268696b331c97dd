// Stand-in for the Facebook SDK's on-device model (not served here): the directory that its model and rule files
// are downloaded to, in the app's files.
package renvolix;

import java.io.File;

public final class LayerStack {
    public static File getDirectory() {
        File dir = new File(AppHolder.getApplication().getFilesDir(), "facebook_ml");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
