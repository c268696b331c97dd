package com.garrilia.story.presenter.contract;

import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.Story;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import renvolix.HostFragment;

/**
 * The home editor page as its MemoryPresenter sees it while templates are matched to a memory's
 * photos: the wait dialog, its progress and failure, and the matched stories with the photos.
 */
public interface MemoryView extends HostFragment {

    void showLoadingDialog();

    void showLoading();

    void showLoadingFailed();

    Object onBindMatchData(ArrayList<Story> stories, ArrayList<MediaResource> medias, Continuation<? super Unit> continuation);
}
