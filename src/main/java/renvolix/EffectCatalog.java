/*
 * Builds fixed, ordered lists of FilterItem entries, all created once during class initialization.
 * Each entry takes a label from EffectType, TransitionType or a string literal, plus two ints. The
 * plain effect lists pass 0 and 6, while the named groups and filterEffects pass an R.string
 * resource id and 4. Java runs the field initializers and the two static blocks in the order they
 * are written, so every getLabel call happens in one pass, and a throw in any of them fails
 * initialization of the whole class. The lists share many labels but each keeps its own order, so
 * a position in one list does not find the same entry in another.
 */
package renvolix;

import com.garrilia.story.android.R;

import java.util.ArrayList;

/**
 * Declared abstract and given only static members, so it cannot be instantiated directly and is
 * used only through its fields. Every public field is a raw ArrayList, so get returns Object and
 * callers must cast each element to FilterItem. final fixes only the field's reference, not the
 * list contents, and every caller reads and can change the same shared list object.
 */
public abstract class EffectCatalog {

    /**
     * Holds 68 entries, each built from an EffectType label with 0 and 6. No EffectType constant
     * listed here also appears in extraEffects. Every one of the 68 reappears in effectPresets,
     * but in a different order, so indexes do not carry over between the two lists. The list holds
     * both SLIGHT_ZOOM_IN and SLIGHTLY_ZOOM_IN; these are separate constants with separate
     * entries, and merging them would drop one from every list below that names both. The blank
     * lines between entries only group them in the source and add nothing to the list.
     */
    public static final ArrayList effects = CollectionUtils.toArrayList(new FilterItem[]{
            new FilterItem(
                    EffectType.GRADIENT_OVERLAY.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_3.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_4.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_5.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.THREE_GRID_VERTICAL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.NINE_GRID_MARQUEE.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.SPLASH_WHITE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.COLOR_DIFFER.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.RIPPLE_DIFFER.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.SEVENTY.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FAKE_3D.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.SHAKE_TWINKLE_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SHAKE_TWINKLE_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.RAY_EMISSION.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCROLL_EFFECT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GLOWING_EDGES.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GLOWING_EDGES_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SPLIT_VIDEO.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.CONTRAST.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.SKIN_NEEDLING.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.DISCO_LIGHT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.DISCO_COLOR.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.WHITE_OPEN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SHAKE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.COLOR_FADE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GRAY_FADE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GRAY_CONST.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.VERTICAL_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.COLOR_DRIFT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SLIGHT_ZOOM_IN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GRADUATE_ZOOM_IN.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.NOISE_PIXEL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BASIC_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.ILLUSION_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SOUL_SCALE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.VERTICAL_JITTER.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.CORNER_JITTER.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.PROJECTOR_SHAKE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.COLOR_RADIATION.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MOSAIC.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.EXPOSURE_REDUCE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FROSTED_GLASS.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FADE_OUT_CLOSE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SOFT_LIGHT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.VIGNETTE_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FADE_IN_OPEN.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.EDGE_GLITCH.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MISTED.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.NINETY.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.WINDOW_GRID.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SHARPENING.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.SILENT_COLOR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GLITCH_COLOR_2.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.RAINDROP_DIFFUSE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PHANTOM.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MERMAID.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.EDGE_SHINE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LIGHT_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LINEAR_WAVE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SLIGHTLY_MOVE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SLIGHTLY_ZOOM_IN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SOUL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GLITCH.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SIGNAL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BLUR_CLOSE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BLUR_OPEN.getLabel(), 0, 6)
    });

    /**
     * Holds 36 entries with the same 0 and 6 as effects: 34 EffectType labels and two
     * TransitionType labels, SCANNING_LIGHT_BAR and STAR_RIVER. The first seven entries, BL1
     * through MOOD_PINK, appear again in the same order in filterEffects, but there with string
     * ids and 4. Those seven, X_SIGNAL and both TransitionType entries are the ten that
     * effectPresets leaves out. The other 26 entries are all copied into it. Initialized second,
     * right after effects.
     */
    public static final ArrayList extraEffects = CollectionUtils.toArrayList(new FilterItem[]{
            new FilterItem(
                    EffectType.BL1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.OR1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.OR2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.OR3.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BRIGHT_WHITE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MOOD_DREAM.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MOOD_PINK.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.HFILM_3_H_SCREEN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.HFILM_3_V_SCREEN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.DISTORTION.getLabel(), 0, 6),
            new FilterItem(
                    TransitionType.SCANNING_LIGHT_BAR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.X_SIGNAL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.KIRAKIRA.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.RAINBOW_PHANTOM.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MAGIC_WORDS.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.VERTIGO.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.IN_SHOT_NOISE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PIXEL_TEXTURE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.TELEVISION.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BLACK_CORNER.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FILM_FORMAT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LOW_PIXEL_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LOW_PIXEL_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLAID_PAPER_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLAID_PAPER_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PHOTO_STYLE_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LEAK_NOISE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MATT_TEXTURE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLASTIC_COVER_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLASTIC_COVER_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MAGAZINE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.KINK_MARK.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLASTIC_COVER_3.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PHOTO_STYLE_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.OIL_PAINTING.getLabel(), 0, 6),
            new FilterItem(
                    TransitionType.STAR_RIVER.getLabel(), 0, 6)
    });
    /**
     * Holds three entries built from string literals rather than enum labels, with the same 0 and
     * 6 as the effect lists. Nothing here depends on EffectType or TransitionType, so changing an
     * enum label never changes these values. None of the three strings appears anywhere else in
     * this file; the literal "nineGrids" in a named group below is a different string from
     * "gl_nine_grids".
     */
    public static final ArrayList glShaderNames = CollectionUtils.toArrayList(new FilterItem[]{
            new FilterItem(
                    "gl_nine_grids", 0, 6),
            new FilterItem(
                    "gl_blur_disappear", 0, 6),
            new FilterItem(
                    "gl_splash_rgb", 0, 6)
    });

    // Built during class initialization but not kept.
    static {
        // Runs after glShaderNames is assigned and before blurEffects, because static initializers
        // execute in source order. Its eleven entries use EffectType constants that already appear
        // in effects or extraEffects. Five come from effects, including both SLIGHT_ZOOM_IN and
        // SLIGHTLY_ZOOM_IN, and six come from extraEffects. If a getLabel or FilterItem
        // constructor throws here, the first access fails with ExceptionInInitializerError, and
        // every later access to the class fails with NoClassDefFoundError.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        EffectType.SLIGHT_ZOOM_IN.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.LIGHT_BLUR.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.LINEAR_WAVE.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.SLIGHTLY_MOVE.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.SLIGHTLY_ZOOM_IN.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.BL1.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.OR1.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.OR2.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.OR3.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.HFILM_3_H_SCREEN.getLabel(), 0, 6),
                new FilterItem(
                        EffectType.HFILM_3_V_SCREEN.getLabel(), 0, 6)
        });
    }

    /**
     * Holds three TransitionType labels with 0 and 6. BLUR_APPEAR and BLUR_GRADIENT appear nowhere
     * else in this file. SCANNING_LIGHT_BAR is also in extraEffects and in a named group below, so
     * the same label string reaches callers through three separate lists. Changing that
     * TransitionType label therefore changes all three at once.
     */
    public static final ArrayList blurEffects = CollectionUtils.toArrayList(new FilterItem[]{
            new FilterItem(
                    TransitionType.BLUR_APPEAR.getLabel(), 0, 6),
            new FilterItem(
                    TransitionType.BLUR_GRADIENT.getLabel(), 0, 6),
            new FilterItem(
                    TransitionType.SCANNING_LIGHT_BAR.getLabel(), 0, 6)
    });
    /**
     * Holds 94 entries: all 68 of effects plus 26 of the 36 in extraEffects, in an order of its
     * own. It leaves out BL1, OR1, OR2, OR3, BRIGHT_WHITE, MOOD_DREAM, MOOD_PINK, X_SIGNAL and
     * both TransitionType entries. Worked example: index 0 of effects is GRADIENT_OVERLAY, which
     * sits at index 80 here. Index 0 here is THREE_GRID_VERTICAL, which is index 6 in effects.
     * Code that maps a position in one list to the other must search by label rather than reuse
     * the index.
     */
    public static final ArrayList effectPresets = CollectionUtils.toArrayList(new FilterItem[]{
            new FilterItem(
                    EffectType.THREE_GRID_VERTICAL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.NINE_GRID_MARQUEE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_3.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_4.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SPLIT_5.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.SPLASH_WHITE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.RIPPLE_DIFFER.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SEVENTY.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.COLOR_DIFFER.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FAKE_3D.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SHAKE_TWINKLE_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SHAKE_TWINKLE_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.RAY_EMISSION.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCROLL_EFFECT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GLOWING_EDGES.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GLOWING_EDGES_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SPLIT_VIDEO.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.CONTRAST.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SKIN_NEEDLING.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.DISCO_LIGHT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.DISCO_COLOR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.WHITE_OPEN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SCREEN_SHAKE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.COLOR_FADE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GRAY_FADE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GRAY_CONST.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.VERTICAL_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.COLOR_DRIFT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SLIGHT_ZOOM_IN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GRADUATE_ZOOM_IN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.NOISE_PIXEL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BASIC_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.ILLUSION_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SOUL_SCALE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.VERTICAL_JITTER.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.CORNER_JITTER.getLabel(), 0, 6),

            new FilterItem(
                    EffectType.PROJECTOR_SHAKE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.COLOR_RADIATION.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MOSAIC.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.EXPOSURE_REDUCE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FROSTED_GLASS.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FADE_OUT_CLOSE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SOFT_LIGHT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.VIGNETTE_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FADE_IN_OPEN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLASTIC_COVER_3.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.EDGE_GLITCH.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MISTED.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.OIL_PAINTING.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MAGIC_WORDS.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PHOTO_STYLE_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.IN_SHOT_NOISE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.NINETY.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.WINDOW_GRID.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.TELEVISION.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PIXEL_TEXTURE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MATT_TEXTURE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SHARPENING.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PHOTO_STYLE_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LEAK_NOISE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLAID_PAPER_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLAID_PAPER_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MAGAZINE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.KINK_MARK.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLASTIC_COVER_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PLASTIC_COVER_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LOW_PIXEL_1.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LOW_PIXEL_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SILENT_COLOR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GLITCH_COLOR_2.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.RAINDROP_DIFFUSE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.PHANTOM.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.VERTIGO.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.RAINBOW_PHANTOM.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BLACK_CORNER.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.FILM_FORMAT.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.MERMAID.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.EDGE_SHINE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GRADIENT_OVERLAY.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LIGHT_BLUR.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.LINEAR_WAVE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SLIGHTLY_MOVE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SLIGHTLY_ZOOM_IN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.HFILM_3_H_SCREEN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.HFILM_3_V_SCREEN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SOUL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.GLITCH.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.SIGNAL.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.DISTORTION.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BLUR_CLOSE.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.BLUR_OPEN.getLabel(), 0, 6),
            new FilterItem(
                    EffectType.KIRAKIRA.getLabel(), 0, 6)
    });

    // Named effect groups, built during class initialization but not kept.
    static {
        // Runs after effectPresets and before filterEffects. Like every group in this block, it
        // pairs each label with an R.string id and the value 4 instead of 0 and 6. The pairing is
        // held inside each FilterItem, not by list position. SCREEN_SPLIT_5 comes first here but
        // is index 5 in effects, so the two lists can be reordered separately without moving a
        // string id to the wrong label. Its eight entries include the two HFILM_3 constants from
        // extraEffects.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        EffectType.SCREEN_SPLIT_5.getLabel(), R.string.name_effect_9_screen, 4),
                new FilterItem(
                        EffectType.NINE_GRID_MARQUEE.getLabel(), R.string.name_effect_9_run_screen, 4),
                new FilterItem(
                        EffectType.SCREEN_SPLIT_1.getLabel(), R.string.name_effect_2_screen, 4),
                new FilterItem(
                        EffectType.SCREEN_SPLIT_2.getLabel(), R.string.name_effect_3_screen, 4),
                new FilterItem(
                        EffectType.SCREEN_SPLIT_3.getLabel(), R.string.name_effect_4_screen, 4),
                new FilterItem(
                        EffectType.SCREEN_SPLIT_4.getLabel(), R.string.name_effect_6_screen, 4),
                new FilterItem(
                        EffectType.HFILM_3_H_SCREEN.getLabel(), R.string.name_effect_h_film_3_screen, 4),
                new FilterItem(
                        EffectType.HFILM_3_V_SCREEN.getLabel(), R.string.name_effect_v_film_3_screen, 4)
        });
        // Holds eleven entries drawn from three label sources. Most are EffectType constants, one
        // is TransitionType.SCANNING_LIGHT_BAR, also listed in extraEffects and blurEffects, and
        // one is the literal "flashScreen", which no enum in this file supplies. A literal label
        // does not change when an enum label is renamed, so it has to be edited by hand to keep
        // any match. DISTORTION and X_SIGNAL here come from extraEffects; the rest of the
        // EffectType constants come from effects.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        EffectType.GLITCH.getLabel(), R.string.name_effect_glitch, 4),
                new FilterItem(
                        EffectType.SIGNAL.getLabel(), R.string.name_effect_Signal, 4),
                new FilterItem(
                        EffectType.DISTORTION.getLabel(), R.string.name_effect_distortion, 4),
                new FilterItem(
                        EffectType.NOISE_PIXEL.getLabel(), R.string.name_effect_HotPixel, 4),
                new FilterItem(
                        EffectType.EDGE_GLITCH.getLabel(), R.string.name_effect_EdgeGlitch, 4),
                new FilterItem(
                        EffectType.SPLIT_VIDEO.getLabel(), R.string.name_effect_Segmentation, 4),
                new FilterItem(
                        EffectType.RAY_EMISSION.getLabel(), R.string.name_effect_Heartbeat, 4),
                new FilterItem(
                        TransitionType.SCANNING_LIGHT_BAR.getLabel(), R.string.name_effect_scanning_light_bar, 4),
                new FilterItem(
                        "flashScreen", R.string.name_effect_flashScreen, 4),
                new FilterItem(
                        EffectType.X_SIGNAL.getLabel(), R.string.name_effect_X_Signal, 4),
                new FilterItem(
                        EffectType.LINEAR_WAVE.getLabel(), R.string.name_effect_linearWave, 4)
        });
        // Holds seven entries with string ids and 4. KIRAKIRA, RAINBOW_PHANTOM, MAGIC_WORDS and
        // VERTIGO come from extraEffects, and MERMAID, RIPPLE_DIFFER and PHANTOM come from
        // effects. Every one of the seven also appears in effectPresets.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        EffectType.KIRAKIRA.getLabel(), R.string.name_effect_Kirakira, 4),
                new FilterItem(
                        EffectType.MERMAID.getLabel(), R.string.name_effect_Mermaid, 4),
                new FilterItem(
                        EffectType.RIPPLE_DIFFER.getLabel(), R.string.name_effect_ripple, 4),
                new FilterItem(
                        EffectType.RAINBOW_PHANTOM.getLabel(), R.string.name_effect_RainbowPhantom, 4),
                new FilterItem(
                        EffectType.PHANTOM.getLabel(), R.string.name_effect_Phantom, 4),
                new FilterItem(
                        EffectType.MAGIC_WORDS.getLabel(), R.string.name_effect_MagicWords, 4),
                new FilterItem(
                        EffectType.VERTIGO.getLabel(), R.string.name_effect_Vertigo, 4)
        });
        // Holds seven entries. Both SLIGHT_ZOOM_IN and SLIGHTLY_ZOOM_IN appear, each with its own
        // string id. Collapsing the two constants into one would leave two entries with the same
        // label and different names. All seven constants come from effects.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        EffectType.BLUR_CLOSE.getLabel(), R.string.name_effect_BlurClose, 4),
                new FilterItem(
                        EffectType.BLUR_OPEN.getLabel(), R.string.name_effect_BlurOpen, 4),
                new FilterItem(
                        EffectType.FADE_IN_OPEN.getLabel(), R.string.name_effect_FadeInOpen, 4),
                new FilterItem(
                        EffectType.FADE_OUT_CLOSE.getLabel(), R.string.name_effect_FadeOutClose, 4),
                new FilterItem(
                        EffectType.SLIGHT_ZOOM_IN.getLabel(), R.string.name_effect_EnlargeSlightly, 4),
                new FilterItem(
                        EffectType.GRADUATE_ZOOM_IN.getLabel(), R.string.name_effect_ZoomIn, 4),
                new FilterItem(
                        EffectType.SLIGHTLY_ZOOM_IN.getLabel(), R.string.name_effect_SlightlyZoomIn, 4)
        });
        // Holds six entries, all built from EffectType constants in effects except IN_SHOT_NOISE,
        // which comes from extraEffects. THREE_GRID_VERTICAL is placed here, while
        // NINE_GRID_MARQUEE and the SCREEN_SPLIT constants sit in the first group of this block.
        // Group membership is fixed only by which array an entry is written into.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        EffectType.COLOR_RADIATION.getLabel(), R.string.name_effect_ColorRadiation, 4),
                new FilterItem(
                        EffectType.PROJECTOR_SHAKE.getLabel(), R.string.name_effect_ProjectorShake, 4),
                new FilterItem(
                        EffectType.CORNER_JITTER.getLabel(), R.string.name_effect_CornerJitter, 4),
                new FilterItem(
                        EffectType.VERTICAL_JITTER.getLabel(), R.string.name_effect_VerticalJitter, 4),
                new FilterItem(
                        EffectType.IN_SHOT_NOISE.getLabel(), R.string.name_effect_InShotNoise, 4),
                new FilterItem(
                        EffectType.THREE_GRID_VERTICAL.getLabel(), R.string.name_effect_blackWhite3, 4)
        });
        // Holds thirteen entries and starts with the literal "nineGrids", the second label in this
        // block not taken from an enum. BLACK_CORNER and FILM_FORMAT come from extraEffects; the
        // other eleven enum labels come from effects. Since the literal is not tied to EffectType,
        // renaming an enum label leaves this entry unchanged.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        "nineGrids", R.string.name_effect_nineGrids, 4),
                new FilterItem(
                        EffectType.SOFT_LIGHT.getLabel(), R.string.name_effect_SoftLight, 4),
                new FilterItem(
                        EffectType.VIGNETTE_BLUR.getLabel(), R.string.name_effect_VignetteBlur, 4),
                new FilterItem(
                        EffectType.COLOR_FADE.getLabel(), R.string.name_effect_BecomeChromatic, 4),
                new FilterItem(
                        EffectType.GRAY_FADE.getLabel(), R.string.name_effect_BecomeGray, 4),
                new FilterItem(
                        EffectType.FROSTED_GLASS.getLabel(), R.string.name_effect_FrostedGlass, 4),
                new FilterItem(
                        EffectType.MOSAIC.getLabel(), R.string.name_effect_MOSAIC, 4),
                new FilterItem(
                        EffectType.EXPOSURE_REDUCE.getLabel(), R.string.name_effect_ExposureReduce, 4),
                new FilterItem(
                        EffectType.COLOR_DRIFT.getLabel(), R.string.name_effect_RGBSplit, 4),
                new FilterItem(
                        EffectType.VERTICAL_BLUR.getLabel(), R.string.name_effect_VerticalBlur, 4),
                new FilterItem(
                        EffectType.BLACK_CORNER.getLabel(), R.string.name_effect_BlackCorner, 4),
                new FilterItem(
                        EffectType.FILM_FORMAT.getLabel(), R.string.name_effect_FilmFormat, 4),
                new FilterItem(
                        EffectType.WINDOW_GRID.getLabel(), R.string.name_effect_WindowGrid, 4)
        });
        // Holds sixteen entries, the largest group in this block. Every label is an EffectType
        // constant that also appears in effects, each paired with its own string id and 4.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        EffectType.SOUL.getLabel(), R.string.name_effect_soul, 4),
                new FilterItem(
                        EffectType.SCREEN_SHAKE.getLabel(), R.string.name_effect_Quake, 4),
                new FilterItem(
                        EffectType.SOUL_SCALE.getLabel(), R.string.name_effect_OutOfBody, 4),
                new FilterItem(
                        EffectType.MISTED.getLabel(), R.string.name_effect_Misted, 4),
                new FilterItem(
                        EffectType.SEVENTY.getLabel(), R.string.name_effect_seventy, 4),
                new FilterItem(
                        EffectType.DISCO_COLOR.getLabel(), R.string.name_effect_DiscoColorfulLight, 4),
                new FilterItem(
                        EffectType.DISCO_LIGHT.getLabel(), R.string.name_effect_DiscoLight, 4),
                new FilterItem(
                        EffectType.GLOWING_EDGES.getLabel(), R.string.name_effect_EdgeColoring1, 4),
                new FilterItem(
                        EffectType.GLOWING_EDGES_2.getLabel(), R.string.name_effect_EdgeColoring2, 4),
                new FilterItem(
                        EffectType.SCROLL_EFFECT.getLabel(), R.string.name_effect_Scroll, 4),
                new FilterItem(
                        EffectType.SKIN_NEEDLING.getLabel(), R.string.name_effect_Seta, 4),
                new FilterItem(
                        EffectType.SPLASH_WHITE.getLabel(), R.string.name_effect_flashWhite, 4),
                new FilterItem(
                        EffectType.CONTRAST.getLabel(), R.string.name_effect_Flashing, 4),
                new FilterItem(
                        EffectType.SHAKE_TWINKLE_1.getLabel(), R.string.name_effect_Swing, 4),
                new FilterItem(
                        EffectType.SHAKE_TWINKLE_2.getLabel(), R.string.name_effect_Waggle, 4),
                new FilterItem(
                        EffectType.SLIGHTLY_MOVE.getLabel(), R.string.name_effect_SlightlyMove, 4)
        });
        // Holds eleven entries, each built from an EffectType constant in extraEffects. Every one
        // also appears in effectPresets, but none appears in effects. The group ends the static
        // block, so it is the last thing built before filterEffects is assigned.
        CollectionUtils.toArrayList(new FilterItem[]{
                new FilterItem(
                        EffectType.LOW_PIXEL_1.getLabel(), R.string.name_effect_LowPixel1, 4),
                new FilterItem(
                        EffectType.LOW_PIXEL_2.getLabel(), R.string.name_effect_LowPixel2, 4),
                new FilterItem(
                        EffectType.PLAID_PAPER_1.getLabel(), R.string.name_effect_PlaidPaper1, 4),
                new FilterItem(
                        EffectType.PLAID_PAPER_2.getLabel(), R.string.name_effect_PlaidPaper2, 4),
                new FilterItem(
                        EffectType.PHOTO_STYLE_2.getLabel(), R.string.name_effect_PhotoStyle2, 4),
                new FilterItem(
                        EffectType.LEAK_NOISE.getLabel(), R.string.name_effect_LeakNoise, 4),
                new FilterItem(
                        EffectType.MATT_TEXTURE.getLabel(), R.string.name_effect_MattTexture, 4),
                new FilterItem(
                        EffectType.PLASTIC_COVER_1.getLabel(), R.string.name_effect_PlasticCover1, 4),
                new FilterItem(
                        EffectType.PLASTIC_COVER_2.getLabel(), R.string.name_effect_PlasticCover2, 4),
                new FilterItem(
                        EffectType.MAGAZINE.getLabel(), R.string.name_effect_Magazine, 4),
                new FilterItem(
                        EffectType.KINK_MARK.getLabel(), R.string.name_effect_KinkMark, 4)
        });
    }

    /**
     * Initialized last. It holds the same seven EffectType constants, in the same order, as the
     * first seven entries of extraEffects. Here each is built with an R.string id and 4 instead of
     * 0 and 6, so each label has two FilterItem instances with different values. None of the seven
     * appears in effectPresets or in any named group. Reading this field, like any other here,
     * first runs the whole initialization sequence above if the class is not yet initialized.
     */
    public static final ArrayList filterEffects = CollectionUtils.toArrayList(new FilterItem[]{
            new FilterItem(
                    EffectType.BL1.getLabel(), R.string.name_filter_BL1, 4),
            new FilterItem(
                    EffectType.OR1.getLabel(), R.string.name_filter_OR1, 4),
            new FilterItem(
                    EffectType.OR2.getLabel(), R.string.name_filter_OR2, 4),
            new FilterItem(
                    EffectType.OR3.getLabel(), R.string.name_filter_OR3, 4),
            new FilterItem(
                    EffectType.BRIGHT_WHITE.getLabel(), R.string.name_filter_bright_white, 4),
            new FilterItem(
                    EffectType.MOOD_DREAM.getLabel(), R.string.name_filter_mood_dream, 4),
            new FilterItem(
                    EffectType.MOOD_PINK.getLabel(), R.string.name_filter_mood_pink, 4)
    });
}
