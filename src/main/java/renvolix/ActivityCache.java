package renvolix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ActivityCache {
    private static final String unusedValue = StringDecoder.decode("");
    public static final String PKG_A = StringDecoder.decode("");
    private static final String CLS_A = StringDecoder.decode("");
    public static final String PKG_B = StringDecoder.decode("");
    private static final String CLS_B = StringDecoder.decode("");
    public static final String PKG_C = StringDecoder.decode("");
    private static final String CLS_C = StringDecoder.decode("");
    public static final String VALUE_D = StringDecoder.decode("");
    public static final String VALUE_E = StringDecoder.decode("");
    public static final String VALUE_F = StringDecoder.decode("");
    public static final String VALUE_G = StringDecoder.decode("");
    public static final String VALUE_H = StringDecoder.decode("");
    private static final ActivityCache INSTANCE = new ActivityCache();
    private static ArrayList<String> preferredPackages = new ArrayList<>();
    private static final ArrayList<String> DEFAULT_PACKAGES = new ArrayList<String>() {
        {
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
        }
    };
    private final Object lock = new Object();
    private ArrayList<ShareContent> primaryActivities = null;
    private ArrayList<ShareContent> secondaryActivities = null;
    private ArrayList<ShareContent> bestActivities = null;

    private ActivityCache() {
    }

    public static ActivityCache getInstance() {
        return INSTANCE;
    }

    private static ArrayList<ShareContent> queryActivities(Context context, boolean primary) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<ShareContent> result = new ArrayList();
        Intent intent;
        if (primary) {
            intent = new Intent(StringDecoder.decode(""), null);
        } else {
            intent = new Intent(StringDecoder.decode(""), null);
        }
        intent.addCategory(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList<ShareContent> preferredMatches = new ArrayList();
        ArrayList<ShareContent> otherMatches = new ArrayList();
        String packageName;
        ShareContent shareContent;
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo resolveInfo = list.get(i);
            shareContent = new ShareContent(resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            if (preferredPackages.contains(resolveInfo.activityInfo.packageName)) {
                preferredMatches.add(shareContent);
            } else {
                otherMatches.add(shareContent);
            }
        }
        if (preferredMatches.size() > 0) {
            // Look for one of the known package/label pairs among the preferred matches
            boolean hasKnownLabel = false;
            int i;
            int j = 0;
            while (true) {
                boolean done = false;
                if (j >= preferredPackages.size()) {
                    break;
                }
                for (i = 0; ; i++) {
                    if (i >= preferredMatches.size()) {
                        break;
                    }
                    shareContent = preferredMatches.get(i);
                    if ((!PKG_A.equals(shareContent.getPackageName()) || !CLS_A.equals(shareContent.getActivityName())) && (!PKG_B.equals(shareContent.getPackageName()) || !CLS_B.equals(shareContent.getActivityName())) && (!PKG_C.equals(shareContent.getPackageName()) || !CLS_C.equals(shareContent.getActivityName()))) {
                        continue;
                    }
                    hasKnownLabel = true;
                    break;
                }
                if (hasKnownLabel == true) {
                    done = true;
                }
                if (done) {
                    break;
                }
                j++;
            }
            // Add preferred matches in preference order; for the known packages keep only the known labels if any was found
            for (j = 0; j < preferredPackages.size(); j++) {
                packageName = preferredPackages.get(j);
                for (i = 0; i < preferredMatches.size(); i++) {
                    shareContent = preferredMatches.get(i);
                    if (packageName.equals(shareContent.getPackageName())) {
                        if (!(PKG_A.equals(shareContent.getPackageName()) || PKG_B.equals(shareContent.getPackageName()) || PKG_C.equals(shareContent.getPackageName()))) {
                            result.add(shareContent);
                        } else if (hasKnownLabel) {
                            if (CLS_A.equals(shareContent.getActivityName())) {
                                result.add(shareContent);
                            } else if (CLS_B.equals(shareContent.getActivityName())) {
                                result.add(shareContent);
                            } else if (CLS_C.equals(shareContent.getActivityName())) {
                                result.add(shareContent);
                            }
                        } else {
                            result.add(shareContent);
                        }
                    }
                }
            }
        }
        result.addAll(otherMatches);
        return result;
    }

    public static void init(Context context) {
        addDefaultPackages(preferredPackages, context);
        ActivityCache activityCache = INSTANCE;
        activityCache.primaryActivities = queryActivities(context, true);
        activityCache.secondaryActivities = queryActivities(context, false);
        activityCache.bestActivities = queryBestActivities(context);
    }

    private static void addDefaultPackages(ArrayList<String> packages, Context context) {
        packages.addAll(DEFAULT_PACKAGES);
    }

    private static ArrayList<ShareContent> queryBestActivities(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<ShareContent> result = new ArrayList();
        Intent intent = new Intent(StringDecoder.decode(""), null);
        intent.addCategory(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        ArrayList<ShareContent> preferredMatches = new ArrayList();
        ArrayList<ShareContent> otherMatches = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo resolveInfo = list.get(i);
            ShareContent shareContent = new ShareContent(resolveInfo.loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            if (preferredPackages.contains(resolveInfo.activityInfo.packageName)) {
                preferredMatches.add(shareContent);
            } else {
                otherMatches.add(shareContent);
            }
        }
        if (preferredMatches.size() > 0) {
            // Only the first match of each preferred package, in preference order
            for (int i = 0; i < preferredPackages.size(); i++) {
                String packageName = preferredPackages.get(i);
                for (int j = 0; j < preferredMatches.size(); j++) {
                    ShareContent shareContent = preferredMatches.get(j);
                    if (packageName.equals(shareContent.getPackageName())) {
                        result.add(shareContent);
                        break;
                    }
                }
            }
        }
        result.addAll(otherMatches);
        return result;
    }

    public ArrayList<ShareContent> getPrimaryActivities() {
        synchronized (lock) {
            return primaryActivities;
        }
    }
}
