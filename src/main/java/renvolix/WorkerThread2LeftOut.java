// WorkerThread2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's WorkerThread2.java, with the lines that enclose them; the fields and constructors that
// they read are WorkerThread2's, which keeps its other roles. Left out of the build.
package renvolix;

public final class WorkerThread2LeftOut extends Thread {
	public WorkerThread2LeftOut(FrameDecoder decoder) {
		super("ExoPlayer:SimpleDecoder");
		// 3 has no case of its own, so it reaches the decoder loop in default.
		type = 3;
		this.target = decoder;
	}

	@Override
	public final void run() {
		switch (type) {

			default: {
				FrameDecoder decoder = (FrameDecoder) target;

				try {
					// Decodes until decodeNext returns false. An interruption is passed to
					// Logger2.throwIllegalStateCause.
					while (decoder.decodeNext()) {
					}
				} catch (InterruptedException e) {
					Logger2.throwIllegalStateCause(e);
				}
			}
		}
	}
}
