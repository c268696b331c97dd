package com.garrilia.story.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class KeyFrameCurveJsonTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(BaseKeyFrameCurve.class, new KeyFrameCurveJsonDeserializer())
            .registerTypeAdapter(BaseKeyFrameCurve.class, new KeyFrameCurveJsonSerializer())
            .create();

    @Test
    public void templateKeyFrameCurveParsesWritesBackAndGivesItsControlPoints() {
        KeyFrameAttribute attribute = gson.fromJson(
                "{\"value\":1.5,\"time\":0.25,\"curve\":{\"cubicOut\":{}}}", KeyFrameAttribute.class);
        assertTrue(attribute.getCurve() instanceof KeyFrameCurveCubicOut);
        assertEquals(0.25f, attribute.getTime(), 0f);

        String written = gson.toJson(attribute);
        assertTrue(written, written.contains("\"curve\":{\"cubicOut\":{}}"));
        assertTrue(gson.fromJson(written, KeyFrameAttribute.class).getCurve() instanceof KeyFrameCurveCubicOut);

        Pair points = StoryTemplateKt.getKeyFrameCurvePointF(attribute.getCurve());
        assertEquals(0.28f, ((PointF) points.getFirst()).x, 0f);
        assertEquals(1.0f, ((PointF) points.getSecond()).y, 0f);

        // A curve name the app does not know is read as linear.
        KeyFrameAttribute unknown = gson.fromJson(
                "{\"value\":0,\"time\":0,\"curve\":{\"wobble\":{}}}", KeyFrameAttribute.class);
        assertTrue(unknown.getCurve() instanceof KeyFrameCurveLinear);
    }
}
