// MediaUtils2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MediaUtils2.java, with the lines that enclose them; the fields and constructors that
// they read are MediaUtils2's, which keeps its other roles. Left out of the build.
package renvolix;

import android.text.TextUtils;

    public static final int[] frameLengths = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    @Override
    public final void handler(String value) {
        switch (this.mode) {
            case 0:
                // The flag is set even for an empty value. In that case the previous handledValue
                // is kept.
                Constants7.handled = true;
                if (!TextUtils.isEmpty(value)) {
                    Constants7.handledValue = value;
                }

                Constants7.onHandled();
                break;

            default:
                break;
        }
    }
}
