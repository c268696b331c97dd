/*
 * Receives start, per-frame render and stop calls for an NvsCustomVideoFx effect.
 */
package renvolix;

import com.meicam.sdk.NvsCustomVideoFx;

public interface RenderCallback {

      void onStart();

      void onRender2(NvsCustomVideoFx.RenderContext renderContext);

      void onStop();

}
