package defPackage;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.applinks.AppLinkData;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.guide.FreeLottieFragment;
import com.garrilia.story.guide.GuideFirstSubFragment;
import com.garrilia.story.MainActivity;
import com.garrilia.story.guide.GuideMainFragment;
import com.garrilia.story.helper.PromptScheduler;
import com.garrilia.story.player.MediaSourceKt;
import com.garrilia.story.share.ShareAppRepository;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.billing.BillingUtils;
import com.garrilia.story.utils.RewardTemplateHelper;
import com.peltevio.sdk.ui.ui.RedirectManager;

import renvolix.SubHelper;
import renvolix.ActivityResultHelper;
import renvolix.AppEnvironment;
import renvolix.AdLoader2;
import renvolix.AdPolicy;
import renvolix.BuildConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import renvolix.KeyValueStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import renvolix.SettingsStore;
import renvolix.ShowGuard;
import renvolix.StoryAccountHelper;
import renvolix.StoryRecommendHelper;
import renvolix.StoryTaskCoroutine2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import renvolix.PromotionManager;
import renvolix.PlayerPool;
import renvolix.AppUtils6;
import renvolix.CreatorHelperKt;
import renvolix.InterstitialAdController;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class SplashActivity extends BaseActivity {
   public static final SplashActivity.Companion Companion = new SplashActivity.Companion((DefaultConstructorMarker)null);
   private static boolean enableDebug = BuildConfig.DEBUG;
   private boolean firstResume = true;
   private AppEnvironment adLoader = new AppEnvironment();
   private String launchSource;
   private SimpleExoPlayer player;
   private boolean showingGuide;
   private final Lazy coroutineScope$delegate = LazyKt.lazy((Function0)ScopeFactory.INSTANCE);
   private Uri deepLinkUri;
   public Map<Integer, View> viewCache = (Map)(new LinkedHashMap());
   public static final String tag = StringDecoder.decode("");

   private static final void onProgressTick(final int duration, final SplashActivity activity, final String[] hints, ValueAnimator animator) {
      Object animatedValue = animator.getAnimatedValue();
      int frame = (Integer)animatedValue;
      if (frame >= duration) {
         activity.navigateToMain();
      } else {
         ((TextView)activity.findViewCached(com.garrilia.story.android.R.id.tv_hint)).setText((CharSequence)hints[frame / (duration / 3)]);
         ProgressBar progressBar = (ProgressBar)activity.findViewCached(com.garrilia.story.android.R.id.progress_horizontal_transition);
         if (progressBar != null) {
            progressBar.setProgress(frame / 30);
         }
      }
   }

   private static final void onDeepLinkResolved(SplashActivity activity, AppLinkData data) {
      Uri uri;
      if (data == null) {
         uri = null;
      } else {
         uri = data.getTargetUri();
      }

      if (uri == null) {
         data = AppLinkData.createFromActivity((Activity)activity);
         if (data == null) {
            uri = null;
         } else {
            uri = data.getTargetUri();
         }
      }

      if (uri != null) {
         if (uri.getBooleanQueryParameter(StringDecoder.decode(""), false)) {
            activity.deepLinkUri = uri;
         } else {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), uri.toString());
         }
      }

   }

   private final void initTracking() {
      RewardTemplateHelper.INSTANCE.preloadTemplates();
   }

   private final String resolveSource() {
      return StringDecoder.decode(InterstitialAdController.lastAdShownTime == 0L ? "" : "");
   }

   private final CoroutineScope getCoroutineScope() {
      return (CoroutineScope)this.coroutineScope$delegate.getValue();
   }

   private final void registerDeepLinkListener() {
      final SplashActivity activity = this;
      AppLinkData.fetchDeferredAppLinkData((Context)this, data -> onDeepLinkResolved(activity, data));
   }

   private final void setupVideoPlayer() {
      SimpleExoPlayer createdPlayer = PlayerPool.acquireAutoRelease(AppUtils6.getInstance(), (LifecycleOwner)this);
      this.player = createdPlayer;
      if (createdPlayer != null) {
         createdPlayer.setVolume(0.0F);
      }

      SimpleExoPlayer currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.setPlayWhenReady(false);
      }

      currentPlayer = this.player;
      if (currentPlayer != null) {
         currentPlayer.setRepeatMode(0);
      }

      MediaSource src = MediaSourceKt.createRawSource((Context)this, com.garrilia.story.android.R.raw.splash_boot, 0, 4, null);
      if (src != null) {
         SimpleExoPlayer sourcePlayer = this.player;
         if (sourcePlayer != null) {
            sourcePlayer.prepare(src);
         }
      }

      ((PlayerView)this.findViewCached(com.garrilia.story.android.R.id.mVideoView)).setResizeMode(3);
      ((PlayerView)this.findViewCached(com.garrilia.story.android.R.id.mVideoView)).setPlayer((Player)this.player);
      ((PlayerView)this.findViewCached(com.garrilia.story.android.R.id.mVideoView)).setScaleX(1.2F);
      ((PlayerView)this.findViewCached(com.garrilia.story.android.R.id.mVideoView)).setScaleY(1.2F);
   }

   @Override
   public void initListener() {
      ShowGuard showGuard = ShowGuard.Companion.getInstance();
      Boolean done = true;
      showGuard.updateEnabled(true);
      this.initTracking();
      if (!SubHelper.INSTANCE.isVip() && !BillingUtils.isSubscribed()) {
         KeyValueStore store = KeyValueStore.INSTANCE;
         String countKey = StringDecoder.decode("");
         Integer count = KeyValueStore.INSTANCE.getIntOrNull(StringDecoder.decode(""));
         store.putValue(countKey, count == null ? null : Integer.valueOf(count + 1));
      }

      this.setupVideoPlayer();
      KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), true);
      BaseApplication.guideShown = (KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false));
      PromptScheduler.Companion.getInstance().tryShowPrompt();
      (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new Runnable() {
         @Override
         public final void run() {
            ((InterstitialAdController)((kotlin.Lazy)InterstitialAdController.LOCK).getValue()).preload(AdPolicy.INSTANCE.getName(), (LifecycleOwner)SplashActivity.this);
         }
      }), 1000L);
      if (BaseApplication.guideShown) {
         if (!SubHelper.instance.isRemoveAdVip()) {
            this.launchSource = this.resolveSource();
            ConstraintLayout container = (ConstraintLayout)this.findViewCached(com.garrilia.story.android.R.id.player_container);
            if (container != null) {
               container.setVisibility(0);
            }

            SimpleExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
               currentPlayer.setPlayWhenReady(true);
            }

            container = (ConstraintLayout)this.findViewCached(com.garrilia.story.android.R.id.transition_view_normal);
            if (container != null) {
               container.setVisibility(0);
            }

            InterstitialAdController.lastAdShownTime = System.currentTimeMillis();
            final int duration = SettingsStore.INSTANCE.getColumnCount() * 1000;
            BuildersKt.launch(this.getCoroutineScope(), (CoroutineContext)Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new ProgressCoroutine(duration, this, null)));
         } else {
            ConstraintLayout container = (ConstraintLayout)this.findViewCached(com.garrilia.story.android.R.id.player_container);
            if (container != null) {
               container.setVisibility(0);
            }

            SimpleExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
               currentPlayer.setPlayWhenReady(true);
            }

            this.launchSource = this.resolveSource();
            this.startBootAnimation();
         }
      } else {
         KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), done);
         this.showingGuide = true;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         if (fragmentManager.findFragmentByTag(GuideMainFragment.class.getSimpleName()) == null) {
            fragmentManager.beginTransaction().replace(2131362870, new GuideMainFragment(), GuideMainFragment.class.getSimpleName()).commitAllowingStateLoss();
         }

         this.registerDeepLinkListener();
      }

      // Signs in to the app's servers (anonymously when no account is stored).
      @DebugMetadata(f = "SplashActivity.kt", l = 197, m = "invokeSuspend", c = "com.garrilia.story.SplashActivity$startProgress$4")
      final class NetInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
         int label;

         NetInitCoroutine(Continuation<? super NetInitCoroutine> completion) {
            super(2, (Continuation)completion);
         }

         public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((NetInitCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation)(new NetInitCoroutine((Continuation)completion));
         }

         @Override
         public Object invoke(Object scope, Object completion) {
            return this.invoke((CoroutineScope)scope, (Continuation<? super Unit>)completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = this.label;
            if (state != 0) {
               if (state != 1) {
                  throw new IllegalStateException(StringDecoder.decode(""));
               }

               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               StoryAccountHelper accountHelper = StoryAccountHelper.Companion.getInstance();
               Context applicationContext = SplashActivity.this.getApplicationContext();
               Continuation<Object> continuation = (Continuation)this;
               this.label = 1;
               if (accountHelper.handleLogin(applicationContext, continuation) == suspended) {
                  return suspended;
               }
            }

            return Unit.INSTANCE;
         }
      }

      BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2)(new NetInitCoroutine(null)));
      if (KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L) == 0L) {
         this.adLoader.launchTask(new StoryTaskCoroutine2(this.adLoader, null, 8));
      } else {
         AppEnvironment.sessionId = "";
      }

      KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), done);
   }

   public final void showFirstGuide() {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      if (fragmentManager.findFragmentByTag(GuideFirstSubFragment.class.getSimpleName()) == null) {
         fragmentManager.beginTransaction().replace(2131362870, (Fragment)new GuideFirstSubFragment(), GuideFirstSubFragment.class.getSimpleName()).commitAllowingStateLoss();
      }

   }

   @Override
   public int getLayoutId() {
      return com.garrilia.story.android.R.layout.activity_splash;
   }

   public View findViewCached(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view == null) {
            view = null;
         } else {
            cache.put(id, view);
         }
      }

      return view;
   }

   public final void showFreeLottie() {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      if (fragmentManager.findFragmentByTag(FreeLottieFragment.class.getSimpleName()) == null) {
         fragmentManager.beginTransaction().replace(2131362870, new FreeLottieFragment(), FreeLottieFragment.class.getSimpleName()).commitAllowingStateLoss();
      }

   }

   public final void startBootAnimation() {
      if (this.showingGuide) {
         MediaSource src = MediaSourceKt.createRawSource((Context)this, com.garrilia.story.android.R.raw.splash_boot, 0, 4, null);
         if (src != null) {
            SimpleExoPlayer sourcePlayer = this.player;
            if (sourcePlayer != null) {
               sourcePlayer.prepare(src);
            }
         }

         SimpleExoPlayer currentPlayer = this.player;
         if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(true);
         }

         final String[] hints = this.getResources().getStringArray(com.garrilia.story.android.R.array.boot_main_hint);
         PlayerView videoView = (PlayerView)this.findViewCached(com.garrilia.story.android.R.id.mVideoView);
         if (videoView != null) {
            videoView.setVisibility(0);
         }

         ConstraintLayout layout = (ConstraintLayout)this.findViewCached(com.garrilia.story.android.R.id.transition_View);
         if (layout != null) {
            layout.setVisibility(0);
         }

         layout = (ConstraintLayout)this.findViewCached(com.garrilia.story.android.R.id.transition_view_normal);
         if (layout != null) {
            layout.setVisibility(8);
         }

         ((FrameLayout)this.findViewCached(com.garrilia.story.android.R.id.mFlContainer)).setVisibility(8);
         ValueAnimator animator = ValueAnimator.ofInt(new int[]{0, 3000});
         if (animator != null) {
            final SplashActivity activity = this;
            animator.addUpdateListener(animation -> onProgressTick(3000, activity, hints, animation));
         }

         if (animator != null) {
            animator.setRepeatMode(2);
         }

         if (animator != null) {
            animator.setDuration(3000L);
         }

         if (animator != null) {
            animator.start();
         }
      } else {
         this.navigateToMain();
      }
   }

   public final void navigateToMain() {
      Intent intent = new Intent((Context)this, MainActivity.class);
      intent.putExtra(StringDecoder.decode(""), this.launchSource);
      intent.putExtra(StringDecoder.decode(""), String.valueOf(this.deepLinkUri));
      intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
      Bundle extras = this.getIntent().getExtras();
      if (extras != null) {
         intent.putExtras(extras);
      }

      this.startActivity(intent);
      RedirectManager.init((Activity)this);
      this.finish();
   }

   @Override
   public void onBackPressed() {
      if (!this.showingGuide) {
         super.onBackPressed();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      this.getWindow().setBackgroundDrawable(null);
      ActivityResultHelper.INSTANCE.refreshState();
      ActivityResultHelper.INSTANCE.init();
      SubHelper.recordFirstLaunchTime();
      PromotionManager.preloadPromotion(4);
      PromotionManager.preloadPromotion(0);
      PromotionManager.preloadPromotion(1);
      PromotionManager.preloadPromotion(2);
      PromotionManager.preloadPromotion(3);
      PromotionManager.preloadPromotion(5);
      PromotionManager.preloadPromotion(6);
      StoryRecommendHelper.cleanupOldRecords();
      CreatorHelperKt.refreshIsCreator();
      ShareAppRepository.queryShareApps();
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      this.player = null;
      ((PlayerView)this.findViewCached(com.garrilia.story.android.R.id.mVideoView)).setPlayer(null);
      CoroutineScopeKt.cancel(this.getCoroutineScope(), (java.util.concurrent.CancellationException) null);
   }

   @Override
   protected void onResume() {
      super.onResume();
      if (this.firstResume && KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L) == 0L) {
         this.firstResume = false;
         String launchTime = Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis()));
         CommonStatistickKt.logOperation(StringDecoder.decode(""), StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, launchTime, null);
         (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
               ((InterstitialAdController)((kotlin.Lazy)InterstitialAdController.LOCK).getValue()).preload(StringDecoder.decode(""), (LifecycleOwner)SplashActivity.this);
            }
         }), 1000L);
         if (KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), 0L) == 0L) {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis()));
         }
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
