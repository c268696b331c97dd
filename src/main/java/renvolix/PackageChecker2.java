/*
 * Checks once per process whether a specific package is installed with a signature, read through
 * PermissionChecker2, that equals an expected value. Later calls return the cached answer.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * @describe:对比包名和数字签名
 */
public class PackageChecker2 {
    /**
     * true means the check has not run yet.
     */
    private static boolean checked = true;
    private static boolean installed;

    private static final String packageName = StringDecoder.decode(new byte[]{});

    private static final String expectedSignature = StringDecoder.decode(new byte[]{});

    public static boolean isInstalled(Context context) {
        //初始checked值为true
        if (checked) {
            try {
                // Cleared before the lookup, so an exception is also cached as not installed.
                checked = false;//置为false,不再进行检测了
                //读取APP应用信息
                context.getPackageManager().getPackageInfo(packageName, 0);
                String signature = PermissionChecker2.getSignature(context, packageName);//评估app数字签名
                if (expectedSignature.equals(signature)) {//比对app签名，相同 则检测app安装完毕
                    installed = true;
                    return true;
                } else {
                    installed = false;
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e1) {
                installed = false;
                return false;
            } catch (Exception e) {
                installed = false;
                return false;
            }
        } else { //第一次检测之后，后面每次只需要返回installed的值，无需二次检测
            // Returns the first outcome even if the package is installed or removed later.
            return installed;
        }
    }

}
