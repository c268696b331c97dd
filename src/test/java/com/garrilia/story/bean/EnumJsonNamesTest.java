package com.garrilia.story.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class EnumJsonNamesTest {

    @Test
    public void templateEnumsReadAndWriteTheirJsonNames() {
        Gson gson = new Gson();

        assertEquals(CameraEffectType.ZOOM_IN, gson.fromJson("\"zoomIn\"", CameraEffectType.class));
        assertEquals(CameraEffectType.MOVE_FROM_BOTTOM, gson.fromJson("\"moveFromBottom\"", CameraEffectType.class));
        assertEquals("\"moveFromLeft\"", gson.toJson(CameraEffectType.MOVE_FROM_LEFT));

        assertEquals(MediaType.VIDEO, gson.fromJson("\"2\"", MediaType.class));
        assertEquals("\"1\"", gson.toJson(MediaType.PHOTO));
    }
}
