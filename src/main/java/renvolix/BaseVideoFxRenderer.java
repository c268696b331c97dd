/*
 * Abstract base for NvsCustomVideoFx renderers; it adds no members of its own.
 */
package renvolix;

import com.meicam.sdk.NvsCustomVideoFx;

public abstract class BaseVideoFxRenderer implements NvsCustomVideoFx.Renderer {
}
