package com.veltatix.myvideo.fragment.iview;

import com.veltatix.base.model.BaseView;
import com.veltatix.myvideo.draft.bean.DraftItem;

import java.util.List;

/** The editor's draft list, as its presenter drives it. */
public interface EditingView extends BaseView {
    void showDrafts(List<DraftItem> drafts);

    /** The drafts that a load found: shown in the list. */
    default void onDraftListLoaded(List<DraftItem> drafts) {
        showDrafts(drafts);
    }
}
