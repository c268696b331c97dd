/*
 * Forwards MediaCodec frame-rendered callbacks to a player's renderer: below API 30 they are
 * posted as a message, and from 30 on they are handled inline.
 */
package renvolix;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
   public final PlayerMessageHandler messageHandler;

   public FrameRenderListener(MultiRoleHolder holder, PlayerMessageHandler messageHandler) {
      this.messageHandler = messageHandler;
   }

   @Override
   public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
      PlayerMessageHandler messageHandler = this.messageHandler;
      Handler handler = messageHandler.handler;
      if (Util2.SDK_INT < 30) {
         // The 64-bit time is split, with the high 32 bits in arg1 and the low 32 bits in arg2.
         handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
      } else {
         com.google.android.exoplayer2.video.a renderer = (com.google.android.exoplayer2.video.a)messageHandler.target;
         // Callbacks for a handler that the renderer no longer holds in l1 are ignored.
         if (messageHandler == renderer.l1) {
            if (presentationTimeUs == Long.MAX_VALUE) {
               renderer.x0 = true;
            } else {
               try {
                  renderer.k0(presentationTimeUs);
                  renderer.s0();
                  renderer.z0.getClass();
                  renderer.r0();
                  renderer.U(presentationTimeUs);
               } catch (RendererException exception) {
                  // The exception is kept on the renderer instead of thrown, since this callback
                  // cannot throw it.
                  renderer.y0 = exception;
               }
            }
         }

      }
   }
}
