/*
 * Keeps lists of StoryAsset records per integer asset type in assetLists. It fills them from
 * sticker packages bundled in the app's assets, from downloaded package folders, from catalogued
 * custom filters and transitions, and from the streaming SDK's built-in effect and transition
 * names. initAssets sets the startup order. Bundled stickers (type 12) are installed and renamed
 * from an info file first. Custom filters (type 2) and custom transitions (type 5) are then
 * appended. Finally, built-in names missing from those two lists are sorted and put at the front.
 * installAssetPackage does the SDK installation and version upgrade for one package file, and
 * matchStoryAsset later finds an asset by type and name.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsAssetPackageManager;
import com.garrilia.story.transition.TransitionManager;
import com.garrilia.story.transition.TripleKey;
import com.meicam.sdk.NvsStreamingContext;
import com.garrilia.story.base.common.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoryAssetManager {
    public static final boolean debug = AppConfig.DEBUG;
    public static final Object LOCK = Lazies.lazy(LazyMode.SYNCHRONIZED, new DialogListener(28));
    /**
     * Integer asset type mapped to an ArrayList of StoryAsset: 2 holds filters, 5 transitions, 6
     * fonts and 12 bundled stickers, with package suffixes as in getAssetSuffix. Keys are
     * autoboxed ints, and each list is created the first time a method asks for that type.
     */
    public final HashMap assetLists = new HashMap();

    /**
     * Reads custom_sticker/info.txt from the app assets, one line per sticker in the form
     * uuid,name,aspectRatio with the last two optional. It updates the first type-12 asset whose
     * uuid equals the first field. The name is replaced whenever a second field exists. The aspect
     * ratio is set only when the asset has none yet (value 0 or less). Nothing is read when the
     * sticker list or the context is null.
     */
    public final void applyStickerInfo(Context context) {
        ArrayList arrayList = (ArrayList) this.assetLists.get(12);
        if (debug) {
            Log.d("story_asset", "customStickerAssets:" + arrayList);
        }
        if (arrayList != null && context != null && !TextUtils.isEmpty("custom_sticker/info.txt")) {
            try {
                InputStream fIs = context.getAssets().open("custom_sticker/info.txt");
                BufferedReader br = new BufferedReader(new InputStreamReader(fIs));
                // Reading stops at end of file or at the first empty line, so lines after a blank
                // line are never applied.
                for (String line = br.readLine(); line != null && line.length() != 0; line = br.readLine()) {
                    // split the line on "," and drop trailing empty parts
                    Pattern pattern = Pattern.compile(",");
                    StringUtils.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(line);
                    List parts;
                    // With no comma the whole line becomes the single part. A bare uuid then
                    // matches an asset but changes nothing.
                    if (!matcher.find()) {
                        parts = CollectionsKt.listOf(line);
                    } else {
                        ArrayList pieces = new ArrayList(10);
                        int start = 0;
                        do {
                            pieces.add(line.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        pieces.add(line.subSequence(start, line.length()).toString());
                        parts = pieces;
                    }
                    List trimmedParts;
                    // Example: "abc,Star,," splits into [abc, Star, "", ""]. Walking back from the
                    // end, the first non-empty part is at index 1, so take(parts, 2) keeps [abc,
                    // Star]. A line of only commas gives an empty list, which the length check
                    // below skips.
                    trim: {
                        if (!parts.isEmpty()) {
                            ListIterator iterator = parts.listIterator(parts.size());
                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                    break trim;
                                }
                            }
                        }
                        trimmedParts = kotlin.collections.CollectionsKt.emptyList();
                    }
                    String[] strArr = (String[]) ((Collection) trimmedParts).toArray(new String[0]);
                    if (strArr.length != 0) {
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            StoryAsset storyAsset = (StoryAsset) arrayList.get(i);
                            if (storyAsset != null) {
                                String uuid = storyAsset.uuid;
                                // Assets with an empty uuid never match. After the first match the
                                // search for this line ends, so later assets sharing that uuid are
                                // left alone.
                                if (!TextUtils.isEmpty(uuid) && Intrinsics.areEqual(uuid, strArr[0])) {
                                    if (strArr.length >= 2) {
                                        storyAsset.name = strArr[1];
                                    }
                                    if (strArr.length >= 3 && storyAsset.aspectRatio <= 0) {
                                        // parseInt throws on non-numeric text. The catch below
                                        // then ends the whole pass, keeping the updates already
                                        // made to earlier lines.
                                        storyAsset.aspectRatio = Integer.parseInt(strArr[2]);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // The reader is closed only on the normal path; an exception skips this line.
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (debug) {
            Log.d("story_asset", "matchAssets 3333");
        }
    }

    /**
     * Builds the startup lists in a fixed order. First come the bundled stickers, via
     * initReservedAssets, which also applies the sticker info. Next, catalogued custom filters and
     * custom transitions are appended to lists 2 and 5. Then SDK built-in filter and transition
     * names not yet present are inserted at the front of those lists. Names already present in a
     * list are not added again, so a second call with the same catalogs adds nothing to lists 2
     * and 5.
     */
    public final void initAssets(Context context) {
        StoryAsset findAsset;
        initReservedAssets(context);
        StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/custom_filter");
        sb.append(File.separator);
        sb.append(-1);
        String iconPrefix = sb.toString();
        ArrayList customFilterAssets = (ArrayList) this.assetLists.get(2);
        if (customFilterAssets == null) {
            customFilterAssets = new ArrayList(86);
            this.assetLists.put(2, customFilterAssets);
        }
        final ArrayList assetList = customFilterAssets;
        if (debug) {
            DebugLog.logInt(assetList.size(), "initCustomFilter assetType:2,has installed size:", "story_asset");
        }
        // Existing names are searched in a snapshot taken before the loop. Filters appended during
        // this loop are therefore not matched by later catalog items.
        final ArrayList tempAssetList = new ArrayList(assetList);
        ArrayList allFilters = new ArrayList();
        // The four catalogs are merged in this order, which is also the order in which new custom
        // filters are appended.
        allFilters.addAll(EffectCatalog.glShaderNames);
        allFilters.addAll(EffectCatalog.blurEffects);
        allFilters.addAll(EffectCatalog.effectPresets);
        allFilters.addAll(EffectCatalog.filterEffects);
        Iterator iterator = allFilters.iterator();
        while (iterator.hasNext()) {
            FilterItem filterItem = (FilterItem) iterator.next();
            Iterator iterator2 = tempAssetList.iterator();
            while (true) {
                if (!iterator2.hasNext()) {
                    findAsset = null;
                    break;
                }
                Object obj = iterator2.next();
                findAsset = (StoryAsset) obj;
                // A null list entry is compared as a null name rather than throwing.
                if (Intrinsics.areEqual(findAsset != null ? findAsset.name : null, filterItem.filterName)) {
                    break;
                }
            }
            if (findAsset == null) {
                StoryAsset obj = new StoryAsset();
                obj.name = filterItem.filterName;
                // Uses the same fallback aspect ratio that installAssetPackage assigns when the
                // SDK reports none.
                obj.aspectRatio = 127;
                obj.assetIcon = iconPrefix;
                obj.category = 2;
                obj.assetType = 2;
                assetList.add(obj);
            }
        }
        if (debug) {
            DebugLog.logInt(tempAssetList.size(), "end initCustomFilter tempAssetList.size:", "story_asset");
            DebugLog.logInt(assetList.size(), "end initCustomFilter assetList.size:", "story_asset");
        }
        ArrayList customTransitionsAssets = (ArrayList) this.assetLists.get(5);
        List customTransitions = TransitionManager.INSTANCE.getTransitions();
        if (customTransitionsAssets == null) {
            // Initial capacity is the number of custom transitions, or 1 when that list is null or
            // empty.
            customTransitionsAssets = new ArrayList(customTransitions != null && !customTransitions.isEmpty() ? customTransitions.size() : 1);
            this.assetLists.put(5, customTransitionsAssets);
        }
        final ArrayList assetList2 = customTransitionsAssets;
        if (debug) {
            DebugLog.logInt(customTransitions.size(), "initCustomTransition assetType:5,customTransitions:", "story_asset");
        }
        final ArrayList tempAssetList2 = new ArrayList(assetList2);
        // Custom transitions are matched to existing assets by their label, and only unmatched
        // labels become new type-5 assets.
        for (TripleKey transitionItem : (List<TripleKey>) customTransitions) {
            Iterator iterator3 = tempAssetList2.iterator();
            StoryAsset findAsset2 = null;
            while (true) {
                if (!iterator3.hasNext()) {
                    break;
                }
                Object obj = iterator3.next();
                StoryAsset it = (StoryAsset) obj;
                if (Intrinsics.areEqual(it != null ? it.name : null, transitionItem != null ? transitionItem.getLabel() : null)) {
                    findAsset2 = (StoryAsset) obj;
                    break;
                }
            }
            if (findAsset2 == null) {
                StoryAsset obj2 = new StoryAsset();
                obj2.name = transitionItem.getLabel();
                obj2.aspectRatio = 127;
                obj2.assetIcon = "";
                obj2.category = 2;
                obj2.assetType = 5;
                assetList2.add(obj2);
            }
        }
        if (debug) {
            DebugLog.logInt(tempAssetList2.size(), "end initCustomTransition tempAssetList.size:", "story_asset");
            DebugLog.logInt(assetList2.size(), "end initCustomTransition assetList.size:", "story_asset");
        }
        // Runs the sticker info pass a second time. It only touches list 12, rewriting names from
        // the same file and filling aspect ratios still at 0 or less, so repeating it gives the
        // same result.
        applyStickerInfo(context);
        List<String> filterList = NvsStreamingContext.getInstance().getAllBuiltinVideoFxNames();
        ArrayList filterAssetList = (ArrayList) this.assetLists.get(2);
        if (filterAssetList == null) {
            filterAssetList = new ArrayList();
            this.assetLists.put(2, filterAssetList);
        }
        if (debug) {
            DebugLog.logInt(filterList.size(), "initBuiltin filterList:", "story_asset");
            DebugLog.logInt(filterAssetList.size(), "initBuiltin filterAssetList:", "story_asset");
        }
        if (filterList != null) {
            final ArrayList tempAssetList3 = new ArrayList(filterAssetList);
            ArrayList waitAddStoryAssets = new ArrayList();
            for (String str : filterList) {
                // A candidate built-in filter. Category 0 sets it apart from the custom filters'
                // category 2. It is kept only when no asset with the same name already exists.
                StoryAsset builtinAsset = new StoryAsset();
                builtinAsset.name = str;
                builtinAsset.assetType = 2;
                builtinAsset.aspectRatio = 127;
                builtinAsset.category = 0;
                Iterator iterator5 = tempAssetList3.iterator();
                StoryAsset findAsset3 = null;
                while (true) {
                    if (!iterator5.hasNext()) {
                        break;
                    }
                    Object obj = iterator5.next();
                    StoryAsset candidate = (StoryAsset) obj;
                    if (Intrinsics.areEqual(candidate != null ? candidate.name : null, str)) {
                        findAsset3 = (StoryAsset) obj;
                        break;
                    }
                }
                if (debug) {
                    Log.d("story_asset", "findAsset:" + findAsset3);
                }
                if (findAsset3 == null) {
                    waitAddStoryAssets.add(builtinAsset);
                }
            }
            // Only the newly found built-ins are sorted with FieldComparator(17). A single item
            // needs no sort.
            if (waitAddStoryAssets.size() > 1) {
                CollectionsKt.sortWith(waitAddStoryAssets, new FieldComparator(17));
            }
            // Inserting at index 0 puts the sorted built-ins ahead of everything already in the
            // list. For example, [A, B] plus new built-ins [x, y] becomes [x, y, A, B].
            filterAssetList.addAll(0, waitAddStoryAssets);
        }
        if (debug) {
            DebugLog.logInt(filterAssetList.size(), "afeter initBuiltin filterAssetList:", "story_asset");
        }
        List<String> transList = NvsStreamingContext.getInstance().getAllBuiltinVideoTransitionNames();
        ArrayList transAssetList = (ArrayList) this.assetLists.get(5);
        if (transAssetList == null) {
            transAssetList = new ArrayList();
            this.assetLists.put(5, transAssetList);
        }
        if (debug) {
            DebugLog.logInt(transList.size(), "initBuiltin transList:", "story_asset");
            DebugLog.logInt(transAssetList.size(), "initBuiltin transAssetList:", "story_asset");
        }
        if (transList != null) {
            final ArrayList waitAddTransAssets = new ArrayList();
            ArrayList tempAssetList4 = new ArrayList(transAssetList);
            for (String str : transList) {
                // Same steps as the built-in filters, applied to the SDK's built-in transition
                // names in list 5 and sorted with FieldComparator(18).
                StoryAsset obj3 = new StoryAsset();
                obj3.name = str;
                obj3.assetType = 5;
                obj3.aspectRatio = 127;
                obj3.category = 0;
                Iterator iterator4 = tempAssetList4.iterator();
                StoryAsset findAsset4 = null;
                while (true) {
                    if (!iterator4.hasNext()) {
                        break;
                    }
                    Object obj2 = iterator4.next();
                    StoryAsset candidate = (StoryAsset) obj2;
                    if (Intrinsics.areEqual(candidate != null ? candidate.name : null, str)) {
                        findAsset4 = (StoryAsset) obj2;
                        break;
                    }
                }
                if (debug) {
                    Log.d("story_asset", "trans findAsset:" + findAsset4);
                }
                if (findAsset4 == null) {
                    waitAddTransAssets.add(obj3);
                }
            }
            if (waitAddTransAssets.size() > 1) {
                CollectionsKt.sortWith(waitAddTransAssets, new FieldComparator(18));
            }
            // New built-in transitions go in front of the custom ones, keeping their sorted order.
            transAssetList.addAll(0, waitAddTransAssets);
        }
        if (debug) {
            DebugLog.logInt(transAssetList.size(), "afeter initBuiltin transAssetList:", "story_asset");
        }
    }

    /**
     * Adds one downloaded package folder to the list for assetType under the name keyName. The
     * list is created even when the folder is missing or empty, in which case nothing is added. No
     * check is made for an existing entry, so calling this twice for the same folder adds two
     * entries.
     */
    public final void initDownloadedAssets(int assetType, String assetDirPath, String keyName) {
        if (debug) {
            Log.d("story_asset", "initDownloadAssets assetType:" + assetType + ",assetDirPath:" + assetDirPath);
        }
        String assetSuffix = getAssetSuffix(assetType);
        ArrayList assetList = (ArrayList) this.assetLists.get(assetType);
        if (assetList == null) {
            assetList = new ArrayList();
            this.assetLists.put(assetType, assetList);
        }
        File assetDir = new File(assetDirPath);
        if (!assetDir.exists()) {
            if (debug) {
                Log.d("story_asset", "initDownloadAssets assetDir not exist");
            }
            return;
        }
        File[] assetFiles = assetDir.listFiles();
        if (assetFiles == null || assetFiles.length == 0) {
            if (debug) {
                Log.d("story_asset", "initDownloadAssets assetFiles isNull");
            }
            return;
        }
        // Fonts (type 6) need only a .ttf or .otf file and are added without SDK installation,
        // with no icon.
        if (assetType == 6) {
            int length = assetFiles.length;
            File fontFile = null;
            for (int i = 0; i < length; i++) {
                File candidate = assetFiles[i];
                String name;
                // For each file, .ttf is tested before .otf, but the first file matching either
                // one ends the search.
                if (candidate != null && (name = candidate.getName()) != null && StringUtils2.endsWithFlag(name, ".ttf", false)) {
                    fontFile = candidate;
                    break;
                }
                if (candidate != null && (name = candidate.getName()) != null && StringUtils2.endsWithFlag(name, ".otf", false)) {
                    fontFile = candidate;
                    break;
                }
            }
            if (fontFile == null) {
                return;
            }
            if (debug) {
                Log.d("story_asset", "init font success");
            }
            StoryAsset storyAsset = new StoryAsset();
            storyAsset.assetType = assetType;
            storyAsset.assetPath = fontFile.getAbsolutePath();
            storyAsset.name = keyName;
            assetList.add(storyAsset);
            return;
        }
        File file = null;
        // The first file in listFiles order whose name ends with the type's suffix is chosen.
        // listFiles has no set order, so a folder holding several such files may yield any of
        // them.
        for (int i2 = 0; i2 < assetFiles.length; i2++) {
            File candidate = assetFiles[i2];
            String name;
            if (candidate != null && (name = candidate.getName()) != null && StringUtils2.endsWithFlag(name, assetSuffix, false)) {
                file = candidate;
                break;
            }
        }
        File licFile = null;
        for (int i3 = 0; i3 < assetFiles.length; i3++) {
            File candidate = assetFiles[i3];
            String name;
            if (candidate != null && (name = candidate.getName()) != null && StringUtils2.endsWithFlag(name, ".lic", false)) {
                licFile = candidate;
                break;
            }
        }
        File iconFile = null;
        for (int i4 = 0; i4 < assetFiles.length; i4++) {
            File candidate = assetFiles[i4];
            String name;
            if (candidate != null && (name = candidate.getName()) != null && StringUtils2.endsWithFlag(name, ".jpg", false)) {
                iconFile = candidate;
                break;
            }
            if (candidate != null && (name = candidate.getName()) != null && StringUtils2.endsWithFlag(name, ".png", false)) {
                iconFile = candidate;
                break;
            }
        }
        if (debug) {
            LogHelper.logValue("findFile:", file != null ? file.getAbsolutePath() : null, "story_asset");
            LogHelper.logValue("findLicFile:", licFile != null ? licFile.getAbsolutePath() : null, "story_asset");
            LogHelper.logValue("findIconFile:", iconFile != null ? iconFile.getAbsolutePath() : null, "story_asset");
        }
        // Non-font packages need all three files: the package, a .lic licence and a .jpg or .png
        // icon. If any is missing, the list is left unchanged.
        if (file == null || licFile == null || iconFile == null) {
            return;
        }
        StoryAsset storyAsset = installAssetPackage(assetType, file.getAbsolutePath(), licFile.getAbsolutePath());
        if (storyAsset == null) {
            return;
        }
        // installAssetPackage leaves the name empty, so keyName is set here. The absolute path
        // replaces the uuid-based path the SDK was given.
        storyAsset.name = keyName;
        storyAsset.assetPath = file.getAbsolutePath();
        storyAsset.assetType = assetType;
        storyAsset.assetIcon = iconFile.getAbsolutePath();
        if (debug) {
            Log.d("story_asset", "install success storyAsset:" + storyAsset);
        }
        assetList.add(storyAsset);
    }

    /**
     * Installs each bundled sticker package under assets/custom_sticker into list 12, but only
     * once. When the list already exists, the scan is skipped and only the sticker info pass runs.
     * Each .animatedsticker file is paired with a .lic of the same base name and a .jpg or .png
     * icon. An exception anywhere in the scan stops it silently and keeps the stickers added so
     * far.
     */
    public final void initReservedAssets(Context context) {
        if (debug) {
            Log.d("story_asset", "initReservedAssets assetType:12,assetDirPath:custom_sticker");
        }
        String assetSuffix = getAssetSuffix(12);
        ArrayList assetList = (ArrayList) this.assetLists.get(12);
        if (assetList != null) {
            if (debug) {
                StringHelper.logValue(assetList.size(), "initReservedAssets assetType:12,has installed size:", ",to return", "story_asset");
            }
        } else {
            ArrayList assetList2 = new ArrayList();
            // The list is stored before scanning, so a failed or partial scan is not retried on
            // later calls.
            this.assetLists.put(12, assetList2);
            try {
                String[] assetPaths = context.getAssets().list("custom_sticker");
                if (assetPaths != null) {
                    for (String assetName : assetPaths) {
                        if (debug) {
                            Log.d("story_asset", "filePath:" + assetName);
                        }
                        if (assetName == null || assetName.length() == 0) {
                            continue;
                        }
                        // Example: "heart.animatedsticker" gives the base name "heart", the
                        // package path "assets:/custom_sticker/heart.animatedsticker" and the
                        // licence path "assets:/custom_sticker/heart.lic".
                        String baseName = StringUtils.substringBeforeLast(assetName, ".");
                        if (!StringUtils2.endsWithFlag(assetName, assetSuffix, false)) {
                            continue;
                        }
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("assets:/custom_sticker");
                        sb2.append(File.separator);
                        sb2.append(assetName);
                        String assetTempPath = sb2.toString();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("assets:/custom_sticker");
                        sb3.append(File.separator);
                        sb3.append(baseName);
                        sb3.append(".lic");
                        String licPath = sb3.toString();
                        String findIconFile = null;
                        for (String str : assetPaths) {
                            // For each listed name, .jpg is tested before .png, and the first
                            // listed name ending in either one is used.
                            if (str != null && StringUtils2.endsWithFlag(str, baseName + ".jpg", false)) {
                                findIconFile = str;
                                break;
                            }
                            if (str != null && StringUtils2.endsWithFlag(str, baseName + ".png", false)) {
                                findIconFile = str;
                                break;
                            }
                        }
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("file:///android_asset/custom_sticker");
                        sb4.append(File.separator);
                        sb4.append(findIconFile);
                        // Without an icon the asset gets an empty string; appending the null name
                        // alone would produce a path ending in "null".
                        String assetIcon = findIconFile != null ? sb4.toString() : "";
                        if (debug) {
                            Log.d("story_asset", "initReservedAssets assetIcon:" + assetIcon);
                            Log.d("story_asset", "initReservedAssets assetTempPath:" + assetTempPath);
                        }
                        StoryAsset installedAsset = installAssetPackage(12, assetTempPath, licPath);
                        if (installedAsset == null) {
                            continue;
                        }
                        installedAsset.assetPath = assetTempPath;
                        installedAsset.assetType = 12;
                        installedAsset.assetIcon = assetIcon;
                        String uuid = installedAsset.uuid;
                        // This re-reads list 12, which is assetList2 itself. Stickers whose uuid,
                        // the name before the first dot, was already added earlier in this scan
                        // are therefore skipped.
                        ArrayList storyAssets = (ArrayList) this.assetLists.get(12);
                        StoryAsset existingAsset = null;
                        if (storyAssets != null) {
                            Iterator iterator = storyAssets.iterator();
                            while (iterator.hasNext()) {
                                StoryAsset onlyStoryAsset = (StoryAsset) iterator.next();
                                if (Intrinsics.areEqual(onlyStoryAsset != null ? onlyStoryAsset.uuid : null, uuid)) {
                                    existingAsset = onlyStoryAsset;
                                    break;
                                }
                            }
                        }
                        if (existingAsset == null) {
                            assetList2.add(installedAsset);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Runs on both paths, so sticker names and ratios are refreshed even when the scan was
        // skipped.
        applyStickerInfo(context);
    }

    /**
     * Creates a StoryAsset for one package file and, for SDK-managed types, installs it through
     * the streaming SDK's asset package manager. Returns null for an empty file name or uuid, or
     * when the manager is unavailable. Otherwise the asset has an empty name, which callers fill
     * in, and a positive aspect ratio. assetFrom is 3 for types 6, 11 and 13, 4 after a fresh or
     * existing install, and 6 after any other install result.
     */
    public static StoryAsset installAssetPackage(int assetType, String assetPath, String licPath) {
        StoryAsset storyAsset;
        StringBuilder errorString;
        if (debug) {
            Log.d("story_asset", "installAssetPackage filePath:" + assetPath);
            Log.d("story_asset", "installAssetPackage assetType:" + assetType);
            Log.d("story_asset", "installAssetPackage isReserved:true");
        }
        storyAsset = new StoryAsset();
        // Takes the text after the last "/" as the file name. For example,
        // "assets:/custom_sticker/heart.animatedsticker" gives "heart.animatedsticker".
        String extractFileName = assetPath.substring(StringUtils.lastIndexOf("/", assetPath, 6) + 1);
        if (TextUtils.isEmpty(extractFileName)) {
            return null;
        }
        storyAsset.assetType = assetType;
        // split the file name on "." and drop trailing empty parts
        Pattern pattern = Pattern.compile("\\.");
        StringUtils.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(extractFileName);
        List parts;
        if (!matcher.find()) {
            parts = CollectionsKt.listOf(extractFileName);
        } else {
            ArrayList pieces = new ArrayList(10);
            int start = 0;
            do {
                pieces.add(extractFileName.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            pieces.add(extractFileName.subSequence(start, extractFileName.length()).toString());
            parts = pieces;
        }
        List trimmedParts;
        trim: {
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break trim;
                    }
                }
            }
            trimmedParts = kotlin.collections.CollectionsKt.emptyList();
        }
        // Element 0 is the text before the first dot, so "heart.animatedsticker" gives the uuid
        // "heart". A name that starts with a dot gives an empty uuid, and null is returned.
        String fileName = ((String[]) ((Collection) trimmedParts).toArray(new String[0]))[0];
        storyAsset.uuid = fileName;
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        errorString = new StringBuilder();
        NvsAssetPackageManager assetPackageManager = NvsStreamingContext.getInstance().getAssetPackageManager();
        if (assetPackageManager == null) {
            return null;
        }
        storyAsset.assetFrom = 3;
        // Types 6, 11 and 13 (.ttf and .zip packages in getAssetSuffix) are not sent to the SDK.
        // They keep assetFrom 3 and the fallback aspect ratio.
        if (assetType != 6 && assetType != 11 && assetType != 13) {
            int state = assetPackageManager.installAssetPackage(assetPath, licPath, storyAsset.mapAssetType(), true, errorString);
            // Judging by the logs, result 0 is a fresh install and 2 means the package was already
            // installed. Both read the version and aspect ratio back from the SDK by uuid.
            if (state != 0) {
                if (state != 2) {
                    if (debug) {
                        Log.d("story_asset", "install asset failed");
                    }
                    storyAsset.assetFrom = 6;
                } else {
                    if (debug) {
                        Log.d("story_asset", "install asset success already");
                    }
                    storyAsset.assetFrom = 4;
                    storyAsset.version = assetPackageManager.getAssetPackageVersion(storyAsset.uuid, storyAsset.mapAssetType());
                    storyAsset.aspectRatio = assetPackageManager.getAssetPackageSupportedAspectRatio(storyAsset.uuid, storyAsset.mapAssetType());
                    int assetPackageVersionFromPath = assetPackageManager.getAssetPackageVersionFromAssetPackageFilePath(assetPath);
                    // An installed package is upgraded only when the file carries a higher
                    // version. For example, installed 1 and file 2 triggers the upgrade, and the
                    // version is updated to 2 only if the upgrade returns 0.
                    if (assetPackageVersionFromPath > storyAsset.version && assetPackageManager.upgradeAssetPackage(assetPath, licPath, storyAsset.mapAssetType(), false, errorString) == 0) {
                        storyAsset.version = assetPackageVersionFromPath;
                    }
                }
            } else {
                if (debug) {
                    Log.d("story_asset", "install asset success");
                }
                storyAsset.assetFrom = 4;
                storyAsset.version = assetPackageManager.getAssetPackageVersion(storyAsset.uuid, storyAsset.mapAssetType());
                storyAsset.aspectRatio = assetPackageManager.getAssetPackageSupportedAspectRatio(storyAsset.uuid, storyAsset.mapAssetType());
            }
        }
        if (debug) {
            DebugLog.logInt(storyAsset.aspectRatio, "asset.aspectRatio:", "story_asset");
        }
        storyAsset.name = "";
        // The SDK may report 0 or less when it has no ratio, so 127 is used instead.
        if (storyAsset.aspectRatio <= 0) {
            storyAsset.aspectRatio = 127;
        }
        return storyAsset;
    }

    /**
     * Maps an asset type to the file suffix its package files carry. Types 4 and 12, 8 and 10, and
     * 11 and 13 share suffixes, and any unlisted type, including 2, falls back to ".videofx".
     */
    public static String getAssetSuffix(int assetType) {
        switch (assetType) {
            case 1:
                return ".theme";
            case 3:
                return ".captionstyle";
            case 4:
            case 12:
                return ".animatedsticker";
            case 5:
                return ".videotransition";
            case 6:
                return ".ttf";
            case 8:
            case 10:
                return ".capturescene";
            case 11:
            case 13:
                return ".zip";
            case 14:
                return ".bundle";
            case 15:
                return ".arscene";
            case 16:
                return ".compoundcaption";
            default:
                return ".videofx";
        }
    }

    /**
     * Returns the first asset of assetType whose name equals name, or null when that type has no
     * list or no match. The loop walks a copy of the list, so entries added to the list while it
     * runs do not disturb it.
     */
    public final StoryAsset matchStoryAsset(int assetType, String name) {
        if (debug) {
            Log.d("story_asset", "matchStoryAsset assetType:" + assetType + ",name:" + name);
        }
        ArrayList arrayList = (ArrayList) this.assetLists.get(assetType);
        if (arrayList != null) {
            Iterator iterator = new ArrayList(arrayList).iterator();
            while (iterator.hasNext()) {
                StoryAsset it = (StoryAsset) iterator.next();
                if (Intrinsics.areEqual(it != null ? it.name : null, name)) {
                    if (debug) {
                        Log.d("story_asset", "matchStoryAsset it:" + it);
                    }
                    return it;
                }
            }
        }
        return null;
    }
}
