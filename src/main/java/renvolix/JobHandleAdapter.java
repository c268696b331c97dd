/*
 * Runs a coroutine whose lifecycle drives a SendChannel. Sending, receiving, iteration and close
 * go straight to the channel. Normal completion closes the channel with no cause. Cancellation
 * first cancels the channel and then the coroutine. A failure that the channel close does not take
 * and that was not already handled goes to the context's coroutine exception handler.
 */
package renvolix;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.time.DurationUnit;

public final class JobHandleAdapter extends CoroutineBase implements MutableListView, ObservableList {
	/**
	 * The channel every operation forwards to; it is also closed or cancelled together with this
	 * coroutine.
	 */
	public final SendChannel state;

	public JobHandleAdapter(CoroutineContext coroutineContext, SendChannel sendChannel) {
		super(coroutineContext, true);
		this.state = sendChannel;
	}

	@Override
	public final void cancel(CancellationException cancellationException) {
		// A second cancel does nothing. A null cause is replaced by a default exception built from
		// cancellationMessage() that refers to this job.
		if (isCancelled()) {
			return;
		}
		if (cancellationException == null) {
			cancellationException = new CoroutineCancelledException(cancellationMessage(), null, this);
		}
		cancelInternal(cancellationException);
	}

	@Override
	public final void onCancelled(boolean handled, Throwable cause) {
		// When closeOrCancel returns true, or the failure was already handled, no further
		// reporting is done; otherwise the cause is passed to the exception handler.
		if (this.state.closeOrCancel(false, cause) || handled) {
			return;
		}
		CoroutineExceptionHandlers.handleCoroutineException(this.context, cause);
	}

	@Override
	public final void onCompleted(Object obj) {
		Unit unit = (Unit) obj;
		this.state.close(null);
	}

	@Override
	public final Object trySend(Object obj) {
		return this.state.trySend(obj);
	}

	// Registers a handler that runs once the channel is closed.
	public final void invokeOnClose(CropCancelHandler cropCancelHandler) {
		SendChannel sendChannel = this.state;
		sendChannel.getClass();
		AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SendChannel.closeHandlerUpdater;
		// First try to install the handler into the empty slot, retrying while the slot still
		// reads null, since another thread may have changed it between the CAS and the read.
		do {
			if (atomicReferenceFieldUpdater.compareAndSet(sendChannel, null, cropCancelHandler)) {
				return;
			}
		} while (atomicReferenceFieldUpdater.get(sendChannel) == null);
		Object obj;
		// A CLOSED marker means the channel closed before any handler was set. Swapping it to
		// INVOKED before calling the handler with the close cause makes it run exactly once, even
		// if several threads race.
		while (true) {
			obj = atomicReferenceFieldUpdater.get(sendChannel);
			MarkerSymbol closedMarker = ChannelMarkers.CLOSED;
			if (obj != closedMarker) {
				break;
			}
			MarkerSymbol invokedMarker = ChannelMarkers.INVOKED;
			do {
				if (atomicReferenceFieldUpdater.compareAndSet(sendChannel, closedMarker, invokedMarker)) {
					cropCancelHandler.invoke(sendChannel.closeCause());
					return;
				}
			} while (atomicReferenceFieldUpdater.get(sendChannel) == closedMarker);
		}
		// Any other value means a handler already exists; INVOKED and a still-registered handler
		// fail with different messages.
		if (obj == ChannelMarkers.INVOKED) {
			ThrowHelper3.fail("Another handler was already registered and successfully invoked");
			return;
		}
		LogUtil.failWithValue(obj, "Another handler is already registered: ");
	}

	@Override
	public final Object tryReceive() {
		return this.state.tryReceive();
	}

	@Override
	public final Object receive(Continuation continuation) {
		return this.state.receive(continuation);
	}

	@Override
	public final boolean close(Throwable cause) {
		return this.state.closeOrCancel(false, cause);
	}

	@Override
	public final Object receiveCatching(FlowCombiner flowCombiner) {
		SendChannel sendChannel = this.state;
		sendChannel.getClass();
		return SendChannel.receiveCatchingImpl(sendChannel, flowCombiner);
	}

	@Override
	public final Holder iterator() {
		SendChannel sendChannel = this.state;
		sendChannel.getClass();
		return new DurationUnit(sendChannel);
	}

	@Override
	public final Object send(Object obj, Continuation continuation) {
		return this.state.send(obj, continuation);
	}

	@Override
	public final void cancelInternal(CancellationException cancellationException) {
		// Cancels the channel first, with the cancel flag true, and only then the coroutine.
		this.state.closeOrCancel(true, cancellationException);
		cancelCoroutine(cancellationException);
	}
}
