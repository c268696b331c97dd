/*
 * Gson deserializer for key-frame easing curves stored as an object whose member name identifies
 * the curve, the same shape KeyFrameCurveJsonSerializer writes. Only the presence of a name is
 * checked and the member's value is never read, so each curve comes back as a new default instance
 * of its class. Names are tested in a fixed order and the first one present wins, so an object
 * carrying two names resolves to the one tested earlier.
 */
package com.garrilia.story.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class KeyFrameCurveJsonDeserializer implements JsonDeserializer<BaseKeyFrameCurve> {
    @Override
    public BaseKeyFrameCurve deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A null element gives null. A non-null element that is not a JSON object makes
        // getAsJsonObject throw.
        if (json != null) {

            JsonObject jsonObject = json.getAsJsonObject();

            // get returns null only for an absent member. A member holding JSON null yields
            // JsonNull, which is non-null, so it still counts as present.
            if (jsonObject.get("sineIn") != null) {
                return new KeyFrameCurveSineIn();
            }
            if (jsonObject.get("sineOut") != null) {
                return new KeyFrameCurveSineOut();
            }
            // Names are matched exactly, so an object with only sineInOut does not match sineIn or
            // sineOut above.
            if (jsonObject.get("sineInOut") != null) {
                return new KeyFrameCurveSineInOut();
            }
            if (jsonObject.get("cubicIn") != null) {
                return new KeyFrameCurveCubicIn();
            }
            if (jsonObject.get("cubicOut") != null) {
                return new KeyFrameCurveCubicOut();
            }
            if (jsonObject.get("cubicInOut") != null) {
                return new KeyFrameCurveCubicInOut();
            }
            if (jsonObject.get("quadIn") != null) {
                return new KeyFrameCurveQuadIn();
            }
            if (jsonObject.get("quadOut") != null) {
                return new KeyFrameCurveQuadOut();
            }
            if (jsonObject.get("quadInOut") != null) {
                return new KeyFrameCurveQuadInOut();
            }
            if (jsonObject.get("quartIn") != null) {
                return new KeyFrameCurveQuartIn();
            }
            if (jsonObject.get("quartOut") != null) {
                return new KeyFrameCurveQuartOut();
            }
            if (jsonObject.get("quartInOut") != null) {
                return new KeyFrameCurveQuartInOut();
            }
            if (jsonObject.get("quintIn") != null) {
                return new KeyFrameCurveQuintIn();
            }
            if (jsonObject.get("quintOut") != null) {
                return new KeyFrameCurveQuintOut();
            }
            if (jsonObject.get("quintInOut") != null) {
                return new KeyFrameCurveQuintInOut();
            }
            if (jsonObject.get("expoIn") != null) {
                return new KeyFrameCurveExpoIn();
            }
            if (jsonObject.get("expoOut") != null) {
                return new KeyFrameCurveExpoOut();
            }
            if (jsonObject.get("expoInOut") != null) {
                return new KeyFrameCurveExpoInOut();
            }
            if (jsonObject.get("circIn") != null) {
                return new KeyFrameCurveCircIn();
            }
            if (jsonObject.get("circOut") != null) {
                return new KeyFrameCurveCircOut();
            }
            if (jsonObject.get("circInOut") != null) {
                return new KeyFrameCurveCircInOut();
            }
            if (jsonObject.get("backIn") != null) {
                // backIn maps to KeyFrameCurveBackInt, the same class the serializer writes under
                // backIn, so the pair round-trips.
                return new KeyFrameCurveBackInt();
            }
            if (jsonObject.get("backOut") != null) {
                return new KeyFrameCurveBackOut();
            }
            if (jsonObject.get("backInOut") != null) {
                return new KeyFrameCurveBackInOut();
            }
            if (jsonObject.get("elasticIn") != null) {
                return new KeyFrameCurveElasticIn();
            }
            if (jsonObject.get("elasticOut") != null) {
                return new KeyFrameCurveElasticOut();
            }
            if (jsonObject.get("elasticInOut") != null) {
                return new KeyFrameCurveElasticInOut();
            }
            if (jsonObject.get("bounceIn") != null) {
                return new KeyFrameCurveBounceIn();
            }
            if (jsonObject.get("bounceOut") != null) {
                return new KeyFrameCurveBounceOut();
            }
            if (jsonObject.get("bounceInOut") != null) {
                return new KeyFrameCurveBounceInOut();
            }
            // Any object with none of the tested names becomes a linear curve, including the
            // serializer's linear output and an empty object.
            return new KeyFrameCurveLinear();
        }
        return null;
    }
}
