package renvolix;

import android.content.Context;

import com.veltatix.base.bean.Navigation;
import com.veltatix.base.bean.menu.MenuItemBean;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.myvideo.bean.PackagedEffect;
import com.garrilia.story.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The draft editor's lists: the pages of its navigation bar (the main menu and the menus that its items
 * open, each item leading to the page that its screen handles), the packaged caption styles on the device,
 * and the beauty panel's face shapes.
 */
public final class EffectListProvider {

    private EffectListProvider() {
    }

    /**
     * The editor's pages, the main menu first: each page has its title, the page its back button leads to, its
     * level and its items; an item's next title is the page it opens (0: its screen acts on the tap alone).
     */
    public static List<Navigation> getMenuList(Context context) {
        List<Navigation> list = new ArrayList<>();
        list.add(page(R.string.nb_main0, R.string.nb_empty, 0,
                R.string.main_menu_name_edit, R.string.nb_video_edit1,
                R.string.sub_menu_name_edit_filter, 0,
                R.string.sub_menu_comb_name_effect, R.string.nb_effect1,
                R.string.main_menu_name_caption, R.string.nb_sticker1,
                R.string.main_menu_name_music, R.string.nb_audio1,
                R.string.main_menu_name_picture_in_picture, R.string.nb_pip1,
                R.string.main_menu_name_background, R.string.nb_background1,
                R.string.main_menu_name_ratio, R.string.nb_ratio1,
                R.string.sub_menu_tab_watermark, R.string.nb_watermark1,
                R.string.main_menu_name_theme, 0));
        int[] clipEdit = {
                R.string.sub_menu_name_edit_divide, 0,
                R.string.sub_menu_name_edit_speed, R.string.nb_change_speed2,
                R.string.sub_menu_name_edit_volume, 0,
                R.string.sub_menu_name_edit_animation, R.string.nb_animate2,
                R.string.sub_menu_name_edit_delete, 0,
                R.string.sub_menu_name_edit_mask, 0,
                R.string.sub_menu_name_edit_filter, 0,
                R.string.sub_menu_name_edit_adjust, 0,
                R.string.sub_menu_name_edit_opacity, 0,
                R.string.sub_menu_name_edit_rotation, 0,
                R.string.sub_menu_name_edit_cut, 0,
                R.string.sub_menu_name_edit_mirror, 0,
                R.string.sub_menu_name_edit_copy, 0,
                R.string.sub_menu_name_edit_reverse, 0,
                R.string.sub_menu_name_edit_freeze_frame, 0,
                R.string.sub_menu_name_edit_beauty, 0};
        list.add(page(R.string.nb_video_edit1, R.string.nb_main0, 1, clipEdit));
        list.add(page(R.string.nb_picture_edit1, R.string.nb_main0, 1,
                R.string.sub_menu_name_edit_divide, 0,
                R.string.sub_menu_name_edit_animation, R.string.nb_animate2,
                R.string.sub_menu_name_edit_delete, 0,
                R.string.sub_menu_name_edit_mask, 0,
                R.string.sub_menu_name_edit_filter, 0,
                R.string.sub_menu_name_edit_adjust, 0,
                R.string.sub_menu_name_edit_opacity, 0,
                R.string.sub_menu_name_edit_rotation, 0,
                R.string.sub_menu_name_edit_cut, 0,
                R.string.sub_menu_name_edit_mirror, 0,
                R.string.sub_menu_name_edit_copy, 0,
                R.string.sub_menu_name_edit_beauty, 0));
        list.add(page(R.string.nb_change_speed2, R.string.nb_video_edit1, 2,
                R.string.menu_sub_tab_change_speed_practice, 0,
                R.string.menu_sub_tab_change_speed_curve, 0));
        list.add(page(R.string.nb_animate2, R.string.nb_video_edit1, 2,
                R.string.sub_menu_animation_in, 0,
                R.string.sub_menu_animation_out, 0));
        list.add(page(R.string.nb_filter1, R.string.nb_main0, 1,
                R.string.sub_menu_name_edit_filter, 0,
                R.string.sub_menu_name_edit_adjust, 0));
        list.add(page(R.string.nb_effect1, R.string.nb_main0, 1,
                R.string.effect_add, 0));
        list.add(page(R.string.nb_effect2, R.string.nb_effect1, 2,
                R.string.sub_menu_effect_edit_replace, 0,
                R.string.sub_menu_name_edit_copy, 0,
                R.string.sub_menu_name_edit_delete, 0));
        list.add(page(R.string.nb_sticker1, R.string.nb_main0, 1,
                R.string.sub_menu_caption_sticker, 0,
                R.string.sub_menu_caption, 0,
                R.string.sub_menu_caption_compound_caption, 0));
        list.add(page(R.string.nb_sticker2, R.string.nb_sticker1, 2,
                R.string.sub_menu_name_edit_mirror, 0,
                R.string.sub_menu_name_edit_copy, 0,
                R.string.sub_menu_name_edit_delete, 0));
        list.add(page(R.string.nb_caption2, R.string.nb_sticker1, 2,
                R.string.sub_menu_caption_edit_style, 0,
                R.string.sub_menu_name_edit_copy, 0,
                R.string.sub_menu_name_edit_delete, 0));
        list.add(page(R.string.nb_combination_caption2, R.string.nb_sticker1, 2,
                R.string.sub_menu_name_edit_copy, 0,
                R.string.sub_menu_name_edit_delete, 0));
        list.add(page(R.string.nb_audio1, R.string.nb_main0, 1,
                R.string.sub_add_voice_music, 0,
                R.string.sub_menu_name_record, 0,
                R.string.sub_menu_name_analysis, 0));
        list.add(page(R.string.nb_audio2, R.string.nb_audio1, 2,
                R.string.sub_menu_name_edit_divide, 0,
                R.string.sub_menu_name_edit_speed, 0,
                R.string.sub_menu_name_edit_volume, 0,
                R.string.main_menu_name_transition, 0,
                R.string.sub_menu_audio_edit_change_voice, 0,
                R.string.sub_menu_name_edit_copy, 0,
                R.string.sub_menu_name_edit_delete, 0));
        list.add(page(R.string.nb_pip1, R.string.nb_main0, 1,
                R.string.sub_pic_in_menu_add_pic, 0));
        list.add(page(R.string.nb_background1, R.string.nb_main0, 1,
                R.string.sub_menu_canvas_color, 0,
                R.string.sub_menu_canvas_style, 0,
                R.string.sub_menu_canvas_blur, 0));
        list.add(page(R.string.nb_watermark1, R.string.nb_main0, 1,
                R.string.sub_menu_tab_watermark, 0,
                R.string.sub_menu_comb_name_effect, 0));
        return list;
    }

    /** A page of items given as pairs: the item's title, the page it opens. */
    private static Navigation page(int titleId, int backTitleId, int level, int... items) {
        Navigation navigation = new Navigation(titleId, backTitleId, level);
        for (int i = 0; i + 1 < items.length; i += 2) {
            navigation.addItem(new MenuItemBean(items[i]).setNextTitleId(items[i + 1]));
        }
        return navigation;
    }

    /**
     * The packaged caption styles of the category (38 rich words, 39 bubbles) that are on the device, as the
     * style panel lists them (key: the panel's own key, which the list does not depend on).
     */
    public static List<PackagedEffect> getEffectList(Context context, String key, int categoryId) {
        List<PackagedEffect> list = new ArrayList<>();
        File[] files = EffectManager.getCategoryDir(categoryId).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            String name = file.getName();
            int dot = name.indexOf('.');
            PackagedEffect effect = new PackagedEffect();
            effect.setType(categoryId);
            effect.setEffectMode(BaseInfo.EFFECT_MODE_PACKAGE);
            effect.setName(dot > 0 ? name.substring(0, dot) : name);
            effect.setPackageId(dot > 0 ? name.substring(0, dot) : name);
            effect.setAssetPath(file.getPath());
            effect.setEnabled(true);
            list.add(effect);
        }
        return list;
    }

    /** The beauty panel's face shapes: each shape's effect id is the beauty effect's parameter that it sets. */
    public static List<BaseInfo> getBeautyShapeList(Context context) {
        List<BaseInfo> list = new ArrayList<>();
        list.add(new EffectInfo("Face Size Warp Degree", R.drawable.beauty_item_icon, context.getString(R.string.beauty_shape_face)));
        list.add(new EffectInfo("Eye Size Warp Degree", R.drawable.beauty_item_icon, context.getString(R.string.beauty_shape_eye)));
        list.add(new EffectInfo("Chin Length Warp Degree", R.drawable.beauty_item_icon, context.getString(R.string.beauty_shape_chin)));
        list.add(new EffectInfo("Forehead Height Warp Degree", R.drawable.beauty_item_icon, context.getString(R.string.beauty_shape_forehead)));
        list.add(new EffectInfo("Nose Width Warp Degree", R.drawable.beauty_item_icon, context.getString(R.string.beauty_shape_nose)));
        list.add(new EffectInfo("Mouth Size Warp Degree", R.drawable.beauty_item_icon, context.getString(R.string.beauty_shape_mouth)));
        return list;
    }
}
