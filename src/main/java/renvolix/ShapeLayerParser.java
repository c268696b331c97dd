/*
 * Reads a Lottie layer transform from JSON into a LayerTransform. The input may or may not be
 * wrapped in its own JSON object. It covers anchor, position, scale, rotation, opacity, start and
 * end opacity, skew and skew angle. Any value that is static and equal to its identity is dropped
 * afterwards, and every unset or dropped property is passed to LayerTransform as null.
 */
package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.value.ScaleXY;

public abstract class ShapeLayerParser {
    /**
     * The indexes of shapeKeys are the switch cases: a=0, p=1, s=2, rz=3, r=4, o=5, so=6, eo=7,
     * sk=8 and sa=9. keyNames holds the only key read inside the "a" object.
     */
    public static final JsonReader.Options shapeKeys = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final JsonReader.Options keyNames = JsonReader.Options.of("k");

    public static LayerTransform parseLayer(JsonStreamReader reader, AnimationComposition composition) {
        // A peeked token of 3 opens an object here, and only then is a matching endObject issued
        // at the end. This lets the same loop read a transform whose keys sit directly inside an
        // object the caller has already opened.
        int i = reader.peekToken() == 3 ? 1 : 0;
        if (i != 0) {
            reader.beginObject();
        }
        StoryWrapper storyWrapper = null;
        KeyedCollection animatableValue = null;
        ListProviderFactory animatableScaleValue = null;
        PageListAdapter animatableFloatValue = null;
        ListProviderFactory animatableIntegerValue = null;
        PageListAdapter animatableFloatValue2 = null;
        PageListAdapter animatableFloatValue3 = null;
        PageListAdapter animatableFloatValue4 = null;
        PageListAdapter animatableFloatValue5 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(shapeKeys)) {
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Inside "a", only "k" is parsed, as a path value. Every other key is
                        // skipped together with its value.
                        if (reader.selectName(keyNames) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            storyWrapper = PathValueParser.parse(reader, composition);
                        }
                    }
                    reader.endObject();
                    continue;
                case 1:
                    animatableValue = PathValueParser.parseSplitPath(reader, composition);
                    continue;
                case 2:
                    animatableScaleValue = new ListProviderFactory(KeyframesParser.parseKeyframes(reader, composition, 1.0f, AdReporter.INSTANCE, false), 4);
                    continue;
                case 3:
                    // "rz" logs the 3D warning and then falls through into case 4. It is therefore
                    // parsed exactly like "r" and fills the same rotation slot, and whichever of
                    // the two comes later wins.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    animatableFloatValue = CommonUtils8.newAnimatedLoader(reader, composition, false);
                    List list = (List) animatableFloatValue.keyframes;
                    // Rotation always ends up with a usable first keyframe. An empty list gains
                    // one keyframe from 0 to 0 ending at composition.endFrame, and a first
                    // keyframe with a null startValue is replaced the same way. This is what lets
                    // the identity check below read startValue without a null.
                    if (list.isEmpty()) {
                        list.add(new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        continue;
                    } else if (((Keyframe) list.get(0)).startValue == null) {
                        list.set(0, new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        continue;
                    } else {
                        continue;
                    }
                case 5:
                    animatableIntegerValue = CommonUtils8.newSoftLoader(reader, composition);
                    continue;
                case 6:
                    animatableFloatValue2 = CommonUtils8.newAnimatedLoader(reader, composition, false);
                    continue;
                case 7:
                    animatableFloatValue3 = CommonUtils8.newAnimatedLoader(reader, composition, false);
                    continue;
                case 8:
                    animatableFloatValue4 = CommonUtils8.newAnimatedLoader(reader, composition, false);
                    continue;
                case 9:
                    animatableFloatValue5 = CommonUtils8.newAnimatedLoader(reader, composition, false);
                    continue;
                default:
                    // Unknown keys are skipped together with their values, and the loop moves on.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        if (i != 0) {
            reader.endObject();
        }
        // values that are static and hold only the identity are dropped
        if (storyWrapper != null && storyWrapper.isEmpty() && ((PointF) ((Keyframe) ((ArrayList) storyWrapper.target).get(0)).startValue).equals(0.0f, 0.0f)) {
            storyWrapper = null;
        }
        // A SplitDimensionAnimatable position is never dropped, because its first item is not read
        // as a single point.
        if (animatableValue != null && !(animatableValue instanceof SplitDimensionAnimatable) && animatableValue.isEmpty() && ((PointF) ((Keyframe) animatableValue.getItems().get(0)).startValue).equals(0.0f, 0.0f)) {
            animatableValue = null;
        }
        if (animatableScaleValue != null && animatableScaleValue.isEmpty()) {
            // Scale is dropped only when both axes are exactly 1.0: for example, (1, 1) becomes
            // null but (1, 0.5) stays.
            ScaleXY scale = (ScaleXY) ((Keyframe) ((List) animatableScaleValue.keyframes).get(0)).startValue;
            if (scale.scaleX == 1.0f && scale.scaleY == 1.0f) {
                animatableScaleValue = null;
            }
        }
        // Rotation, skew ("sk") and skew angle ("sa") are dropped at exactly 0. Opacity and start
        // and end opacity are never dropped here.
        if (animatableFloatValue != null && animatableFloatValue.isEmpty() && ((Float) ((Keyframe) ((List) animatableFloatValue.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            animatableFloatValue = null;
        }
        if (animatableFloatValue4 != null && animatableFloatValue4.isEmpty() && ((Float) ((Keyframe) ((List) animatableFloatValue4.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            animatableFloatValue4 = null;
        }
        if (animatableFloatValue5 != null && animatableFloatValue5.isEmpty() && ((Float) ((Keyframe) ((List) animatableFloatValue5.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            animatableFloatValue5 = null;
        }
        // The constructor arguments follow key order: anchor, position, scale, rotation, opacity,
        // start opacity, end opacity, skew and skew angle.
        return new LayerTransform(storyWrapper, animatableValue, animatableScaleValue, animatableFloatValue, animatableIntegerValue, animatableFloatValue2, animatableFloatValue3, animatableFloatValue4, animatableFloatValue5);
    }
}
