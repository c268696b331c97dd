/*
 * Gson serializer that wraps each easing curve in a one-member object keyed by its curve name, so
 * that a KeyFrameCurveQuadOut becomes an object with a single quadOut member holding its fields.
 * KeyFrameCurveJsonDeserializer reads it back by that name alone. The inner value is the curve's
 * own fields, written by the shared Gson under the curve's runtime class. Unlisted classes and
 * null fall through to the linear key.
 */
package com.garrilia.story.bean;

import com.google.gson.Gson;
import renvolix.GsonHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class KeyFrameCurveJsonSerializer implements JsonSerializer<BaseKeyFrameCurve> {

    /**
     * The inner toJsonTree call uses the concrete subclass, so this serializer is reached again
     * only if the shared Gson maps those subclasses back to it.
     */
    private Gson gson = GsonHolder.instance;


    @Override
    public JsonElement serialize(BaseKeyFrameCurve src, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        JsonElement jsonElement;
        // A null src still produces an object, with a linear member holding JSON null, because
        // instanceof is false for null and the chain ends in the linear branch.
        if (src == null) {
            jsonElement = JsonNull.INSTANCE;
        } else {
            // The runtime class is passed so the subclass's fields are written, not only those of
            // the base type.
            jsonElement = this.gson.toJsonTree(src, src.getClass());
        }
        // The first matching instanceof wins, so if one curve class ever extends another, the
        // order of these checks decides its key.
        if (src instanceof KeyFrameCurveSineIn) {
            jsonObject.add("sineIn", jsonElement);
        } else if (src instanceof KeyFrameCurveSineOut) {
            jsonObject.add("sineOut", jsonElement);
        } else if (src instanceof KeyFrameCurveSineInOut) {
            jsonObject.add("sineInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveCubicIn) {
            jsonObject.add("cubicIn", jsonElement);
        } else if (src instanceof KeyFrameCurveCubicOut) {
            jsonObject.add("cubicOut", jsonElement);
        } else if (src instanceof KeyFrameCurveCubicInOut) {
            jsonObject.add("cubicInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveQuadIn) {
            jsonObject.add("quadIn", jsonElement);
        } else if (src instanceof KeyFrameCurveQuadOut) {
            jsonObject.add("quadOut", jsonElement);
        } else if (src instanceof KeyFrameCurveQuadInOut) {
            jsonObject.add("quadInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveQuartIn) {
            jsonObject.add("quartIn", jsonElement);
        } else if (src instanceof KeyFrameCurveQuartOut) {
            jsonObject.add("quartOut", jsonElement);
        } else if (src instanceof KeyFrameCurveQuartInOut) {
            jsonObject.add("quartInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveQuintIn) {
            jsonObject.add("quintIn", jsonElement);
        } else if (src instanceof KeyFrameCurveQuintOut) {
            jsonObject.add("quintOut", jsonElement);
        } else if (src instanceof KeyFrameCurveQuintInOut) {
            jsonObject.add("quintInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveExpoIn) {
            jsonObject.add("expoIn", jsonElement);
        } else if (src instanceof KeyFrameCurveExpoOut) {
            jsonObject.add("expoOut", jsonElement);
        } else if (src instanceof KeyFrameCurveExpoInOut) {
            jsonObject.add("expoInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveCircIn) {
            jsonObject.add("circIn", jsonElement);
        } else if (src instanceof KeyFrameCurveCircOut) {
            jsonObject.add("circOut", jsonElement);
        } else if (src instanceof KeyFrameCurveCircInOut) {
            jsonObject.add("circInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveBackInt) {
            jsonObject.add("backIn", jsonElement);
        } else if (src instanceof KeyFrameCurveBackOut) {
            jsonObject.add("backOut", jsonElement);
        } else if (src instanceof KeyFrameCurveBackInOut) {
            jsonObject.add("backInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveElasticIn) {
            jsonObject.add("elasticIn", jsonElement);
        } else if (src instanceof KeyFrameCurveElasticOut) {
            jsonObject.add("elasticOut", jsonElement);
        } else if (src instanceof KeyFrameCurveElasticInOut) {
            jsonObject.add("elasticInOut", jsonElement);
        } else if (src instanceof KeyFrameCurveBounceIn) {
            jsonObject.add("bounceIn", jsonElement);
        } else if (src instanceof KeyFrameCurveBounceOut) {
            jsonObject.add("bounceOut", jsonElement);
        } else if (src instanceof KeyFrameCurveBounceInOut) {
            jsonObject.add("bounceInOut", jsonElement);
        } else {
            // Any other subclass is written as linear, which the deserializer's fallback also
            // turns into a linear curve.
            jsonObject.add("linear", jsonElement);
        }
        return jsonObject;
    }
}
