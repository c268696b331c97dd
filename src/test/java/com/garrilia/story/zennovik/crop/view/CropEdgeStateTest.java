package com.garrilia.story.zennovik.crop.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CropEdgeStateTest {

    /** The top and bottom edges of the crop frame take the dragged point's height, the left edge its x. */
    @Test
    public void eachEdgeTakesThePointsCoordinateAcrossIt() {
        CropEdgeState edge = CropEdgeState.Companion.createDefault();
        FloatPoint point = new FloatPoint(10f, 20f);
        CropEdgeState.Companion.setTopEdge(point, edge);
        assertEquals(CropEdge.TOP, edge.getAnchor());
        assertEquals(20f, edge.getOffset(), 0f);
        CropEdgeState.Companion.setBottomEdge(point, edge);
        assertEquals(20f, edge.getOffset(), 0f);
        CropEdgeState.Companion.setLeftEdge(point, edge);
        assertEquals(10f, edge.getOffset(), 0f);
    }
}
