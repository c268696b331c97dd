/*
 * Handles a click by emptying the adapter's tagList, redrawing the adapter's first row, and, when
 * the fragment's host activity is an AlbumSelectActivity, telling that activity to hide its
 * template tags.
 */
package com.garrilia.story.album.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrilia.story.album.select.AlbumSelectActivity;

public final class AlbumMediaListClickListener implements View.OnClickListener {
   public final AlbumMediaListAdapter adapter;

   @Override
   public final void onClick(View view) {
      adapter.tagList.clear();
      adapter.notifyItemChanged(0);
      Fragment fragment = adapter.pickFragment;
      // Any other kind of host activity still gets the cleared list and the refreshed row.
      if( fragment.getActivity() instanceof AlbumSelectActivity) {
         AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity)fragment.getActivity();
         if(albumSelectActivity != null) {
            albumSelectActivity.setHideTemplateTags(true);
         }
      }
   }

   public AlbumMediaListClickListener(AlbumMediaListAdapter adapter) {
      super();
      this.adapter = adapter;
   }
}
