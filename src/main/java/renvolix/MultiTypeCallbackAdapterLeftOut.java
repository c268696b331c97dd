// MultiTypeCallbackAdapter's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's MultiTypeCallbackAdapter.java, with the lines that enclose them; the fields and constructors that
// they read are MultiTypeCallbackAdapter's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.Bundle;
import android.util.Size;
import android.view.View;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.video.Recorder;
import androidx.camera.view.PreviewView;
import androidx.camera.view.impl.ZoomGestureDetector;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.ironsource.Ha;
import com.ironsource.U2;
import com.ironsource.W2;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.dialog.rating.BaseRatingBar;
import java.util.List;

 * One callback object for many listener types; {@code type} selects the behaviour and the kind of {@code target}.
public final class MultiTypeCallbackAdapterLeftOut implements
  BaseQuickAdapter.a, OnItemClickListener,
  DataSource.RendererListener,
  Callback7,
  TimeConverter,
  W2,
  ListenerEvent,
  ImageAnalysis.Analyzer,
  ResolutionFilter,
  InputConnectionCompat.OnCommitContentListener,
  CallbackToFutureAdapter.Resolver,
  ViewHolderRef,
  OnPageChangeListener2,
  ZoomGestureDetector.OnZoomGestureListener,
  ProviderRegistry.Factory,
  BaseRatingBar.a,
  SurfaceRequest.TransformationInfoListener,
  GenericCallbacks.Callback,
  Continuation {
  public U2 a(boolean broadcast) {
    return Ha.b((Ha) this.target, broadcast);
  }

  @Override
  public void analyze(final ImageProxy imageProxy) {
    ImageAnalysis.c((ImageAnalysis.Analyzer) this.target, imageProxy);
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    return LiveDataObservable.a((LiveDataObservable) this.target, completer);
  }

  // Converts microseconds to a sample index, clamped to the last sample.
  @Override
  public long convertTime(long timeUs) {
    // Example: sampleRate 44100 and 500000 µs give 22050; with totalSamples 1000 that clamps to
    // 999, and negative times clamp to 0. sampleRate * timeUs must fit in a long.
    return AdVersion.clamp(((AudioFormat) this.target).sampleRate * timeUs / 1000000L, 0L,
      ((AudioFormat) this.target).totalSamples - 1L);
  }

  @Override
  public void refresh() {
  @Override
  public void onSelected(int position) {
    switch (this.type) {
      case 1:
        final PopupOwner popupOwner = (PopupOwner) this.target;
        popupOwner.adapter.select(position);
        final CallbackAdapter2 ownerCallback = popupOwner.callback;
        if (ownerCallback != null) {
          ownerCallback.onMetadataLoaded((StoryAssetInfo) popupOwner.adapter.getItem(position), false);
        }
        break;
      case 12:
        final PopupPresenter popupPresenter = (PopupPresenter) this.target;
        final EditOptionAdapter optionAdapter = popupPresenter.adapter;
        // The old row is redrawn first so it drops its highlight; a negative value means nothing
        // was selected.
        final int previousOption = optionAdapter.selectedPosition;
        if (previousOption >= 0) {
          optionAdapter.notifyItemChanged(previousOption);
        }

        optionAdapter.selectedPosition = position;
        // selectedPosition is stored even when out of range, but only an in-range row is redrawn.
        if (position >= 0 && position < optionAdapter.items.size()) {
          optionAdapter.notifyItemChanged(position);
        }

        final CallbackAdapter2 presenterCallback = popupPresenter.callback;
        if (presenterCallback != null) {
          presenterCallback.onMetadataLoaded((StoryAssetInfo) popupPresenter.adapter.getItem(position), false);
        }
        break;
      case 13:
        final StickerListPanel listPanel = (StickerListPanel) this.target;
        final CaptionStickerAdapter listAdapter = listPanel.adapter;
        final int previousListPosition = listAdapter.selectedPosition;
        // Unlike case 12, row 0 is never redrawn here, neither as old nor as new selection.
        if (previousListPosition > 0) {
          listAdapter.notifyItemChanged(previousListPosition);
        }

        listAdapter.selectedPosition = position;
        if (position > 0 && position < listAdapter.items.size()) {
          listAdapter.notifyItemChanged(position);
        }

        final CallbackAdapter2 listCallback = listPanel.callback;
        if (listCallback != null) {
          listCallback.onMetadataLoaded((StoryAssetInfo) listPanel.adapter.getItem(position), false);
        }
        break;
      case 14:
        final StickerGridPanel gridPanel = (StickerGridPanel) this.target;
        // The callback hears every position, including 0, but the highlight moves only for
        // positions above 0.
        final CallbackAdapter2 gridCallback = gridPanel.callback;
        if (gridCallback != null) {
          gridCallback.onMetadataLoaded((StoryAssetInfo) gridPanel.adapter.getItem(position), false);
        }

        if (position > 0) {
          final CaptionStickerAdapter gridAdapter = gridPanel.adapter;
          final int previousGridPosition = gridAdapter.selectedPosition;
          if (previousGridPosition > 0) {
            gridAdapter.notifyItemChanged(previousGridPosition);
          }

          gridAdapter.selectedPosition = position;
          if (position > 0 && position < gridAdapter.items.size()) {
            gridAdapter.notifyItemChanged(position);
          }
        }
        break;
    }
  }
  public void onDone(final Supplier2 result) {
    RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, result);
  }

  @Override
  public List filter(List sizes, int rotation) {
    return ImageAnalysis.d((Size) this.target, sizes, rotation);
  }

  @Override
  public void invoke(Object listener) {
    // The same target metadata is passed to each listener this is invoked with.
    TextMetadata metadata = (TextMetadata) this.target;
    ((Callbacks.RepeatModeListenerApi) listener).onMetadataChanged(metadata);
  }

  @Override
  public DataSource getDataSource() {
    // Returns the target itself; type is not consulted.
    return (StoryDataSource) this.target;
  }

  @Override
  public boolean onCommitContent(final InputContentInfoCompat inputContentInfo,
    int flags, final Bundle opts) {
    return InputConnectionCompat.a((View) this.target, inputContentInfo, flags, opts);
  }

  @Override
  public void onTransformationInfoUpdate(final SurfaceRequest.TransformationInfo transformationInfo) {
    Recorder.m((Recorder) this.target, transformationInfo);
  }

  @Override
  public boolean onZoomEvent(ZoomGestureDetector.ZoomEvent event) {
    return PreviewView.a((PreviewView) this.target, event);
  }

  @Override
  public Object then(Task result) {
    return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, result);
}
}
}
