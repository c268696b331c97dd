package com.garrilia.story.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import kotlin.Pair;

public final class TemplatePagerAdapter extends FragmentStatePagerAdapter {
   private final List<Pair<String, Fragment>> pages;

   public TemplatePagerAdapter(FragmentManager fm, List<? extends Pair<String, ? extends Fragment>> pages) {
      super(fm, 1);
      this.pages = (List)pages;
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return this.pages.get(position).getFirst();
   }

   @Override
   public Fragment getItem(int position) {
      return this.pages.get(position).getSecond();
   }

   @Override
   public int getCount() {
      return this.pages.size();
   }

   public final Fragment getFragment(int position) {
      int size = this.pages.size();
      Fragment fragment;
      if(position >= 0 && size > position) {
         fragment = this.pages.get(position).getSecond();
      } else {
         fragment = null;
      }

      return fragment;
   }
}
