/*
 * Kotlin suspend lambda bound to a MusicClipPresenter, with two bodies chosen by kind. Kind 0
 * reports a failed export to the attached ExtractMusicActivity: it dismisses the loading dialog,
 * logs a "fail" event when a statistics bean is set and shows a failure toast. Kind 1 releases the
 * presenter's media file convertor if one exists. Neither body suspends, so each runs to
 * completion in one invokeSuspend call.
 */
package renvolix;

import com.garrilia.story.zennovik.util.AncestralBean;
import com.meicam.sdk.NvsMediaFileConvertor;
import com.veltatix.myvideo.activity.ExtractMusicActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ExtractMusicCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final int kind;

  public final MusicClipPresenter owner;

  public ExtractMusicCoroutine(MusicClipPresenter owner, Continuation completion, int kind) {
    super(2, completion);
    this.kind = kind;

    this.owner = owner;
  }

  @Override
  public final Continuation create(Object p1, Continuation p2) {
    // Kind 0 is copied as 0; any other kind becomes 1, which matches the default branch everywhere
    // else.
    switch (kind) {
      case 0:
        return new ExtractMusicCoroutine(owner, p2, 0);
      default:
        return new ExtractMusicCoroutine(owner, p2, 1);
    }

  }

  @Override public final Object invoke(Object p1, Object p2) {
    // invoke makes a fresh instance through create, runs it and returns Unit whatever the body
    // produced.
    switch (kind) {
      case 0:
        kotlinx.coroutines.CoroutineScope p1x = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation p2x = (Continuation) p2;
        ExtractMusicCoroutine result = (ExtractMusicCoroutine) create(p1x, p2x);
        Unit response = Unit.INSTANCE;
        result.invokeSuspend(response);
        return response;
      default:
        kotlinx.coroutines.CoroutineScope p1xx = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation p2xx = (Continuation) p2;
        ExtractMusicCoroutine result1 = (ExtractMusicCoroutine) create(p1xx, p2xx);
        Unit response3 = Unit.INSTANCE;
        result1.invokeSuspend(response3);
        return response3;
    }

  }

  @Override
  public final Object invokeSuspend(Object $result) {
    int kind = this.kind;
    Unit response = Unit.INSTANCE;
    switch (kind) {
      case 0:
        AppInitUtils.rethrowIfThrowable($result);
        TrackListener contract = (TrackListener) owner.getView();
        if (contract == null) {
          return response;
        }
        // The attached view must be an ExtractMusicActivity, or this cast throws
        // ClassCastException.
        ExtractMusicActivity activity = (ExtractMusicActivity) contract;
        DialogUtils.dismiss(activity.loadingDialog);
        AncestralBean analytic = activity.ancestral;
        if (analytic != null) {
          AppUtils7.logShowEvent(activity, com.garrilia.story.android.R.string.statistics_pg_exporting, analytic, "fail",
              null, null);
        }
        ToastUtils.show(activity, com.garrilia.story.android.R.string.compile_out_failed, 0);
        return response;
      default:
        AppInitUtils.rethrowIfThrowable($result);
        // With no convertor, nothing is released.
        NvsMediaFileConvertor emptyArray = owner.convertor;
        if (emptyArray != null) {
          emptyArray.release();
        }
        return response;
    }

  }
}
