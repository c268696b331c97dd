/*
 * Wraps a SurfaceEdge and a kind so a chosen static SurfaceEdge call can be handed over as a
 * Runnable and run later.
 */
package renvolix;

import androidx.camera.core.processing.SurfaceEdge;

// Runs one of two SurfaceEdge actions, chosen by kind
public final class SurfaceEdgeTask implements Runnable {
    public final int kind;

    public final SurfaceEdge edge;

    public SurfaceEdgeTask(SurfaceEdge edge, int kind) {
        this.kind = kind;
        this.edge = edge;
    }

    @Override
    public final void run() {
        // Only 0 selects a; every other kind selects b.
        switch (this.kind) {
            case 0:
                SurfaceEdge.a(this.edge);
                break;
            default:
                SurfaceEdge.b(this.edge);
                break;
        }
    }
}
