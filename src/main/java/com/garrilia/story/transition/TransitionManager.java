package com.garrilia.story.transition;

import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import kotlin.collections.CollectionsKt;
import renvolix.WipeTransitionRenderer;
import renvolix.Visibility2;
import renvolix.Direction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import renvolix.ModeTransitionRenderer;
import renvolix.FramebufferTransition;
import renvolix.TransitionMode;
import renvolix.StyledTransitionRenderer;
import renvolix.TransitionRenderer1080724692;
import renvolix.TransitionRenderer108511772;
import renvolix.TransitionRenderer109854591;
import renvolix.TransitionRenderer110397066;
import renvolix.TransitionRenderer110575806;
import renvolix.TransitionRenderer1122396815;
import renvolix.TransitionRenderer113101865;
import renvolix.TransitionRenderer1207251256;
import renvolix.TransitionRenderer127874218;
import renvolix.TransitionRenderer1412948058;
import renvolix.TransitionRenderer1482120057;
import renvolix.TransitionRenderer1575407783;
import renvolix.TransitionRenderer1593001067;
import renvolix.TransitionRenderer1802881624;
import renvolix.TransitionRenderer1980724692;
import renvolix.TransitionRenderer198718668;
import renvolix.TransitionRenderer1995629224;
import renvolix.TransitionRenderer2111573;
import renvolix.TransitionRenderer3089570;
import renvolix.TransitionRenderer3143044;
import renvolix.TransitionRenderer3317767;
import renvolix.TransitionRenderer352596113;
import renvolix.TransitionRenderer3739;
import renvolix.TransitionRenderer563228628;
import renvolix.TransitionRenderer627165259;
import renvolix.TransitionRenderer67652098;
import renvolix.TransitionRenderer93774246;
import renvolix.TransitionRenderer93818879;
import renvolix.TransitionRenderer93952986;
import renvolix.TransitionRendererN1036036639;
import renvolix.TransitionRendererN1050807228;
import renvolix.TransitionRendererN1110896787;
import renvolix.TransitionRendererN1234866005;
import renvolix.TransitionRendererN1385971474;
import renvolix.TransitionRendererN1439883809;
import renvolix.TransitionRendererN1439883810;
import renvolix.TransitionRendererN1590854966;
import renvolix.TransitionRendererN1653790627;
import renvolix.TransitionRendererN1661504770;
import renvolix.TransitionRendererN1680399080;
import renvolix.TransitionRendererN1681032399;
import renvolix.TransitionRendererN169762715;
import renvolix.TransitionRendererN1696929592;
import renvolix.TransitionRendererN1709015852;
import renvolix.TransitionRendererN1782972275;
import renvolix.TransitionRendererN1838805667;
import renvolix.TransitionRendererN1984396692;
import renvolix.TransitionRendererN1984489302;
import renvolix.TransitionRendererN1993889503;
import renvolix.TransitionRendererN1996407487;
import renvolix.TransitionRendererN1996407489;
import renvolix.TransitionRendererN1996407495;
import renvolix.TransitionRendererN1996407505;
import renvolix.TransitionRendererN391587182;
import renvolix.TransitionRendererN40017000;
import renvolix.TransitionRendererN40245197;
import renvolix.TransitionRendererN46986166;
import renvolix.TransitionRendererN642483364;
import renvolix.TransitionRendererN694933397;
import renvolix.TransitionRendererN803896543;
import renvolix.TransitionRendererN848470855;
import renvolix.TransitionRendererN895858564;
import renvolix.TransitionRendererN895858578;
import renvolix.SliceWipeTransition;
import renvolix.SlideDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TransitionManager {

    public static final String TAG = StringDecoder.decode("");
    public static final TransitionManager INSTANCE = new TransitionManager();
    public static final boolean DEBUG = BuildConfig.DEBUG;

    private static final Lazy transitionsLazy = LazyKt.lazy(DefaultTransitionsProvider.INSTANCE);

    public static ExecutorService executor;

    public static TransitionNameResolver resolver;
    // Transitions whose renderer needs a name from the resolver first
    private static final ArrayList<TripleKey> defaultItems = CollectionsKt.arrayListOf(new TripleKey[]{
            new TripleKey(StringDecoder.decode(""), 0, 0, 6, null),
            new TripleKey(StringDecoder.decode(""), 0, 0, 6, null)});


    private TransitionManager() {
    }

    public static final List getAllTransitions(TransitionManager manager) {
        return manager.collectAllTransitions();
    }

    private final List<TripleKey> collectAllTransitions() {
        List filterItems = new ArrayList();
        for (VersionedLabel category : getCategories()) {
            filterItems.addAll(TransitionManager.INSTANCE.getTransitionsByCategory(category.getLabel()));
        }
        return filterItems;
    }

    private static final String lookupTransitionName(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        TransitionNameResolver it = resolver;
        return it == null ? null : it.resolve(name);
    }

    private static final String lookupRendererName(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        TransitionNameResolver it = resolver;
        return it == null ? null : it.resolve(name);
    }

    public final List<TripleKey> getTransitions() {
        Object value = transitionsLazy.getValue();
        return (List) value;
    }

    public final void setResolver(TransitionNameResolver value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        resolver = value;
        executor = Executors.newSingleThreadExecutor();
    }

    public final boolean containsTransition(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        Iterable items = defaultItems;
        if (items instanceof Collection && ((Collection) items).isEmpty()) {
            return false;
        }
        for (Object element : items) {
            TripleKey it = (TripleKey) element;
            if (TextUtils.equals(it.getLabel(), name)) {
                return true;
            }
        }
        return false;
    }

    public final String translateName(String input) {
        Intrinsics.checkNotNullParameter(input, StringDecoder.decode(""));
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), input));
        }
        // The resolver is called on the executor thread and awaited here
        Future<String> future;
        String result;
        try {
            ExecutorService executorService = executor;
            if (executorService != null) {
                future = executorService.submit(() -> lookupTransitionName(input));
            } else {
                future = null;
            }
        } catch (Exception exception) {
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), exception));
            }
            future = null;
        }
        try {
            if (future != null) {
                result = future.get();
            } else {
                result = null;
            }
        } catch (Exception exception) {
            result = null;
        }
        if (result == null)
            return null;
        if (DEBUG)
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), result));
        return result;
    }

    public final void release() {
        resolver = null;
        ExecutorService executorService = executor;
        if (executorService != null)
            executorService.shutdown();
        executor = null;
    }

    public final List<VersionedLabel> getCategories() {
        return CollectionsKt.listOf(new VersionedLabel[] {
                new VersionedLabel(StringDecoder.decode(""), R.string.trans_category_basic),
                new VersionedLabel(StringDecoder.decode(""), R.string.trans_category_camera),
                new VersionedLabel(StringDecoder.decode(""), R.string.trans_category_effect),
                new VersionedLabel(StringDecoder.decode(""), R.string.trans_category_mask) });
    }

    public final List<TripleKey> getTransitionsByCategory(String categoryLabel) {
        String str = categoryLabel;
        if (str != null) {
            switch (str.hashCode()) {
                case -1306084975:
                    if (!str.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return CollectionsKt.listOf(new TripleKey[] {
                            new TripleKey(StringDecoder.decode(""), R.string.trans_mosaic, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_color_dissolve, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_color_dissolve2, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_color_dissolve3, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_fault, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_chromatic_fault, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_horizontal_line, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_vertical_line, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_radiate, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_snowflakes_fault, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_film_motion_blur, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_show_l, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_show_r, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_show_t, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_show_b, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_hide_l, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_hide_r, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_hide_t, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_hide_b, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_linear_l, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_linear_r, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_linear_t, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_erase_linear_b, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_shakeBlur, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_tearPaper, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_swirl, 0, 4, null) });
                case -1367751899:
                    if (!str.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return CollectionsKt.listOf(new TripleKey[] {
                            new TripleKey(StringDecoder.decode(""), R.string.trans_radial_rotate, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_radial_rotate_ccw, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_radial_zoom, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_radial_zoom_out, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_up, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_down, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_left, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_right, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_bl2tr, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_br2tl, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_tl2br, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_tr2bl, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_distortionBlurMoveToLeft, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_distortionBlurMoveToRight, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_fishEye, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_swirlZoomBlur, 0, 4, null) });
                case 3344108:
                    if (str.equals(StringDecoder.decode("")))
                        return CollectionsKt.listOf(new TripleKey[] { new TripleKey(StringDecoder.decode(""), R.string.trans_kaleidoscope, 0, 4, null), new TripleKey(StringDecoder.decode(""), R.string.trans_star_cover, 0, 4, null), new TripleKey(StringDecoder.decode(""), R.string.trans_circle_cover, 0, 4, null), new TripleKey(StringDecoder.decode(""), R.string.trans_circle_cover2, 0, 4, null), new TripleKey(StringDecoder.decode(""), R.string.trans_circleScan, 0, 4, null) });
                    break;
                case 93508654:
                    if (!str.equals(StringDecoder.decode(""))) {
                        break;
                    }
                    return CollectionsKt.listOf(new TripleKey[] {
                            new TripleKey(StringDecoder.decode(""), R.string.trans_black, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_white, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_split_h, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_split_v, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_spread_b, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_spread_t, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_spread_r, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_spread_l, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_windows_pane, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_bounce, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_reflection, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_windmill, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_turn_page, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_memory, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_memory2, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_open_curtain, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_open_cube, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_vertical_compress, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_slide_left, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_dissolve, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_move_up, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_move_down, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_move_left, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_move_right, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_whitening, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_blurry, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_horizontalFly, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_verticalFly, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_horizontalSlice, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_verticalSlice, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_lysis, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_colorMove, 0, 4, null),
                            new TripleKey(StringDecoder.decode(""), R.string.trans_film, 0, 4, null) });
                default:
                    break;
            } 
        } 
        if (DEBUG)
            Log.d(TAG, Intrinsics.stringPlus(categoryLabel, StringDecoder.decode("")));
        return (List<TripleKey>) new ArrayList();
    }

    public final NvsCustomVideoTransition.Renderer createRenderer(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        if (DEBUG)
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), name));
        String result;
        if (containsTransition(name)) {
            if (DEBUG)
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), name)); 
            Future<String> future;
            try {
                ExecutorService executorService = executor;
                if (executorService != null) {
                    future = executorService.submit(() -> lookupRendererName(name));
                } else {
                    future = null;
                } 
            } catch (Exception exception) {
                if (DEBUG)
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), exception)); 
                future = null;
            } 
            try {
                if (future != null) {
                    result = future.get();
                } else {
                    result = null;
                } 
            } catch (Exception exception) {
                result = null;
            } 
            if (result == null)
                return null; 
        } else {
            result = null;
        }
        if (DEBUG)
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), result)); 
        switch (name.hashCode()) {
            case -1996407505:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1996407505();
                break;
            case -1996407495:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1996407495();
                break;
            case -1996407489:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1996407489();
                break;
            case -1996407487:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1996407487();
                break;
            case -1993889503:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1993889503();
                break;
            case -1984489302:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1984489302();
                break;
            case -1984396692:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1984396692();
                break;
            case -1838805667:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1838805667();
                break;
            case -1782972275:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1782972275();
                break;
            case -1719561455:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.hide, Direction.rightToLeft, true);
                break;
            case -1709015852:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1709015852();
                break;
            case -1696929592:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1696929592();
                break;
            case -1681032399:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1681032399();
                break;
            case -1680399080:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1680399080();
                break;
            case -1661504770:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1661504770();
                break;
            case -1653790627:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1653790627();
                break;
            case -1590854966:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1590854966();
                break;
            case -1527606772:
                if (name.equals(StringDecoder.decode("")))
                    return new StyledTransitionRenderer(StyledTransitionRenderer.Options.Style.FIRST, 0.0D, 2, null);
                break;
            case -1439883810:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1439883810();
                break;
            case -1439883809:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1439883809();
                break;
            case -1385971474:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1385971474();
                break;
            case -1234866005:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1234866005();
                break;
            case -1123278916:
                if (name.equals(StringDecoder.decode("")))
                    return new SliceWipeTransition(SlideDirection.THIRD);
                break;
            case -1110896787:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1110896787();
                break;
            case -1057468846:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.hide, Direction.leftToRight, false);
                break;
            case -1050807228:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1050807228();
                break;
            case -1036036639:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN1036036639();
                break;
            case -1025483662:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.hide, Direction.leftToRight, true);
                break;
            case -895858578:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN895858578();
                break;
            case -895858564:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN895858564();
                break;
            case -848470855:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN848470855();
                break;
            case -815728943:
                if (name.equals(StringDecoder.decode("")))
                    return new FramebufferTransition(TransitionMode.PRESET, null, 2, null);
                break;
            case -803896543:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN803896543(result);
                break;
            case -694933397:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN694933397();
                break;
            case -642483364:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN642483364();
                break;
            case -430165583:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.show, Direction.bottomToTop, false);
                break;
            case -391587182:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN391587182();
                break;
            case -186620497:
                if (name.equals(StringDecoder.decode("")))
                    return new ModeTransitionRenderer(ModeTransitionRenderer.Options.Mode.FIRST, null, 2, null);
                break;
            case -171619446:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.hide, Direction.topToBottom, true);
                break;
            case -169762715:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN169762715();
                break;
            case -46986166:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN46986166(result);
                break;
            case -40245197:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN40245197();
                break;
            case -40017000:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRendererN40017000();
                break;
            case -34103894:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.hide, Direction.topToBottom, false);
                break;
            case 3739:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer3739();
                break;
            case 2111573:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer2111573();
                break;
            case 3089570:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer3089570();
                break;
            case 3143044:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer3143044();
                break;
            case 3317767:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer3317767();
                break;
            case 67652098:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer67652098();
                break;
            case 93774246:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer93774246();
                break;
            case 93818879:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer93818879();
                break;
            case 93952986:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer93952986();
                break;
            case 108511772:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer108511772();
                break;
            case 109854591:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer109854591();
                break;
            case 110397066:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer110397066();
                break;
            case 110575806:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer110575806();
                break;
            case 113101865:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer113101865();
                break;
            case 127874218:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer127874218();
                break;
            case 198718668:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer198718668();
                break;
            case 352596113:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer352596113();
                break;
            case 474466191:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.show, Direction.topToBottom, false);
                break;
            case 563228628:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer563228628();
                break;
            case 627165259:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer627165259();
                break;
            case 693445078:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.show, Direction.rightToLeft, false);
                break;
            case 1058322382:
                if (name.equals(StringDecoder.decode("")))
                    return new SliceWipeTransition(SlideDirection.SECOND);
                break;
            case 1122396815:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1122396815();
                break;
            case 1207251256:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1207251256();
                break;
            case 1403052470:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.hide, Direction.bottomToTop, false);
                break;
            case 1412948058:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1412948058();
                break;
            case 1482120057:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1482120057();
                break;
            case 1575407783:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1575407783();
                break;
            case 1583865137:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.hide, Direction.rightToLeft, false);
                break;
            case 1593001067:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1593001067();
                break;
            case 1613107735:
                if (name.equals(StringDecoder.decode("")))
                    return new StyledTransitionRenderer(StyledTransitionRenderer.Options.Style.SECOND, 0.0D, 2, null);
                break;
            case 1802881624:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1802881624();
                break;
            case 1823301901:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.show, Direction.leftToRight, false);
                break;
            case 1980724692:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1980724692();
                break;
            case 1995629224:
                if (name.equals(StringDecoder.decode("")))
                    return new TransitionRenderer1995629224();
                break;
            case 2076043222:
                if (name.equals(StringDecoder.decode("")))
                    return new WipeTransitionRenderer(Visibility2.hide, Direction.bottomToTop, true);
                break;
            case 2077028637:
                if (name.equals(StringDecoder.decode("")))
                    return new ModeTransitionRenderer(ModeTransitionRenderer.Options.Mode.SECOND, null, 2, null);
                break;
            default:
                break;
        }
        if (DEBUG)
            Log.d(TAG, Intrinsics.stringPlus(name, StringDecoder.decode(""))); 
        return null;
    }
}
