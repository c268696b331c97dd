package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;

public abstract class KeyframesParser {

  public static final JsonReader.Options NAMES = JsonReader.Options.of("k");

  /**
   * Reads the "k" property of an animated value into keyframes, then links them. An expression
   * string gives an empty list plus a warning on the composition.
   */
  public static ArrayList parseKeyframes(
      JsonReader2 reader, LottieComposition composition, float scale, ProviderC provider, boolean multiDimensional) {
    ArrayList keyframes = new ArrayList<>();

    // Token 6 is a string: the value is an expression.
    if (reader.peek() == 6) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }
    reader.beginObject();
    while (reader.hasNext()) {
      // Only the "k" name is used; every other name's value is skipped whole.
      if (reader.selectName(NAMES) != 0) {
        reader.skipValue();
      } else {
        // Token 1 begins an array.
        if (reader.peek() == 1) {
          reader.beginArray();
          // Token 7 is a number.
          if (reader.peek() == 7) {
            // For properties in which the static value is an array of numbers.
            keyframes.add(KeyframeParser.parse(
                reader, composition, scale, provider, false, multiDimensional));
          } else {
            // An array of objects holds one animated keyframe per element.
            while (reader.hasNext()) {
              keyframes.add(KeyframeParser.parse(reader, composition, scale, provider, true, multiDimensional));
            }
          }
          reader.endArray();
        } else {
          // A value that is not an array is one static keyframe.
          keyframes.add(KeyframeParser.parse(reader, composition, scale, provider, false, multiDimensional));
        }
      }
    }
    reader.endObject();

    linkKeyframes(keyframes);

    return keyframes;
  }

  /**
   * Each keyframe ends where the next one starts. Example: start frames 0, 10, 20 give end frames
   * 10 and 20 to the first two.
   */
  public static void linkKeyframes(ArrayList keyframes) {
    // This sets the endFrame and the endValue which is the startValue of the keyframe after
    // the current one.
    int size = keyframes.size();
    for (int i = 0; i < size - 1; i++) {
      Keyframe keyframe = (Keyframe) keyframes.get(i);
      Keyframe nextKeyframe = (Keyframe) keyframes.get(i + 1);
      keyframe.endFrame = nextKeyframe.startFrame;
      if (keyframe.endValue == null && nextKeyframe.startValue != null) {
        keyframe.endValue = nextKeyframe.startValue;
        // A curve segment rebuilds its path once its end value becomes known.
        if (keyframe instanceof CurveSegment) {
          ((CurveSegment) keyframe).buildPath();
        }
      }
    }

    if (size == 0) {
      return;
    }
    // A last keyframe missing its start or end value is dropped, unless it is the only keyframe.
    Keyframe lastKeyframe = (Keyframe) keyframes.get(size - 1);
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null)
        && keyframes.size() > 1) {
      keyframes.remove(lastKeyframe);
    }
  }
}
