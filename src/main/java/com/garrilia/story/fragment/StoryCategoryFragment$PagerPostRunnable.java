package com.garrilia.story.fragment;

final class StoryCategoryFragment$PagerPostRunnable implements Runnable {
    final StoryCategoryFragment fragment;

    StoryCategoryFragment$PagerPostRunnable(StoryCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (!fragment.isAdded()) {
            return;
        }
        StoryCategoryFragment.playVideoOf(fragment);
    }
}
