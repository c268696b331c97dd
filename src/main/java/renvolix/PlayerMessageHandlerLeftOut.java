// PlayerMessageHandler's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's PlayerMessageHandler.java, with the lines that enclose them; the fields and constructors that
// they read are PlayerMessageHandler's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.Handler;
import android.os.Message;

public final class PlayerMessageHandlerLeftOut implements Handler.Callback {
    public PlayerMessageHandlerLeftOut(com.google.android.exoplayer2.video.a target, MessageSource owner) {
        mode = 0;
        this.target = target;
        this.handler = AdVersion.createHandler(this);
        owner.setCallback(this, handler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (mode) {
            case 0:
                if (msg.what == 0) {
                    int version = AdVersion.VERSION;
                    // The position arrives split into two ints
                    long playbackPositionUs = (msg.arg1 & 0xffffffffL) << 32 | 0xffffffffL & msg.arg2;
                    com.google.android.exoplayer2.video.a renderer = (com.google.android.exoplayer2.video.a) this.target;

                    // When renderer.l1 is not this instance, the message is still reported as
                    // handled but does nothing.
                    if (this == renderer.l1) {
                        // Long.MAX_VALUE takes its own branch and never reaches k0 or U.
                        if (playbackPositionUs == Long.MAX_VALUE) {
                            renderer.x0 = true;
                        } else {
                            try {
                                renderer.k0(playbackPositionUs);
                                renderer.s0();
                                renderer.z0.getClass();
                                renderer.r0();
                                renderer.U(playbackPositionUs);
                            } catch (RendererException e) {
                                // The exception is kept on the renderer instead of escaping the
                                // handler callback.
                                renderer.y0 = e;
                            }
                        }
                    }
                    return true;
                }
                return false;
        }
    }
}
