/*
 * Builds the list of apps that can receive shared images and keeps the image result on a single
 * shared instance. initShareTargets copies the default package list into selectedPackages before
 * it queries anything. queryShareTargets relies on that order, because it splits the resolved
 * activities into apps whose package is in selectedPackages and all other apps. Preferred apps
 * come first, in the order of selectedPackages, followed by the rest in the order the package
 * manager returned them. Text-share targets are resolved and ordered the same way, but without the
 * duplicate-label filtering that image targets get.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class ShareTargets {
    public static final ShareTargets INSTANCE;
    /**
     * Empty until initShareTargets fills it, so queryShareTargets called earlier treats every app
     * as an other app.
     */
    public static final ArrayList selectedPackages;
    public static final SkuArrayList defaultPackages;

    public final Object lock;
    /**
     * Holds the single-image result from the last initShareTargets call and stays null until then.
     */
    public ArrayList targets;

    static {
        INSTANCE = new ShareTargets();
        selectedPackages = new ArrayList();

        SkuArrayList listOf = new SkuArrayList();

        listOf.add("com.whatsapp");
        listOf.add("com.facebook.katana");
        listOf.add("in.mohalla.sharechat");
        listOf.add("app.buzz.share");
        listOf.add("com.instagram.android");
        listOf.add("com.facebook.orca");
        listOf.add("com.twitter.android");
        listOf.add("com.tencent.mm");
        listOf.add("com.snapchat.android");
        listOf.add("jp.naver.line.android");
        listOf.add("com.viber.voip");
        listOf.add("kik.android");
        listOf.add("com.tencent.mobileqq");
        listOf.add("com.tencent.mobileqqi");

        defaultPackages = listOf;
    }

    /**
     * The flag picks the intent action: true uses SEND for one image and false uses SEND_MULTIPLE.
     * The query covers every MIME type under image.
     */
    public static ArrayList queryShareTargets(Context context, boolean singleImage) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList list = new ArrayList();
        Intent sharableIntent;
        if (singleImage) {
            sharableIntent = new Intent("android.intent.action.SEND", null);
        } else {
            sharableIntent = new Intent("android.intent.action.SEND_MULTIPLE", null);
        }

        sharableIntent.addCategory("android.intent.category.DEFAULT");
        sharableIntent.setType("image/*");

        List shareApps = context.getPackageManager().queryIntentActivities(sharableIntent, 0);

        ArrayList<ShareAppInfo> defaultPackageList = new ArrayList<>();
        ArrayList customPackageList = new ArrayList();

        for (int i = 0; i < shareApps.size(); ++i) {
            ResolveInfo resolveInfo = (ResolveInfo) shareApps.get(i);
            ShareAppInfo shareAppInfo = new ShareAppInfo(resolveInfo
                    .loadLabel(packageManager).toString(), resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);

            // Each activity, not each package, becomes one entry, so a package that exposes
            // several share activities appears several times.
            if (selectedPackages.contains(shareAppInfo.packageName)) {
                defaultPackageList.add(shareAppInfo);
            } else {
                customPackageList.add(shareAppInfo);
            }
        }

        // Example: if selectedPackages is [A, B] and the query returns [X, B, A], the preferred
        // list is [B, A] and the other list is [X], so the result is [A, B, X].
        if (defaultPackageList.size() > 0) {
            // Set when any preferred entry of the three specially checked packages carries the
            // exact label checked for it. Only then are that package's other activities dropped in
            // the loop below.
            boolean haveDualApp = false;
            int resolveInfo;
            for (resolveInfo = 0; resolveInfo < selectedPackages.size(); ++resolveInfo) {
                for (int i = 0; i < defaultPackageList.size(); ++i) {
                    ShareAppInfo shareAppInfo = (ShareAppInfo) defaultPackageList.get(i);
                    if (("com.facebook.katana".equals(shareAppInfo.packageName) && "Facebook".equals(shareAppInfo.appName))
                            || ("com.facebook.orca".equals(shareAppInfo.packageName) && "Messenger".equals(shareAppInfo.appName))
                            || ("com.twitter.android".equals(shareAppInfo.packageName) && "Tweet".equals(shareAppInfo.appName))) {
                        haveDualApp = true;
                        break;
                    }
                }

                if (haveDualApp) {
                    break;
                }
            }
            // Walks the packages in selectedPackages order, so that order, not the query order,
            // decides where preferred apps appear.
            for (resolveInfo = 0; resolveInfo < selectedPackages.size(); ++resolveInfo) {
                String pkg = (String) selectedPackages.get(resolveInfo);
                int i = 0;
                while (true) {
                    if (i >= defaultPackageList.size()) {
                        break;
                    }

                    ShareAppInfo shareAppInfo = (ShareAppInfo) defaultPackageList.get(i);
                    if (pkg.equals(shareAppInfo.packageName)) {
                        // For the three checked packages, when haveDualApp is set, only entries
                        // whose label is one of the three checked labels are kept. For example, a
                        // package with two share activities, one carrying its checked label and
                        // one with another label, keeps only the first. Without haveDualApp, every
                        // activity of the package is kept.
                        if ("com.facebook.katana".equals(shareAppInfo.packageName) || "com.facebook.orca".equals(shareAppInfo.packageName) || "com.twitter.android".equals(shareAppInfo.packageName)) {
                            if (haveDualApp) {
                                if ("Facebook".equals(shareAppInfo.appName)) {
                                    list.add(shareAppInfo);
                                } else if ("Messenger".equals(shareAppInfo.appName)) {
                                    list.add(shareAppInfo);
                                } else if ("Tweet".equals(shareAppInfo.appName)) {
                                    list.add(shareAppInfo);
                                }
                            } else {
                                list.add(shareAppInfo);
                            }
                        } else {
                            list.add(shareAppInfo);
                        }
                    }
                    i++;
                }
            }
        }

        // Apps outside selectedPackages follow in the order the package manager returned them,
        // with no filtering.
        list.addAll(customPackageList);

        return list;
    }

    public static void initShareTargets(Context context) {
        // Appends on every call. A second call therefore lists each default package twice, and the
        // ordering loops then add each matching app once for every copy.
        selectedPackages.addAll(defaultPackages);
        ArrayList imageTargets = queryShareTargets(context, true);
        INSTANCE.targets = imageTargets;
        queryShareTargets(context, false);

        PackageManager packageManager = context.getPackageManager();
        ArrayList list = new ArrayList();

        Intent intent = new Intent("android.intent.action.SEND", null);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("text/plain");

        // Resolves plain-text SEND targets and splits them into preferred and other apps, the same
        // way queryShareTargets does for images.
        List shareApps = context.getPackageManager().queryIntentActivities(intent, 0);

        ArrayList preferredApps = new ArrayList();
        ArrayList otherApps = new ArrayList();

        int resolveInfo;
        for (resolveInfo = 0; resolveInfo < shareApps.size(); ++resolveInfo) {
            ResolveInfo info = (ResolveInfo) shareApps.get(resolveInfo);
            ShareAppInfo shareAppInfo = new ShareAppInfo(info
                    .loadLabel(packageManager).toString(), info.activityInfo.packageName, info.activityInfo.name);

            if (selectedPackages.contains(shareAppInfo.packageName)) {
                preferredApps.add(shareAppInfo);
            } else {
                otherApps.add(shareAppInfo);
            }
        }

        if (preferredApps.size() > 0) {
            for (resolveInfo = 0; resolveInfo < selectedPackages.size(); ++resolveInfo) {
                // The break keeps only the first activity found for each selected package, unlike
                // the image ordering, which keeps every matching activity.
                for (int i = 0; i < preferredApps.size(); ++i) {
                    ShareAppInfo shareAppInfo = (ShareAppInfo) preferredApps.get(i);
                    if (((String) selectedPackages.get(resolveInfo)).equals(shareAppInfo.packageName)) {
                        list.add(shareAppInfo);
                        break;
                    }
                }
            }
        }
        list.addAll(otherApps);
    }

    public ShareTargets() {
        Object obj = new Object();
        lock = obj;
        targets = null;
    }
}
