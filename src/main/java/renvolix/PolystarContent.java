/*
 * Builds and caches an Android Path for a star or a regular polygon from animated properties:
 * point count, position, rotation, outer radius and roundedness, plus inner radius and roundedness
 * for stars. The constructor registers each animation with the layer and subscribes this object to
 * its updates, and dispose marks the cache stale and asks the drawable to redraw. getPath rebuilds
 * only when the cache is stale, picks the star or polygon builder, then applies any trim paths
 * gathered by setContents. Both builders draw around the origin and shift the finished outline by
 * the animated position.
 */
package renvolix;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;

/**
 * Builds the path of a regular polygon or a star.
 */
public final class PolystarContent implements PathProvider2, Disposable, KeyPathElement {

    /**
     * Reused for every rebuild: getPath resets it instead of allocating, so callers receive the
     * same object each time.
     */
    public final Path path = new Path();
    public final DrawableCallback callback;
    public final String name;
    /**
     * Shape type from the parameters; 1 is the only value that gets inner radius and inner
     * roundedness animations.
     */
    public final int pointCount;
    public final boolean hidden;
    public final boolean reversed;
    public final ListAdapter position;
    public final FloatKeyframeAnimation rotation;
    /**
     * The point count may be fractional: the star builder draws a partial point for the fraction,
     * while the polygon builder floors it.
     */
    public final FloatKeyframeAnimation points;
    public final FloatKeyframeAnimation innerRadius;
    public final FloatKeyframeAnimation outerRadius;
    public final FloatKeyframeAnimation innerRoundedness;
    public final FloatKeyframeAnimation outerRoundedness;
    /**
     * True while path matches the current animation values; dispose clears it.
     */
    public boolean pathValid;
    /**
     * Holds the trim paths found in setContents and applies them to each rebuilt path.
     */
    public final ContentGroup pathCollector = new ContentGroup(0);

    public PolystarContent(
            DrawableCallback drawableCallback,
            LayerBuilder layer,
            PolystarParams polystarShape) {
        this.callback = drawableCallback;
        this.name = polystarShape.name;
        this.pointCount = polystarShape.type;
        this.hidden = polystarShape.hidden;
        this.reversed = polystarShape.reversed;

        this.points = (FloatKeyframeAnimation) polystarShape.points.createAnimation();
        this.position = polystarShape.position.createAnimation();
        this.rotation = (FloatKeyframeAnimation) polystarShape.rotation.createAnimation();
        this.outerRadius = (FloatKeyframeAnimation) polystarShape.outerRadius.createAnimation();
        this.outerRoundedness = (FloatKeyframeAnimation) polystarShape.outerRoundedness.createAnimation();
        if (pointCount == 1) {
            this.innerRadius = (FloatKeyframeAnimation) polystarShape.innerRadius.createAnimation();
            this.innerRoundedness = (FloatKeyframeAnimation) polystarShape.innerRoundedness.createAnimation();
        } else {
            this.innerRadius = null;
            this.innerRoundedness = null;
        }

        layer.addAnimation(this.points);
        layer.addAnimation(this.position);
        layer.addAnimation(this.rotation);
        layer.addAnimation(this.outerRadius);
        layer.addAnimation(this.outerRoundedness);
        if (pointCount == 1) {
            layer.addAnimation(this.innerRadius);
            layer.addAnimation(this.innerRoundedness);
        }
        // The inner-only rule is repeated for creation, layer registration and listening, so the
        // three guarded blocks must stay in step.
        this.points.addUpdateListener(this);
        this.position.addUpdateListener(this);
        this.rotation.addUpdateListener(this);
        this.outerRadius.addUpdateListener(this);
        this.outerRoundedness.addUpdateListener(this);
        if (pointCount == 1) {
            this.innerRadius.addUpdateListener(this);
            this.innerRoundedness.addUpdateListener(this);
        }
    }


    @Override
    public final void dispose() {
        // Clearing the flag makes the next getPath rebuild from the animations' current values;
        // invalidateSelf asks the drawable to draw again.
        pathValid = false;
        callback.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only contents before this one are scanned; a TrimPathContent of type 1 is stored in
        // pathCollector and given this object as a listener, so its changes also reach the cached
        // path.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Processor content = (Processor) contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.type == 1) {
                    pathCollector.trimPaths.add(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }


    @Override
    public final void addValueCallback(ParamBinder callback, Object value) {
        // Keys are matched by identity against PropertyKeys constants; an inner key on a shape
        // without inner animations, or any unmatched key, binds nothing.
        if (value == PropertyKeys.POLYSTAR_POINTS) {
            points.setValueCallback(callback);
        } else if (value == PropertyKeys.POLYSTAR_ROTATION) {
            rotation.setValueCallback(callback);
        } else if (value == PropertyKeys.POSITION) {
            position.setValueCallback(callback);
        } else if (value == PropertyKeys.POLYSTAR_INNER_RADIUS && innerRadius != null) {
            innerRadius.setValueCallback(callback);
        } else if (value == PropertyKeys.POLYSTAR_OUTER_RADIUS) {
            outerRadius.setValueCallback(callback);
        } else if (value == PropertyKeys.POLYSTAR_INNER_ROUNDEDNESS && innerRoundedness != null) {
            innerRoundedness.setValueCallback(callback);
        } else if (value == PropertyKeys.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundedness.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(
            KeyPath keyPath,
            int depth,
            ArrayList accumulator,
            KeyPath currentPartialKeyPath) {
        MathUtils2.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Path getPath() {
        // The cached path is returned untouched until dispose clears the flag.
        if (pathValid) {
            return path;
        }
        path.reset();

        // A hidden shape yields an empty path that is still marked valid, so it is not rebuilt on
        // every call.
        if (hidden) {
            pathValid = true;
            return path;
        }

        // Case 0 runs the star builder and case 1 the polygon builder; any other result leaves the
        // path empty.
        switch (CommonUtils.decrement(pointCount)) {
            case 0:
                createStarPath();
                break;
            case 1:
                createPolygonPath();
                break;
        }

        path.close();

        // Trimming runs on the finished, closed outline and changes the path in place.
        pathCollector.applyTo(path);

        pathValid = true;
        return path;
    }

    private void createPolygonPath() {
        // Only whole vertices are used: 5.7 animated points become 5.
        int points = (int) Math.floor((Float) this.points.getValue());
        // Offset the angle by - 90 degrees so the first point is at the top (0/360)
        double currentAngle = Math.toRadians((rotation != null ? (Float) rotation.getValue() : 0.0) - 90.0);
        float outerRoundedness = (Float) this.outerRoundedness.getValue() / 100f;
        float outerRadius = (Float) this.outerRadius.getValue();

        float x;
        float y;

        // With rotation 0 and radius 100 the start angle is -90 degrees, giving the first vertex
        // (0, -100).
        float initialPointX = (float) (Math.cos(currentAngle) * outerRadius);
        float initialPointY = (float) (Math.sin(currentAngle) * outerRadius);
        path.moveTo(initialPointX, initialPointY);
        // For 5 points each step is 72 degrees; the loop runs once per point, and its last vertex
        // lands back on the start.
        double anglePerPoint = (float) (Math.PI * 2 / points);
        double numPoints = Math.ceil(points);
        currentAngle += anglePerPoint;

        for (int i = 0; i < numPoints; i++) {
            x = (float) (Math.cos(currentAngle) * outerRadius);
            y = (float) (Math.sin(currentAngle) * outerRadius);

            // Rounded corners use cubic segments whose handles follow the circle's tangent (the
            // radius angle minus 90 degrees) at each end.
            if (outerRoundedness != 0) {
                double previousAngle =
                        (float) (Math.atan2(initialPointY, initialPointX) - Math.PI / 2f);
                float cp1x = (float) Math.cos(previousAngle);
                float cp1y = (float) Math.sin(previousAngle);
                double angle = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2x = (float) Math.cos(angle);
                float cp2y = (float) Math.sin(angle);

                // Handle length is radius times roundedness times 0.25: radius 100 with
                // roundedness 50, which is 0.5 after division by 100, gives 12.5.
                float cp1Theta = outerRadius * outerRoundedness * .25f;
                float cp2Theta = outerRadius * outerRoundedness * .25f;

                float cp1Dx = cp1x * cp1Theta;
                float cp1Dy = cp1y * cp1Theta;
                float cp2Dx = cp2x * cp2Theta;
                float cp2Dy = cp2y * cp2Theta;

                // The first handle leaves the previous vertex and the second reaches the current
                // one along the tangent, so each side bends along the circumscribed circle.
                path.cubicTo(
                        initialPointX - cp1Dx,
                        initialPointY - cp1Dy,
                        x + cp2Dx,
                        y + cp2Dy,
                        x,
                        y);
            } else {
                path.lineTo(x, y);
            }

            // The current vertex becomes the start point for the next side.
            currentAngle += anglePerPoint;
            initialPointX = x;
            initialPointY = y;
        }

        // Vertices are computed around the origin; the animated position then translates the whole
        // outline.
        PointF position = (PointF) this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }

    private void createStarPath() {
        float points = (Float) this.points.getValue();
        // Offset the angle by - 90 degrees so the first point is at the top (0/360)
        double currentAngle = Math.toRadians((rotation != null ? (Float) rotation.getValue() : 0.0) - 90.0);
        // Step between outer vertices; reversed negates it so vertices are laid out in the
        // opposite rotational direction.
        float anglePerPoint = (float) (Math.PI * 2 / points);
        if (reversed) {
            anglePerPoint *= -1.0f;
        }
        float halfAnglePerPoint = anglePerPoint / 2.0f;
        // Fractional part of the point count, 0.5 for 5.5; a nonzero fraction moves the start
        // angle by (1 - fraction) half-steps, a quarter step for 5.5.
        float partialPointAmount = points - (int) points;
        if (partialPointAmount != 0) {
            currentAngle += (1.0f - partialPointAmount) * halfAnglePerPoint;
        }
        float outerRadius = (Float) this.outerRadius.getValue();
        float innerRadius = (Float) this.innerRadius.getValue();
        // Roundedness values are percentages divided by 100; a missing animation counts as 0.
        float innerRoundedness =
                this.innerRoundedness != null ? (Float) this.innerRoundedness.getValue() / 100f : 0f;
        float outerRoundedness =
                this.outerRoundedness != null ? (Float) this.outerRoundedness.getValue() / 100f : 0f;

        float previousX;
        float previousY;
        float partialPointRadius;
        double angle;
        // With a fraction, the path starts at partialPointRadius, computed from both radii and the
        // fraction, and the first angle step is fraction times a half-step instead of a full
        // half-step.
        if (partialPointAmount != 0) {
            partialPointRadius = FloatOps.subMulAdd(outerRadius, innerRadius, partialPointAmount, innerRadius);
            previousX = (float) (Math.cos(currentAngle) * partialPointRadius);
            previousY = (float) (Math.sin(currentAngle) * partialPointRadius);
            path.moveTo(previousX, previousY);
            angle = currentAngle + anglePerPoint * partialPointAmount / 2f;
        } else {
            previousX = (float) (Math.cos(currentAngle) * outerRadius);
            previousY = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(previousX, previousY);
            angle = currentAngle + halfAnglePerPoint;
            partialPointRadius = 0;
        }

        // Two vertices per point, and a partial point counts as whole: 5 points give 10
        // iterations, 5.5 give 12.
        double numPoints = Math.ceil(points) * 2.0;
        // False on even iterations, so vertices alternate inner and outer, starting with inner.
        boolean longSegment = false;
        for (int i = 0; i < numPoints; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // In a partial star the step after the second-to-last vertex shrinks to fraction times
            // a half-step and the last vertex uses partialPointRadius; for 5.5 the steps total 11
            // half-steps, exactly 360 degrees, closing on the start point.
            if (partialPointRadius != 0 && i == numPoints - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }
            if (partialPointRadius != 0 && i == numPoints - 1) {
                radius = partialPointRadius;
            }
            float x = (float) (Math.cos(angle) * radius);
            float y = (float) (Math.sin(angle) * radius);
            // With both roundnesses at 0 the outline is straight lines; otherwise every segment is
            // a cubic with tangent handles.
            if (innerRoundedness == 0 && outerRoundedness == 0) {
                path.lineTo(x, y);
            } else {
                double previousPointAngle = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float previousCos = (float) Math.cos(previousPointAngle);
                float previousSin = (float) Math.sin(previousPointAngle);
                double pointAngle = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float pointCos = (float) Math.cos(pointAngle);
                float pointSin = (float) Math.sin(pointAngle);
                // Control point length factor for rounded corners
                float cp1Theta = (longSegment ? innerRadius : outerRadius)
                        * (longSegment ? innerRoundedness : outerRoundedness) * 0.47829f;
                // The start handle scales with the previous vertex's radius and roundedness and
                // the end handle with the current vertex's; radius 100 at roundedness 0.5 gives
                // about 23.9.
                float cp1Dx = previousCos * cp1Theta;
                float cp1Dy = cp1Theta * previousSin;
                float cp2Theta = (longSegment ? outerRadius : innerRadius)
                        * (longSegment ? outerRoundedness : innerRoundedness) * 0.47829f;
                float cp2Dx = pointCos * cp2Theta;
                float cp2Dy = cp2Theta * pointSin;
                // In a partial star the handles at the start point, the first segment's start and
                // the last segment's end, are scaled by the fraction to match the smaller point.
                if (partialPointAmount != 0) {
                    if (i == 0) {
                        cp1Dx = cp1Dx * partialPointAmount;
                        cp1Dy = cp1Dy * partialPointAmount;
                    } else if (i == numPoints - 1) {
                        cp2Dx = cp2Dx * partialPointAmount;
                        cp2Dy = cp2Dy * partialPointAmount;
                    }
                }
                path.cubicTo(
                        previousX - cp1Dx,
                        previousY - cp1Dy,
                        cp2Dx + x,
                        y + cp2Dy,
                        x,
                        y);
            }
            angle += dTheta;
            longSegment = !longSegment;
            previousX = x;
            previousY = y;
        }

        PointF position = (PointF) this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
    }
}
