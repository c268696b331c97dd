/*
 * Runs one of six actions on an AlbumSelectActivity as a zero-argument function, chosen by the
 * action code fixed at construction. Codes 1 to 3 build and return UI helpers: a modal, full-width
 * popup list that feeds clicks to a folder selector, a list adapter that mirrors in right-to-left
 * layouts, and a tab adapter wired to a MultiRoleAdapter. Code 0, code 4 and any other value
 * change activity state and return Unit.
 */
package renvolix;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import com.garrilia.story.album.adapter.AlbumTabAdapter;
import com.garrilia.story.album.select.AlbumSelectActivity;
import kotlin.Unit;

public final class AlbumSelectFactory implements ZeroArgFunction {
   public final int action;
   public final AlbumSelectActivity activity;

   public AlbumSelectFactory(AlbumSelectActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int action = this.action;
      Unit unit = Unit.INSTANCE;
      boolean rtl = true;
      AlbumSelectActivity activity = this.activity;

      switch (action) {
         case 0:
            // Drops the activity's reference to its detail dialog.
            activity.detailDialog = null;
            return unit;
         case 1: {
            AlbumFolderSelector selector = new AlbumFolderSelector();
            ListPopupWindow window = new ListPopupWindow(activity, null, com.garrilia.story.android.R.attr.listPopupWindowStyle);
            selector.popupWindow = window;
            window.setModal(true);
            float density = activity.getResources().getDisplayMetrics().density;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            window.setWidth(-1);
            // density times 0 is 0 on every screen, so both offsets are 0 px.
            int offset = (int)(density * 0.0F);
            window.setHorizontalOffset(offset);
            window.setVerticalOffset(offset);
            window.setBackgroundDrawable(activity.getDrawable(com.garrilia.story.android.R.drawable.shape_album_list_view_bg));
            // Item clicks go to the selector, which also holds this window.
            window.setOnItemClickListener(new AlbumItemClickListener(selector));
            return selector;
         }
         case 2: {
            AlbumListAdapter listAdapter = new AlbumListAdapter(activity, 0);
            listAdapter.isMirrored = false;
            // 1 is View.LAYOUT_DIRECTION_RTL, so isMirrored ends up true only in right-to-left
            // configurations. This overwrites the false set on the line above.
            listAdapter.isMirrored = activity.getResources().getConfiguration().getLayoutDirection() != 1 ? false : rtl;
            listAdapter.placeholder = activity.getDrawable(com.garrilia.story.android.R.drawable.shape_album_cover_placeholder);
            return listAdapter;
         }
         case 3: {
            MultiRoleAdapter tabHandler = new MultiRoleAdapter(activity, 1);
            AlbumTabAdapter tabAdapter = new AlbumTabAdapter(activity);
            tabAdapter.tabListener = tabHandler;
            tabAdapter.tabsEnabled = true;
            return tabAdapter;
         }
         case 4: {
            View guideTextView = activity.guideTextView;
            if (guideTextView != null) {
               // 8 is View.GONE, which hides the guide text and frees its layout space.
               guideTextView.setVisibility(8);
            }

            return unit;
         }
         // Every code other than 0 to 4 marks the guide as shown.
         default:
            activity.guideShown = true;
            return unit;
      }
   }
}
