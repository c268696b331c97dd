package com.applovin.impl.adview.activity.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.AdControlButton;
import com.applovin.impl.adview.AdWebView;
import com.applovin.impl.adview.ControlButtonConfig;
import com.applovin.impl.adview.InterstitialAdView;
import com.applovin.impl.adview.activity.AdDisplayRecorder;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.AppStateTracker;
import com.applovin.impl.sdk.Logger2;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.ad.AdRecord;
import com.applovin.impl.sdk.backbutton.BackButtonManager;
import com.applovin.impl.sdk.metrics.AdTracker;
import com.applovin.impl.sdk.settings.SettingKeys;
import com.applovin.impl.sdk.tasks.RunnableTask;
import com.applovin.impl.sdk.tasks.TaskScheduler;
import com.applovin.impl.sdk.tasks.ZoneAdRequestTask;
import com.applovin.impl.sdk.utils.ActivityLifecycleCallbacksAdapter;
import com.applovin.impl.sdk.utils.AppKilledService;
import com.applovin.impl.sdk.utils.CountdownTimer;
import com.applovin.impl.sdk.utils.FadeAnimator;
import com.applovin.impl.sdk.utils.ListenerNotifier;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.vast.Ad;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base presenter for fullscreen ad content shown in an Activity. The hosting Activity forwards its events to:
 * <ul>
 * <li>{@link FullscreenAdPresenter#onConfigurationChanged(Configuration)}</li>
 * <li>{@link FullscreenAdPresenter#onPause()}</li>
 * <li>{@link FullscreenAdPresenter#onResume()}</li>
 * <li>{@link FullscreenAdPresenter#destroy()}</li>
 * <li>{@link FullscreenAdPresenter#onKeyDown(int, KeyEvent)}</li>
 * <li>{@link FullscreenAdPresenter#dismiss()}</li>
 * <li>{@link FullscreenAdPresenter#onVisibilityChanged(boolean)}</li>
 * <li>{@link FullscreenAdPresenter#onRestart()}</li>
 * <li>{@link FullscreenAdPresenter#attachAdView(ViewGroup)}</li>
 * </ul>
 */
public abstract class FullscreenAdPresenter implements BackButtonManager.Listener
{
    private   final Handler            handler = new Handler( Looper.getMainLooper() );
    protected final long               creationTimestamp;
    private final   AtomicBoolean      videoEnded = new AtomicBoolean();
    private final   AtomicBoolean      adClosedTracked = new AtomicBoolean();

    protected final AdRecord ad;
    protected final Logger2       logger;
    protected final SdkCore             sdk;
    protected       Activity                   activity;
    protected       AppLovinAdClickListener    clickListener;
    protected       AppLovinAdDisplayListener  displayListener;
    protected       AppLovinAdVideoPlaybackListener videoPlaybackListener;
    protected       boolean                    hasUserInteracted;
    protected final BackButtonManager                 backButtonManager;
    protected final AdTracker         viewabilityTracker;

    protected       AppLovinAdView             adView;
    protected       long                       fullscreenStartedAt = -1L;
    protected       CountdownTimer                   adTimer;
    protected final AdControlButton              repeatButton;
    private   final AppLovinBroadcastManager.Receiver appKilledReceiver;
    private   final AppStateTracker.Listener                activityStateListener;
    private   final ActivityLifecycleCallbacksAdapter      activityLifecycleCallbacks;
    private   long                       resumedAt;
    private   boolean                    dismissed;
    
    private   int                        clickCount = 0;
    private   final ArrayList<Long>            clickTimestamps = new ArrayList<>();

    protected int playCount = 0;
    protected int adClickCount = 0;
    protected int adState = AppStateTracker.STATE_UNKNOWN;

    
    FullscreenAdPresenter(final AdRecord ad, final Activity activity, final SdkCore sdk, final AppLovinAdClickListener clickListener, final AppLovinAdDisplayListener displayListener, AppLovinAdVideoPlaybackListener videoPlaybackListener)
    {
        creationTimestamp = SystemClock.elapsedRealtime();

        this.ad = ad;
        this.sdk = sdk;
        this.logger = sdk.getLogger();
        this.activity = activity;
        this.clickListener = clickListener;
        this.displayListener = displayListener;
        this.videoPlaybackListener = videoPlaybackListener;

        backButtonManager = new BackButtonManager( activity, sdk );
        backButtonManager.setListener( this );

        viewabilityTracker = new AdTracker( ad, sdk );

        ClickHandler clickHandler = new ClickHandler();

        adView = new InterstitialAdView( sdk.getWrappingSdk(), AppLovinAdSize.INTERSTITIAL, activity );
        adView.setAdClickListener( clickHandler );
        adView.setAdDisplayListener( new AppLovinAdDisplayListener()
        {
            @Override
            public void adDisplayed(final AppLovinAd ad)
            {
                if ( Logger2.isVerboseEnabled() ) logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void adHidden(final AppLovinAd ad)
            {
                if ( Logger2.isVerboseEnabled() ) logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                dismiss();
            }
        } );
        adView.getController().setAdTracker( viewabilityTracker );

        sdk.getEventTracker().trackImpression( ad );

        if ( ad.getButtonDelaySeconds() >= 0 || ad.getButtonDelaySequence() != null )
        {
            repeatButton = new AdControlButton( ad.getButtonStyle(), activity );
            repeatButton.setVisibility( View.GONE );
            repeatButton.setOnClickListener( clickHandler );
        }
        else
        {
            repeatButton = null;
        }

        // Listen for the app being killed, if enabled
        if ( sdk.getSetting( SettingKeys.TRACK_APP_KILLED ) )
        {
            appKilledReceiver = new AppLovinBroadcastManager.Receiver()
            {
                @Override
                public void onReceive(final Context context, final Intent intent, final Map<String, Object> extras)
                {
                    sdk.getEventTracker().trackAppKilled( ad );

                    // Just need to track event once, so unregister
                    sdk.getBroadcastManager().unregisterReceiver( this );
                }
            };
        }
        else
        {
            appKilledReceiver = null;
        }

        // Check if we should listen for activity state updates
        if ( ad.shouldTrackAppState() )
        {
            activityStateListener = new AppStateTracker.Listener()
            {
                @Override
                public void onStateChanged(final int aNewState)
                {
                    // Set the user interaction flag
                    if ( adState != AppStateTracker.STATE_UNKNOWN ) hasUserInteracted = true;

                    final AdWebView webView = adView.getController().getAdWebView();

                    if ( AppStateTracker.isBackgroundState( aNewState ) && !AppStateTracker.isBackgroundState( adState ) )
                    {
                        webView.sendWebEvent(StringDecoder.decode(""));
                    }
                    else if ( aNewState == 2 )
                    {
                        webView.sendWebEvent(StringDecoder.decode(""));
                    }

                    adState = aNewState;
                }
            };
        }
        else
        {
            activityStateListener = null;
        }

        // Check if we should listen for Activity Lifecycle updates
        if ( sdk.getSetting( SettingKeys.DISMISS_ON_LAUNCHER_ACTIVITY_CREATED ) )
        {
            activityLifecycleCallbacks = new ActivityLifecycleCallbacksAdapter()
            {
                @Override
                public void onActivityCreated(final Activity activity, final Bundle savedInstanceState)
                {
                    // We want to dismiss ad if it is currently visible when the Launcher Activity is re-launched
                    if ( adClosedTracked.get() ) return;

                    // Determine Launcher Activity name dynamically
                    final String launcherActivityName = Utils.retrieveLauncherActivityFullyQualifiedName( activity.getApplicationContext() );

                    // Check whether the created Activity is the Launcher Activity
                    final boolean adActivityOpenedOverExisting = activity.getClass().getName().equals( launcherActivityName );

                    if ( adActivityOpenedOverExisting )
                    {
                        AppLovinSdkUtils.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                Logger2.logUserInfo(StringDecoder.decode(""), StringDecoder.decode(""));

                                try
                                {
                                    dismiss();
                                }
                                catch ( Throwable th )
                                {
                                    Logger2.logException(StringDecoder.decode(""), StringDecoder.decode(""), th);

                                    try
                                    {
                                        trackAdHidden();
                                    }
                                    catch ( Throwable releaseThrowable ) {}
                                }
                            }
                        });
                    }
                }
            };
        }
        else
        {
            activityLifecycleCallbacks = null;
        }
    }

    public static void create(final AdRecord ad, final AppLovinAdClickListener clickListener, final AppLovinAdDisplayListener displayListener, final AppLovinAdVideoPlaybackListener videoPlaybackListener, final SdkCore sdk, final Activity activity, final AdCreationListener listener)
    {

        boolean isNativeWebmPlaybackAvailable = ad.shouldUseExoPlayer() && Utils.checkExoPlayerEligibility(sdk);

        FullscreenAdPresenter presenter = null;

        if ( ad instanceof Ad )
        {

        	if(isNativeWebmPlaybackAvailable) {
        		try
        		{
        			presenter = new VideoTrackingManager(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
        		}
        		catch ( Throwable th )
        		{
        			if ( Logger2.isVerboseEnabled() )
        			{
        				sdk.getLogger().warn(StringDecoder.decode(""), StringDecoder.decode(""), th);
        			}

        			Utils.isExoPlayerEligible = false;
        			
        			try
        			{
        				presenter = new LegacyVideoAdPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
            		}
        			catch ( Throwable inner_th )
        			{
        				listener.onAdCreationFailed(StringDecoder.decode("")+sdk+StringDecoder.decode("")+inner_th.getMessage(), inner_th);
        				return;
        			}
        		}
        		
        	} else {
        		try
            	{
            		presenter = new LegacyVideoAdPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
            	}
            	catch ( Throwable th )
            	{
            		listener.onAdCreationFailed(StringDecoder.decode("")+sdk+StringDecoder.decode("")+th.getMessage(), th);
            		return;
            	}
        	}

        }
        else if ( ad.hasVideoUrl() )
        {
        	if(ad.isStreamingVideo())
        	{
        		try
            	{
            		presenter = new StreamingVideoAdPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
            	}
            	catch ( Throwable th )
            	{
            		listener.onAdCreationFailed(StringDecoder.decode("")+sdk+StringDecoder.decode("")+th.getMessage(), th);
            		return;
            	}
        	} else {
        		if(isNativeWebmPlaybackAvailable) {
            		try
            		{
            			presenter = new ExoPlayerIncentivizedPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
            		}
            		catch ( Throwable th )
            		{
            			if ( Logger2.isVerboseEnabled() )
            			{
            				sdk.getLogger().warn(StringDecoder.decode(""), StringDecoder.decode(""), th);
            			}

            			Utils.isExoPlayerEligible = false;
            			
            			try
            			{
            				presenter = new LegacyIncentivizedPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
                		}
            			catch ( Throwable inner_th )
            			{
            				listener.onAdCreationFailed(StringDecoder.decode("")+sdk+StringDecoder.decode("")+inner_th.getMessage(), inner_th);
            				return;
            			}
            		}
            		
            	} else {
            		try
            		{
            			presenter = new LegacyIncentivizedPresenter(ad, activity, sdk, clickListener, displayListener, videoPlaybackListener);
            		}
            		catch ( Throwable th )
            		{
            			listener.onAdCreationFailed(StringDecoder.decode("")+sdk+StringDecoder.decode("")+th.getMessage(), th);
            			return;
            		}
            	}
        	}
            
        }
        else
        {
            try
            {
                presenter = new VideoAdPlaybackManager( ad, activity, sdk, clickListener, displayListener, videoPlaybackListener );
            }
            catch ( Throwable th )
            {
                listener.onAdCreationFailed(StringDecoder.decode("")+sdk+StringDecoder.decode("")+th.getMessage(), th);
                return;
            }
        }

        presenter.registerListeners();
        listener.onAdCreated(presenter);
    }

    private void registerListeners()
    {
        // Register for app being killed event
        if ( appKilledReceiver != null )
        {
            sdk.getBroadcastManager().registerReceiver( appKilledReceiver,
                new IntentFilter(StringDecoder.decode("")) );
        }

        // Register for activity state updates
        if ( activityStateListener != null )
        {
            sdk.getAppStateTracker().addListener( activityStateListener );
        }

        // Register for activity Lifecycle updates
        if ( activityLifecycleCallbacks != null )
        {
            sdk.getActivityLifecycleManager().registerCallbacks( activityLifecycleCallbacks );
        }
    }


    //
    // Methods forwarded from the hosting Activity
    //

    public void onKeyDown(int keyCode, KeyEvent event)
    {
        if ( logger != null && Logger2.isVerboseEnabled() ) logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + keyCode + StringDecoder.decode("") + event);
    }

    protected void handleAdClosed(int percentViewed, boolean fullyWatched, boolean wasFullyWatched, long timeUntilActivityClose)
    {
        if ( videoEnded.compareAndSet( false, true ) )
        {
            if ( ad.hasVideoUrl() || isIncentivized() )
            {
                ListenerNotifier.notifyVideoPlaybackEnded( videoPlaybackListener, ad, percentViewed, wasFullyWatched );
            }

            if ( ad.hasVideoUrl() )
            {
                viewabilityTracker.trackVideoPercentViewed( percentViewed );
            }

            final long adClosedMillis = SystemClock.elapsedRealtime() - creationTimestamp;
            sdk.getEventTracker().trackVideoEnd(ad, TimeUnit.MILLISECONDS.toSeconds( adClosedMillis ), percentViewed, fullyWatched);

            final long adApplicationMillis = fullscreenStartedAt == -1 ? -1 : SystemClock.elapsedRealtime() - fullscreenStartedAt;
            sdk.getEventTracker().trackFullScreenAdClosed(ad, adApplicationMillis, clickTimestamps, timeUntilActivityClose, hasUserInteracted, adState);

            if ( Logger2.isVerboseEnabled() )
            {
                logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + percentViewed + StringDecoder.decode("") + adClosedMillis + StringDecoder.decode("") + timeUntilActivityClose + StringDecoder.decode("") + adApplicationMillis + StringDecoder.decode(""));
            }
        }
    }

    public abstract void onAdProgress(long currentMillis);

    public void onConfigurationChanged(Configuration newConfig)
    {
        if ( Logger2.isVerboseEnabled() ) logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + newConfig );
    }

    /**
     * Adds the ad view to the given parent view.
     */
    public abstract void attachAdView(ViewGroup parentView);

    /**
     * Show a particular view after a specified number of seconds.
     */
    protected void showViewDelayed(final AdControlButton view, long delaySeconds, final Runnable action)
    {
        // Delays at or beyond the configured limit never show the view
        if ( delaySeconds >= sdk.getSetting( SettingKeys.BUTTON_DELAY_LIMIT_SECONDS ) ) return;

        final Runnable o1 = new Runnable() {
            @Override
            public void run() {


        		AppLovinSdkUtils.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        FadeAnimator.fadeIn( view, 400, new Runnable() {
                            @Override
                            public void run() {
                                view.bringToFront();
                                action.run();
                            }
                        } );
                    }
                });
        	
        		

        	}
        };
        
        sdk.getTaskManager().schedule( new RunnableTask( sdk, o1 ), TaskScheduler.Priority.MAIN, TimeUnit.SECONDS.toMillis( delaySeconds ), true);

    }

    protected void runDelayed(final Runnable runnable, final long delayMillis)
    {
        AppLovinSdkUtils.runOnUiThreadDelayed( runnable, delayMillis, handler );
    }

    /**
     * Runs an ad web event immediately, if the ad enables web events.
     */
    protected void runWebEvent(final String webEvent)
    {
        if ( ad.shouldRunWebEvents() )
        {
            runWebEventDelayed( webEvent, 0 );
        }
    }

    /**
     * Runs an ad web event after a specified number of milliseconds.
     */
    protected void runWebEventDelayed(final String webEvent, final long delayMillis)
    {
        if ( delayMillis >= 0 )
        {
            runDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if ( StringUtils.isValidString( webEvent ) && adView != null )
                    {
                        final AdWebView webView = adView.getController().getAdWebView();
                        if ( webView != null )
                        {
                            webView.sendWebEvent( webEvent );
                        }
                    }
                }
            }, delayMillis);
        }
    }

    protected void validateCachedResources(boolean isVideoAd)
    {
        List<String> cachedResources = Utils.checkCachedResourcesExist(isVideoAd, ad, sdk, activity);

        boolean missingResources = !cachedResources.isEmpty();

        if ( missingResources )
        {
            if(sdk.getSetting(SettingKeys.FAIL_ON_MISSING_CACHED_RESOURCES))
            {
                throw new IllegalStateException(StringDecoder.decode("")+cachedResources);
            }
            else
            {
                ad.handleMissingCachedResources();
            }
        }
    }

    /**
     * Schedule a video web event after a specified number of milliseconds.
     */
    protected void scheduleVideoEvent(boolean isFired, long eventOffset)
    {
        if ( ad.shouldRunVideoEvents() )
        {
            runWebEventDelayed(isFired ? StringDecoder.decode("") : StringDecoder.decode(""), eventOffset );
        }
    }

    /**
     * Starts a timer for the current ad.
     */
    protected void startAdTimer(long durationMillis)
    {
        if ( Logger2.isVerboseEnabled() )
        {
            logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + TimeUnit.MILLISECONDS.toSeconds( durationMillis ) + StringDecoder.decode(""));
        }

        adTimer = CountdownTimer.start( durationMillis, sdk, new Runnable()
        {
            @Override
            public void run()
            {
                // Run the task only once per ad
                if ( ad.getTimerTaskScheduled().getAndSet( true ) ) return;

                final ZoneAdRequestTask task = new ZoneAdRequestTask( ad, sdk );
                sdk.getTaskManager().execute( task, TaskScheduler.Priority.BACKGROUND );
            }
        });
    }

    protected void runWebEventNow(final String webEvent)
    {
        runWebEventDelayed( webEvent, 0 );
    }

    protected void onAdDisplayed(boolean isFired)
    {
        scheduleVideoEvent( isFired, sdk.getSetting( SettingKeys.VIDEO_EVENT_DELAY_MILLIS ) );

        ListenerNotifier.notifyAdDisplayed( displayListener, ad );
        sdk.getAdDisplayRegistry().onAdShown( ad );
        sdk.getShownAdHolder().set( ad );

        if ( ad.hasVideoUrl() || isIncentivized() )
        {
            ListenerNotifier.notifyVideoPlaybackBegan( videoPlaybackListener, ad );
        }

        new AdDisplayRecorder( activity ).record( ad );
        viewabilityTracker.trackAdDisplayed();
        ad.setHasShown( true );
    }

    public void onVisibilityChanged(boolean isVisible)
    {
        if ( Logger2.isVerboseEnabled() ) logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + isVisible);

        runWebEvent( StringDecoder.decode("") + isVisible + StringDecoder.decode("") );
    }

    public abstract void onStart();

    public abstract void onStop();

    //
    // Ad Lifecycle Methods
    //

    /**
     * Call this when the hosting Activity is paused.
     */
    public void onPause()
    {
        if ( Logger2.isVerboseEnabled() ) logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));

        final long elapsedTimeMillis = (SystemClock.elapsedRealtime() - resumedAt);

        viewabilityTracker.trackForegroundTime( elapsedTimeMillis );

        runWebEvent(StringDecoder.decode(""));

        pauseAdTimer();

        if ( backButtonManager.isActive() ) backButtonManager.reset();
    }

    /**
     * Call this when the hosting Activity is resumed.
     */
    public void onResume()
    {
        if ( Logger2.isVerboseEnabled() ) logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));

        resumedAt = SystemClock.elapsedRealtime();

        runWebEvent( StringDecoder.decode("") );

        if ( backButtonManager.isActive() ) backButtonManager.reset();

        resumeAdTimer();
    }

    /**
     * Closes the ad.
     */
    public void dismiss()
    {
        dismissed = true;

        if ( Logger2.isVerboseEnabled() ) logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));

        if ( ad != null) ad.getSessionTracker().stop();

        // Remove pending callbacks
        handler.removeCallbacksAndMessages( null );

        runWebEventDelayed(StringDecoder.decode(""), ad.getDismissEventDelayMillis() );

        trackAdHidden();
        viewabilityTracker.trackDismissed();

        if ( appKilledReceiver != null )
        {
            long delayMillis = TimeUnit.SECONDS.toMillis( 2 );
            final Context appContext = activity.getApplicationContext();

            CountdownTimer.start( delayMillis, sdk, new Runnable()
            {
                @Override
                public void run()
                {

                    Intent intent = new Intent( appContext, AppKilledService.class );
                    appContext.stopService( intent );

                    sdk.getBroadcastManager().unregisterReceiver( appKilledReceiver );
                }
            } );
        }

        // Unregister listeners
        if ( activityStateListener != null ) sdk.getAppStateTracker().removeListener( activityStateListener );
        if ( activityLifecycleCallbacks != null ) sdk.getActivityLifecycleManager().unregisterCallbacks( activityLifecycleCallbacks );

        if ( isFullscreenActivity() )
        {
            activity.finish();
        }
        else
        {
            if ( Logger2.isVerboseEnabled() ) sdk.getLogger().debug(StringDecoder.decode(""), StringDecoder.decode(""));

            destroy();
        }
    }

    public boolean isDismissed()
    {
        return dismissed;
    }

    /**
     * Call this when the hosting Activity is restarted.
     */
    public void onRestart()
    {
        if ( Logger2.isVerboseEnabled() ) logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public void destroy()
    {
        if ( adView != null )
        {
            ViewParent parent = adView.getParent();
            
            adView.destroy();
            adView = null;
            
            if ( parent instanceof ViewGroup && isFullscreenActivity() )
            {
                ( (ViewGroup) parent ).removeAllViews();
            }
        }

        releaseResources();

        trackAdHidden();

        clickListener = null;
        displayListener = null;
        videoPlaybackListener = null;

        activity = null;
    }

    public void onFirstFrame()
    {
        if ( Logger2.isVerboseEnabled() ) logger.trace(StringDecoder.decode(""), StringDecoder.decode(""));

        if ( ad.shouldRunInteractionEvents() )
        {
            runWebEventNow( StringDecoder.decode("") );
        }
    }

    /**
     * Releases resources held by the subclass.
     */
    protected abstract void releaseResources();


    /**
     * Notifies the listeners that the ad was hidden, only once.
     */
    protected void trackAdHidden()
    {
        if ( adClosedTracked.compareAndSet( false, true ) )
        {
            ListenerNotifier.notifyAdHidden( displayListener, ad );
            sdk.getAdDisplayRegistry().onAdHidden( ad );
            sdk.getShownAdHolder().clear();
        }
    }

    //
    // Variable Accessing
    //

    /**
     * Check whether or not the wrapping activity is an {@link AppLovinFullscreenActivity}.
     */
    protected boolean isFullscreenActivity()
    {
        return activity instanceof AppLovinFullscreenActivity;
    }

    //
    // ADTIMER
    //

    protected void pauseAdTimer()
    {
        if ( adTimer != null ) adTimer.pause();
    }

    protected void resumeAdTimer()
    {
        if ( adTimer != null ) adTimer.resume();
    }

    //
    // AD LIFECYCLE
    //

    protected abstract boolean shouldAutoClose();

    //
    // VIDEO LIFECYCLE
    //

    protected abstract boolean isPlaybackComplete();

    protected boolean isIncentivized()
    {
        return AppLovinAdType.INCENTIVIZED == ad.getType() || AppLovinAdType.AUTO_INCENTIVIZED == ad.getType();
    }

    protected abstract void showAd();

	
	private class ClickHandler implements View.OnClickListener, AppLovinAdClickListener
    {
        @Override
        public void adClicked(final AppLovinAd ad)
        {
            if ( Logger2.isVerboseEnabled() ) logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));

            ListenerNotifier.notifyAdClicked( clickListener, ad );

            viewabilityTracker.trackClick();

            adClickCount++;
        }

        @Override
        public void onClick(final View view)
        {
            if ( view == repeatButton && sdk.getSetting( SettingKeys.HANDLE_BUTTON_CLICKS ) )
            {
                clickCount++;
                
                if ( ad.shouldRunInteractionEvents() )
                {
                    runWebEventNow( StringDecoder.decode("")+clickCount+StringDecoder.decode("")+playCount+StringDecoder.decode("") + adClickCount + StringDecoder.decode(""));
                }

                final List<Integer> durations = ad.getButtonDelaySequence();

                if ( Logger2.isVerboseEnabled() ) logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + clickCount + StringDecoder.decode("") + durations );

                if ( durations == null || durations.size() <= clickCount )
                {
                    dismiss();
                }
                else
                {
                    // Track click as separate event, in ms
                    clickTimestamps.add( SystemClock.elapsedRealtime() - fullscreenStartedAt );

                    // Switch to the next button style, if there is one
                    List<ControlButtonConfig.Style> repeatFrames = ad.getButtonStyleSequence();
                    if ( repeatFrames != null && repeatFrames.size() > clickCount )
                    {
                        repeatButton.setStyle( repeatFrames.get( clickCount ) );
                    }

                    if ( Logger2.isVerboseEnabled() ) logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + durations.get( clickCount ) );

                    repeatButton.setVisibility( View.GONE );

                    showViewDelayed( repeatButton, durations.get(clickCount), new Runnable() {
                        @Override
                        public void run() {
                            // Track time from which ad is actually shown on screen (as this is what the user will see)
                            fullscreenStartedAt = SystemClock.elapsedRealtime();
                        }
                    } );
                }
            }
            else
            {
                if ( Logger2.isVerboseEnabled() ) logger.error(StringDecoder.decode(""), StringDecoder.decode("") + view );
            }
        }
    }
    
    //
    // LISTENERS
    //

    /**
     * Receives the result of creating a presenter.
     */
    public interface AdCreationListener
    {
        void onAdCreated(FullscreenAdPresenter presenter);
        
        void onAdCreationFailed(String string, Throwable inner_th);
    }
}
