package com.garrilia.story.widget.guideview;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import renvolix.GuideItem;

/**
 * One page of a user guide: the view shown beside the highlighted area and where it sits.
 * Pages of the home guides place their view by anchor, fit position and x/y offsets (getView);
 * pages of the album guides by gravity and margin around a padded highlight (createGuideView).
 * Each page answers the members of its kind. The guide overlay (GuideController) takes a page as
 * its GuideItem: the view, then the x and y offsets, the anchor side and the fit position.
 */
public interface GuidePage extends GuideItem {

    @Override
    default View createView(LayoutInflater inflater, Rect rect) {
        View view = getView(inflater, rect);
        return view != null ? view : createGuideView(inflater, rect);
    }

    @Override
    default int getWeight() {
        return getXOffset();
    }

    @Override
    default int getOffset() {
        return getYOffset();
    }

    @Override
    default int getColumns() {
        return getAnchor();
    }

    @Override
    default int getCellSize() {
        return getFitPosition();
    }

    default View getView(LayoutInflater inflater, Rect rect) {
        return null;
    }

    default int getAnchor() {
        return 0;
    }

    default int getFitPosition() {
        return 0;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default View createGuideView(LayoutInflater inflater, Rect highlightRect) {
        return null;
    }

    default int getGuideGravity() {
        return 0;
    }

    default int getGuideMargin() {
        return 0;
    }

    default int getHighlightPadding() {
        return 0;
    }

    default int getHighlightShape() {
        return 0;
    }
}
