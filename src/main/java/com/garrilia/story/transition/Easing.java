package com.garrilia.story.transition;

import com.soltevio.customvideofx.transform.Transitions;

/**
 * The easing curves of the transition geometries, in the (begin, change, time, duration) form of
 * {@link Transitions}: begin at time 0, begin + change at time = duration. ENTER, EXIT and MOVE are
 * the zoom, slide and return curves of the built {@link renvolix.TransitionLayout} (cubic out,
 * in-out and in); SLIDE starts and ends at rest.
 */
public enum Easing {
    ENTER,
    EXIT,
    MOVE,
    SLIDE;

    public final float interpolate(float begin, float change, float time, float duration) {
        Transitions.Companion curves = Transitions.Companion;
        switch (this) {
            case ENTER:
                return curves.cubicOut(begin, change, time, duration);
            case EXIT:
                return curves.cubicInOut(begin, change, time, duration);
            case MOVE:
                return curves.cubicIn(begin, change, time, duration);
            default:
                return curves.sineInOut(begin, change, time, duration);
        }
    }
}
