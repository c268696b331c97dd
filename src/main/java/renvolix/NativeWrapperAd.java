/*
 * Adapts a native ad session to AbstractAd. load() checks state, then records a call-show event,
 * or an error event when no tracking info exists. It then pulls the host's real ad view out of an
 * ImpressionFrameLayout and passes it to renderView, which asks the controller's tracker for an ad
 * view and inserts it into the container. Every failed step reports adapter.onAdFailed().
 * release() tears the controller down once under its lock and sets loaded, which makes the ad
 * unavailable and makes later loads fail.
 */
package renvolix;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class NativeWrapperAd extends AbstractAd {

  /**
   * Must be set before load(); getRequest and cancel read their event info through it, and release
   * clears it.
   */
  public SessionHolder wrapperAd;
  /**
   * Controller whose tracker carries the event info and builds the ad view; release() locks on it,
   * and load() fails when it is null.
   */
  public AdLoadController nativeAd;
  public ImpressionFrameLayout adContainer;
  /**
   * The view given to the last renderView call, reused when a later load finds no usable view
   * inside the container.
   */
  public View lastActualView;

  public NativeWrapperAd(String placementId) {
    super(placementId);
  }

  /**
   * Reads the event info through the wrapper's cache entry, whose action must be a
   * BaseAdClickTracker for the cast to succeed; returns null when any link in the chain is null.
   */
  @Override public final AppInfo getRequest() {
    AppInfo request = null;
    if (wrapperAd != null && wrapperAd.createInfo() != null) {
      if (wrapperAd.createInfo().cacheEntry.action != null) {
        BaseAdClickTracker clickMonitor = (BaseAdClickTracker) wrapperAd.createInfo().cacheEntry.action;
        request = clickMonitor.eventInfo;
      }
    }
    return request;
  }

  /**
   * The id is kept in errorMessage so load() can use it as primaryId; it is also written into the
   * tracker's event info straight away when that exists.
   */
  @Override public final void setRequestId(String requestId) {
    errorMessage = requestId;
    if (nativeAd != null && nativeAd.tracker != null && nativeAd.tracker.eventInfo != null) {
      AppInfo request = nativeAd.tracker.eventInfo;
      request.primaryId = requestId;
      nativeAd.tracker.eventInfo = request;
    }
  }

  /**
   * Marks the cached event info with deviceKey "expired" and records it as disabled; with no
   * wrapper, cache entry, tracker action or event info it does nothing.
   */
  @Override public final void cancel() {
    if (wrapperAd != null) {
      AdCacheEntry adSlot = wrapperAd.settings.cache;
      if (adSlot != null) {
        Action action = adSlot.action;
        if (action != null && action instanceof BaseAdClickTracker) {
          BaseAdClickTracker adWrapper = (BaseAdClickTracker) action;
          if (adWrapper.eventInfo != null) {
            adWrapper.eventInfo.deviceKey = "expired";
            new AdEventRecord().recordDisable(adWrapper.eventInfo);
          }
        }
      }
    }
  }

  @Override public final void release() {
    if (nativeAd != null) {
      wrapperAd = null;
      // 销毁 nativeAd，只执行一次
      synchronized (nativeAd) {
        // The destroyed flag, checked and set under the lock, keeps a second release on the same
        // controller from running the teardown or tracker.execute() again.
        if (!nativeAd.destroyed) {
          if (nativeAd.container != null) {
            nativeAd.container = null;
          }
          nativeAd.destroyed = true;
          nativeAd.callback = null;
          nativeAd.container = null;
          if (nativeAd.tracker != null) {
            // Runs after the callback and container are cleared, so the controller no longer
            // points at them when the tracker runs.
            nativeAd.tracker.execute();
          }
        }
      }
      nativeAd = null;
      adContainer = null;
      lastActualView = null;
    }
    // Set even when nativeAd is already null, so every released ad reports unavailable and any
    // later load() fails at the loaded check.
    loaded = true;
    adapter = null;
  }

  @Override public final boolean isAvailable() {
    // Usable only if not released, not loading and not yet shown.
    return !loaded && !isLoading() && !shown;
  }

  @Override public final void load(PlaceholderSubclass builder) {
    Log.d("Nova-NativeWrapperAd", "onPrepare");
    // A missing wrapper or a released ad fails at once, before any event is recorded.
    if (wrapperAd == null) {
      Log.d("Nova-NativeWrapperAd", "mNVNative is null");
      if (adapter != null) {
        adapter.onAdFailed();
      }
      return;
    }

    if (loaded) {
      Log.d("Nova-NativeWrapperAd", "mNVNative is isDestroyed");
      if (adapter != null) {
        adapter.onAdFailed();
      }
      return;
    }

    if (nativeAd != null) {
      BaseAdClickTracker tracker = nativeAd.tracker;
      if (tracker != null && tracker.eventInfo != null) {
        AppInfo request = tracker.eventInfo;
        request.installationId = TokenGenerator.generateId();
        request.lastTouchMs = SystemClock.elapsedRealtime();
        // Example: after setRequestId("r1") the id is "r1"; if no id was set or it is empty,
        // placementId is used.
        request.primaryId = TextUtils.isEmpty(errorMessage) ? placementId : errorMessage;
        new AdEventRecord().recordCallShow(request);
        tracker.eventInfo = request;
      } else {
        // Reached when the tracker or its event info is missing; an error event is recorded, but
        // loading still carries on to the view checks below.
        AppInfo request = tracker == null ? null : tracker.eventInfo;
        if (null == request) {
          request = new AppInfo();
        }

        new AdEventRecord().recordImpressionWithStatus(request, Integer.parseInt(NetworkAdHelper.createError("2009", null, null).getCacheKeyOrZero()),
            (String) NetworkAdHelper.createError("2009", null, null).second);
      }

      // 获取 mainView
      View mainView = builder.mainView;
      if (mainView == null) {
        Log.e("Nova-NativeWrapperAd", "mainView must not be null,and all elements must be its children");
        if (adapter != null) {
          adapter.onAdFailed();
        }
        return;
      }

      // A mainView that is not an ImpressionFrameLayout throws ClassCastException here, which is
      // caught and reported as a failure.
      try {
        adContainer = (ImpressionFrameLayout) mainView;
      } catch (Exception e) {
        Log.e("Nova-NativeWrapperAd", "mainView must instance of NativeAdContainer,and all elements must be its children");
        if (adapter != null) {
          adapter.onAdFailed();
        }
        return;
      }

      // Only a ViewGroup first child is searched. A child tagged "container_view" is a wrapper
      // that is detached and unwrapped up to two levels; an untagged child is used as the view
      // itself.
      if (adContainer.getChildCount() > 0 && adContainer.getChildAt(0) instanceof ViewGroup) {
        View containerView = adContainer.getChildAt(0);
        View actualView = containerView;
        // 判断 container 为 包装的 NativeAdContainer
        if (containerView != null && "container_view".equals(containerView.getTag())) {
          Log.d("Nova-NativeWrapperAd", "Const.NATIVE_TAG.equals(parentView.getTag())");
          // 宿主的真实广告视图
          actualView = ((ViewGroup) containerView).getChildAt(0);
          // 提出保留
          adContainer.removeViewAt(0);
          // 再次判断，ActualView 可能继续被容器包装
          if (actualView != null && "container_view".equals(actualView.getTag())) {
            Log.d("Nova-NativeWrapperAd", "Const.NATIVE_TAG.equals(parentView.getTag())");
            // 更换 ActualView
            actualView = ((ViewGroup) actualView).getChildAt(0);
          }
        }

        if (actualView != null) {// 存在 actualView, renderActualView
          Log.d("Nova-NativeWrapperAd", "render actualView");
          renderView(builder, actualView);
        } else {// 不存在 actualView
          Log.d("Nova-NativeWrapperAd", "actualView is null");
          /**
           * lastActualView 不为空的情况下，renderLastActualView
           */
          if (lastActualView != null) {
            Log.d("Nova-NativeWrapperAd", "render lastActualView");
            renderView(builder, lastActualView);
          } else {// lastActualView 为空
            // With mediation type "admost", rendering goes ahead with a null view instead of
            // failing.
            if ("admost".equals(AppStrategyConfig.getInstance().mediationType)) {// 允许 admost 异常通过
              renderView(builder, null);
            } else if (adapter != null) {
              adapter.onAdFailed();
            }
          }
        }
      } else {// adContainer 没有 ViewGroup 子视图的情况下
        /**
         * lastActualView 不为空的情况下，renderLastActualView
         */
        if (lastActualView != null) {
          // A container with no ViewGroup first child can only be rendered again with a view kept
          // from an earlier render.
          Log.d("Nova-NativeWrapperAd", "render lastActualView");
          renderView(builder, lastActualView);
        } else {// lastActualView 为空
          Log.e("Nova-NativeWrapperAd", "NativeAdContainer must has a child of ViewGroup,and all elements must be its children");
          if (adapter != null) {
            adapter.onAdFailed();
          }
        }
      }
    } else {
      // Without a controller there is no tracker to build the ad view, so the load fails.
      if (adapter != null) {
        adapter.onAdFailed();
      }
    }
  }

  /**
   * Needs nativeAd and adContainer to be non-null, as load() ensures before calling it; the view
   * is kept so later loads can fall back to it.
   */
  public final void renderView(PlaceholderSubclass builder, View actualView) {
    builder.actualView = actualView;
    lastActualView = actualView;
    AdLoadController controller = nativeAd;
    ImpressionFrameLayout container = adContainer;
    Log.d("Nova-NVNativeAd", "renderView");
    // The container and impression listener are attached before the tracker builds the view, so
    // they stay attached even when no view is produced.
    controller.container = container;
    controller.container.setImpressionEventListener(new NativeImpressionListener());
    View adView;
    if (controller.tracker != null) {
      Log.d("Nova-NVNativeAd", "getCustomAdContainer");
      adView = controller.tracker.createView(builder);
    } else {
      adView = null;
    }
    if (adView == null) {
      Log.d("Nova-NativeWrapperAd", "adView is null");
      if (adapter != null) {
        adapter.onAdFailed();
      }
      return;
    }
    Log.d("Nova-NativeWrapperAd", "adding adView");
    // Index 0 puts the ad view before any children the container still holds.
    adContainer.addView(adView, 0);
    adView.setVisibility(View.VISIBLE);
  }
}
