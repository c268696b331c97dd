/*
 * Names the states of a rendering surface, from none through rendering to stopped.
 */
package renvolix;

public enum SurfaceState {

    NO_SURFACE,

    FRESH_SURFACE,

    SURFACE_CHANGE,

    RENDERING,

    SURFACE_DESTROY,

    STOP;

}
