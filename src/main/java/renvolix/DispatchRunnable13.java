/*
 * Runs one deferred action, chosen by an integer code, against a single stored target object. The
 * constructors only record the code and target; run() switches on the code, casts target to the
 * type that branch expects, and then does UI, video timeline or ad work with it. The banner
 * branches chain: code 26 swaps in a cached banner and, once it is visible and not yet shown,
 * posts a new instance with code 25 on the main thread to report the impression. Codes without
 * their own branch fall to a default that reports an ad load.
 */
package renvolix;

import kotlin.Lazy;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.myvideo.activity.ExtractMusicActivity;
import com.veltatix.myvideo.fragment.FilterChildFragment;
import com.veltatix.myvideo.fragment.FilterParentFragment;
import com.veltatix.myvideo.view.CaptionEditView;
import com.garrilia.story.MainActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryVideoWindowBinding;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.dialog.DownloadIntellectTemplateDialog;
import com.garrilia.story.fragment.MakeStoryMemoryFragment;
import com.garrilia.story.fragment.MineFragment;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;
import com.garrilia.story.zennovik.adapter.EditTextAdapter;
import com.garrilia.story.zennovik.crop.view.RangeView;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryEditFilterView;
import com.garrilia.story.zennovik.widget.StoryEditMusicView;
import com.garrilia.story.zennovik.widget.StoryEditStickerView;
import com.garrilia.story.zennovik.widget.StoryMakeMemoryBottomView;
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DispatchRunnable13 implements Runnable {
	/**
	 * Selects the branch in run(); it is fixed at construction.
	 */
	public final int code;
	/**
	 * The object the chosen branch casts and acts on; its type must match what that code's branch
	 * expects, or the cast throws ClassCastException.
	 */
	public final Object target;
	
	/**
	 * Used by case 26 to post an impression report: the code is fixed at 25 and the visible banner
	 * view becomes the target.
	 */
	public DispatchRunnable13(BannerAdView2 visibleView, AdCacheEntry adSlot) {
		this.code = 25;
		this.target = visibleView;
	}
	
	/**
	 * General form, pairing any code with its target for later casting in run().
	 */
	public DispatchRunnable13(Object target, int code) {
		this.code = code;
		this.target = target;
	}
	
	/**
	 * Keeps the code and takes the third argument as the target.
	 */
	public DispatchRunnable13(int code, Object target1, Object target2) {
		this.code = code;
		this.target = target2;
	}
	
	/**
	 * Each call runs exactly one branch, chosen by code, and every branch casts target to its own
	 * type.
	 */
	@Override
	public final void run() {
		int code = this.code;
		View tabView = null;
		Long storyId = null;
		BannerAd bannerAd = null;
		// startFlag stays 1 and serves case 7 as the value that marks a right-to-left layout.
		int startFlag = 1;
		switch(code) {
			// The target must be an ExoSourcePreload; preloading starts with a null argument.
			case 6: {
				((com.garrilia.story.player.ExoSourcePreload)this.target).startPreload(null);
			}
			return;
			case 7: { final ExtractMusicActivity activity = (ExtractMusicActivity) this.target;
				activity.waveformView.setAudioFilePath(activity.sourcePath);
				activity.waveformView.setPaintColor(Color.parseColor("#998DEA"));
				activity.rangeEnd = activity.durationMs;
				// A layout direction of 1 is right-to-left, so the waveform is mirrored
				// horizontally to read from the right.
				if( activity.getResources().getConfiguration().getLayoutDirection() == 1) {
					activity.waveformView.setScaleX(-1);
				}
				
				final Bitmap bitmapFromId = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_handle_left);
				final Bitmap bitmapFromId2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_handle_right);
				final Bitmap bitmapFromId3 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_trim_progress_bar);
				// All three handle and progress bitmaps must decode, or the range view is left
				// unconfigured.
				if( bitmapFromId != null && bitmapFromId2 != null && bitmapFromId3 != null) {
					activity.rangeView.setUseToNormalView(true);
					if( activity.debugEnabled) {
						Log.e("ExtractMusicActivity", "initWave: " + activity.waveformView.getRight());
						Log.e("ExtractMusicActivity", "initWave: " + activity.waveformView.getLeft());
					}
					final RangeView l = activity.rangeView;
					int startFlag2 = 0;
					// In right-to-left layouts the start flag sits at the waveform's right edge
					// and the end flag at its left edge; left-to-right uses the opposite edges.
					if( (activity.getResources().getConfiguration().getLayoutDirection() == 1)) {
						startFlag2 = startFlag;
					}
					boolean reversed = startFlag2 != 0;
					View view = activity.waveformView;
					
					l.setNormalFlagViewStartX(reversed ? view.getRight() : view.getLeft());
					final RangeView l2 = activity.rangeView;
					int endFlag = startFlag;
					
					if( activity.getResources().getConfiguration().getLayoutDirection() != 1) {
						endFlag = 0;
					}
					boolean reversed3 = endFlag != 0;
					View view2 = activity.waveformView;
					l2.setNormalFlagViewEndX(reversed3 ? view2.getLeft() : view2.getRight());
					activity.rangeView.setProgressBitmap(bitmapFromId3);
					activity.rangeView.setRectHeight(DensityUtils.dpToPx(56.0f));
					final int startPadding = DensityUtils.dpToPx(14.0f);
					// The handle inset is the left handle width plus 14 dp, e.g. a 30 px handle at
					// 3x density gives 30 + 42 = 72.
					final int endX = bitmapFromId.getWidth() + startPadding;
					final RangeView l3 = activity.rangeView;
					final int flagW = bitmapFromId.getWidth();
					l3.leftHandleBitmap = bitmapFromId;
					l3.rightHandleBitmap = bitmapFromId2;
					l3.handleWidth = flagW;
					l3.startPadding = endX;
					// Handle bitmaps, width and padding were written straight to the view's
					// fields, so its rectangles are recomputed here.
					l3.updateLayoutRects();
					// Sets a minimum span of 3000 and uses durationMs as the maximum.
					activity.rangeView.setMIN_TIME_MILLIS(3000L);
					activity.rangeView.setMAX_TIME(activity.durationMs);
					int flagViewWidth = activity.waveformView.getWidth();
					// Before layout the waveform width is 0, so the screen width minus 64 dp is
					// used instead, keeping the divisor positive.
					if( flagViewWidth <= 0) {
						flagViewWidth = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(64.0f);
					}
					// durationMs is divided by the width in pixels, e.g. 60000 over a 1000 px view
					// gives 60 per pixel.
					final float pxPerMills = (float) activity.durationMs / flagViewWidth;
					activity.rangeView.setPxTimeMillis(pxPerMills);
					activity.rangeView.setRangeDragEndListener(new ExtractMusicRangeListener(activity));
					// postInvalidate schedules a redraw with the new settings.
					activity.rangeView.postInvalidate();
				}
			}
			return;
			
			case 27: { final BillingPrefs holder3 = (BillingPrefs) this.target;
				// The native-ad-loaded event is forwarded only when the session holder has a
				// request handler.
				if( ((SessionHolder)holder3.tracker).requestHandler != null) {
					((SessionHolder)holder3.tracker).requestHandler.onNativeAdLoaded();
				}
			}
			return;
			
			case 18: { final MakeStoryActivity makeStoryActivity = (MakeStoryActivity) this.target;
				StoryTimelineBuilder openLogConfig = makeStoryActivity.getBinding().bottomArea.getTimelineController();
				if( MakeStoryActivity.Companion.isDebug()) {
					Log.d("make_story", "createTimeline");
				}
				
				// Builds the timeline from the shared StoryContainer, read from a lazy lock field,
				// and sizes it to the live window; the result may be null.
				makeStoryActivity.timeline = openLogConfig.createTimeline(((StoryContainer) ((Lazy) StoryContainer.lock).getValue()), makeStoryActivity.getBinding().videoWindow.getLiveWindowWidth(), makeStoryActivity.getBinding().videoWindow.getLiveWindowHeight());
				final NvsTimeline timeline = makeStoryActivity.timeline;
				if( timeline != null) {
					final StoryVideoWindow storyVideoWindow = makeStoryActivity.getBinding().videoWindow;
					final LayoutStoryVideoWindowBinding binding = storyVideoWindow.binding;
					final StoryEditor storyEditor = storyVideoWindow.storyEditor;
					// Without a storyEditor the video window setup is skipped entirely, but the
					// bottom area further down still receives the timeline.
					if( storyEditor != null) {
						storyVideoWindow.timeline = timeline;
						openLogConfig.getClass();
						// Index 1 is the second video track of the timeline.
						storyVideoWindow.videoTrack = timeline.getVideoTrackByIndex(1);
						NvsStreamingContext instance = NvsStreamingContext.getInstance();
						NvsLiveWindow liveWindow = binding.liveWindow;
						// Binds the timeline to the live window for preview; image stickers and
						// pic-in-pic clips are then added against that same window.
						instance.connectTimelineWithLiveWindow(timeline, liveWindow);
						openLogConfig.addImageStickers(storyEditor, storyVideoWindow.timeline, liveWindow);
						
						boolean a = StoryVideoWindow.DEBUG;
						if(a) {
							Log.d("video_w", "clip timeline duration:" + String.valueOf(storyVideoWindow.timeline == null ? null : storyVideoWindow.timeline.getDuration()));
						}
						
						StoryTimelineBuilder.addPicInPicClips(storyVideoWindow.getContext(), storyVideoWindow.timeline, storyEditor, liveWindow);
						if(a) {
							Log.d("video_w", "pic timeline duration:" + String.valueOf(storyVideoWindow.timeline == null ? null : storyVideoWindow.timeline.getDuration()));
						}
						
						if(a) {
							Log.d("video_w", "pic timeline videoTrackCount:" + String.valueOf(storyVideoWindow.timeline == null ? null : storyVideoWindow.timeline.videoTrackCount()));
						}
						
						StoryTemplate a2 = storyEditor.template;
						
						List list = null;
						List arrayList = null;
						
						// Template filters and then effects both go through addTimelineFilters,
						// each as a fresh ArrayList copy; a missing template or list skips that
						// step.
						if( a2 != null) {
							arrayList = a2.getFilters();
						}
						
						if( arrayList != null) {
							StoryTimelineBuilder.addTimelineFilters(storyVideoWindow.getContext(), storyVideoWindow.timeline, new ArrayList(arrayList));
						}
						
						StoryTemplate a3 = storyEditor.template;
						arrayList = null;
						if(a3 != null) {
							arrayList = a3.getEffects();
						}
						
						if( arrayList != null) {
							StoryTimelineBuilder.addTimelineFilters(storyVideoWindow.getContext(), storyVideoWindow.timeline, new ArrayList(arrayList));
						}
						
						// Text layers are laid out on a LayerGroup the size of the canvas, built
						// from animated text stickers and plain text stickers, either of which may
						// be null.
						final float canvasWidth = openLogConfig.canvasWidth;
						LayerGroup storyTextContainer = new LayerGroup(canvasWidth, openLogConfig.canvasHeight);
						StoryEditor storyEditor2 = storyVideoWindow.storyEditor;
						ArrayList arrayList2 = null;
						if( storyEditor2 == null) {
						}
						else {
							StoryTemplate storyTemplate = storyEditor2.template;
							if( storyTemplate == null) {
							}
							else {
								list = storyTemplate.getAnimTextStickers();
							}
						}
						
						if(list == null) {
						}
						else {
							arrayList2 = new ArrayList(list);
						}
						
						StoryEditor storyEditor3 = storyVideoWindow.storyEditor;
						StoryTemplate a4 = null;
						if( storyEditor3 != null) {
							a4 = storyEditor3.template;
						}
						
						List textStickers = null;
						
						if(a4 != null) {
							textStickers = a4.getTextStickers();
						}
						
						if( textStickers != null) {
							textStickers = new ArrayList(textStickers);
						}
						
						storyTextContainer.setLayers(StickerTextUtil.buildStickerLayouts(arrayList2, canvasWidth, textStickers));
						// The overlay spans the whole timeline, from 0 to its duration, and draws
						// the text layers as a custom video effect.
						timeline.addCustomTimelineVideoFx(0L, timeline.getDuration(), new BitmapOverlayFilter(storyTextContainer));
						// The container is kept so the bottom area can read its layers afterwards.
						storyVideoWindow.storyTextContainer = storyTextContainer;
						NvsStreamingContext f = storyVideoWindow.streamingContext;
						if(a) {
							Log.d("video_w", "addCallback");
						}
						
						// The playback, position and engine callbacks all report back to this
						// video window.
						f.setPlaybackCallback(new VideoPlaybackListener(storyVideoWindow));
						f.setPlaybackCallback2(new PlaybackPositionListener(storyVideoWindow));
						f.setStreamingEngineCallback(new VideoWindowCallback(storyVideoWindow));
						final NvsTimeline d5 = storyVideoWindow.timeline;
						if( d5 != null) {
							binding.tvDuration.setText(UtilityHub.formatDuration(d5.getDuration()));
							// The seek bar counts the duration in steps of 100000, e.g. a duration
							// of 15000000 gives a max of 150.
							binding.seekBar1.setMax((int)(d5.getDuration() / 100000L));
							if(a) {
								LogUtils.logValue(d5.getDuration(), "updateTotalTime it.duration:", "video_w");
							}
						}
						
						// Moves to the start, resets progress, then plays the full range from 0 to
						// the end.
						storyVideoWindow.seekTimeline(0, 0L);
						storyVideoWindow.updateProgress(0L);
						storyVideoWindow.playVideo(0L, timeline.getDuration());
						if(a) {
							Log.d("video_w", "initTimeline");
						}
					}
				}
				
				// Runs whether or not the timeline was created, so the bottom area may be given a
				// null timeline.
				final MakeStoryBottomArea d9 = makeStoryActivity.getBinding().bottomArea;
				final NvsTimeline x = makeStoryActivity.timeline;
				final StickerEditController stickerEditController = d9.getHelper();
				d9.setTimeline(x);
				final StoryVideoWindow n = d9.videoWindow;
				if( n != null) {
					LayerGroup storyTextContainer = n.getStoryTextContainer();
					if( storyTextContainer != null) {
						final Collection c = storyTextContainer.getLayers();
						// With no text layers the adapter only refreshes; otherwise the layers are
						// sorted with FieldComparator(10) and handed over as a new list.
						if( c == null || c.isEmpty()) {
							final RecyclerView.Adapter m = d9.getTextAdapter();
							if( m != null) {
								m.notifyDataSetChanged();
							}
						}
						else {
							final List h0 = ListUtils.sortWith(new FieldComparator(10), c);
							final EditTextAdapter m2 = d9.getTextAdapter();
							if( m2 != null) {
								m2.setTexts(new ArrayList(h0));
							}
						}
						
					}
				}
				// needsRefresh is cleared first, so the rebinding below happens once for each
				// request.
				if( d9.getNeedsRefresh()) {
					d9.setNeedsRefresh(false);
					NvsTimeline timeline2 = d9.getTimeline();
					if( timeline2 != null) {
						final StoryEditMusicView t = d9.getMusicView();
						if(t != null) {
							t.timeline = timeline2;
						}
					}
					
					if( timeline2 != null) {
						stickerEditController.timeline = timeline2;
					}
					final StoryEditMusicView t2 = d9.getMusicView();
					if( t2 != null) {
						// The music is reloaded from the shared StoryContainer before resetMusic
						// runs.
						t2.music = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).getMusic();
						t2.resetMusic();
					}
					final StoryEditStickerView s2 = d9.getStickerView();
					if( s2 != null) {
						s2.resetStickers();
					}
					final StoryEditFilterView q2 = d9.getFilterView();
					if( q2 != null) {
						FilterParentFragment c2 = q2.filterFragment;
						if( c2 != null) {
							ArrayList i2 = c2.childFragments;
							if( c2.getView() != null) {
								final com.veltatix.base.view.CustomViewPager e = c2.getBinding().viewPager;
								// The pager's current page must be a valid index into
								// childFragments before that entry is read.
								if( e.getCurrentItem() < 0 || e.getCurrentItem() >= i2.size()) {
								}
								else {
									final Object value2 = i2.get(e.getCurrentItem());
									FilterChildFragment fragment = null;
									
									if( value2 instanceof FilterChildFragment) {
										fragment = (FilterChildFragment)value2;
									}
									if( fragment != null) {
										// The selected filter name is cleared and the selection
										// redrawn; in editor mode the seek bar is also hidden.
										if( fragment.editorMode) {
											final View e2 = fragment.seekBarView;
											if( e2 != null) {
												e2.setVisibility(View.INVISIBLE);
											}
										}
										fragment.selectedName = null;
										
										fragment.updateSelection();
									}
								}
							}
						}
					}
					
					// Listeners and the sticker controller are rebound to the current window and
					// timeline, then the temp definition takes the container's ratioMode.
					d9.getEditHelper().bindListeners(d9.videoWindow, d9.getBinding().tvAddText, d9.getBinding().recyclerText, d9.getTextAdapter());
					stickerEditController.attach(d9.videoWindow, d9.getTimelineController(), d9.getStickerView(), d9.getTimeline());
					d9.setTempDefinition(((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).ratioMode);
				}
			}
			return;
			
			// Posted by case 26 through the first constructor; the banner's eventListener must be
			// an AdOptions whose target is the banner wrapper.
			case 25: { final BannerAdView2 visibleView = (BannerAdView2)this.target;
				if( visibleView.eventListener != null) {
					final AdOptions adOptions = (AdOptions)visibleView.eventListener;
					adOptions.getClass();
					Log.d("Nova-BannerWrapperAd", "#onAdShow banner is impressed ");
					final AbstractAd bannerAdWrapper = (BannerAdWrapper)adOptions.target;
					Log.d("Nova-NativeBaseWrapperAd", "#onAdShow ");
					// The shown flag makes onAdShown fire at most once per wrapper, even if
					// code 25 is posted again.
					if( !bannerAdWrapper.shown) {
						bannerAdWrapper.shown = true;
						if( bannerAdWrapper.adapter != null) {
							bannerAdWrapper.adapter.onAdShown();
						}
					}
				}
			}
			return;
			
			// Swaps in a cached banner while holding the banner ad's lock, so swaps on the same
			// lock run one at a time.
			case 26: { final AdEventHandler adEventHandler = (AdEventHandler)this.target;
				final Object e3 = ((BannerAdView2)adEventHandler.target).bannerAd.lock;
				synchronized(e3) {
					// The previous banner is destroyed before the cached one replaces it.
					if( ((BannerAdView2)adEventHandler.target).bannerView != null) {
						((BannerAdView2)adEventHandler.target).bannerView.destroy();
					}
					// Only a BannerAd cached in adSlot is taken; anything else leaves bannerAd
					// null.
					if( ((BannerAdView2)adEventHandler.target).adSlot != null && ((BannerAdView2)adEventHandler.target).adSlot.ad instanceof BannerAd) {
						bannerAd = (BannerAd)((BannerAdView2)adEventHandler.target).adSlot.ad;
					}
					((BannerAdView2)adEventHandler.target).shown = false;
					// shown was just cleared so the new banner may post one impression.
					// With no cached BannerAd, error "4001" is posted through a task and nothing
					// is shown.
					if( bannerAd == null) {
						final NetworkAdHelper b = NetworkAdHelper.createError("4001", "", "");
						SdkContext.getInstance().runOnMainThread(new TaskRunnable5(9, adEventHandler, b));
					}
					else {
						((BannerAdView2)adEventHandler.target).bannerView = bannerAd;
						// Events from the new banner are routed to this handler together with the
						// banner view.
						bannerAd.setAdEventListener(new MultiCallbackHolder2(adEventHandler, ((BannerAdView2)adEventHandler.target).bannerView));
						
						// Visibility 0 is View.VISIBLE; unless the view is attached and visible by
						// both the stored field and its own state, auto-refresh is stopped and the
						// load is reported without showing.
						if( !((BannerAdView2)adEventHandler.target).attached || ((BannerAdView2)adEventHandler.target).visibility != 0 || ((BannerAdView2)adEventHandler.target).getVisibility() != 0) {
							((BannerAdView2)adEventHandler.target).bannerView.stopRefresh();
							if( ((BannerAdView2)adEventHandler.target).loadListener == null) {
							}
							else {
								((BannerLoadListener)((BannerAdView2)adEventHandler.target).loadListener).onAdLoaded();
							}
						}
						else {
							Log.w("Nova-NVBannerView", "#onBannerLoaded\uff1adirectShow");
							if( ((BannerAdView2)adEventHandler.target).loadListener == null) {
							}
							else {
								((BannerLoadListener)((BannerAdView2)adEventHandler.target).loadListener).onAdLoaded();
							}
							((BannerAdView2)adEventHandler.target).reportTracking();
							final View bannerView = ((BannerAdView2)adEventHandler.target).bannerView.getBannerView();
							final int indexOfChild = ((BannerAdView2)adEventHandler.target).indexOfChild(bannerView);
							Log.w("Nova-NVBannerView", "#onBannerLoaded\uff1arefreshView");
							// A negative index means the banner view is not yet a child, so all
							// children are cleared and it is added centered (gravity 17) at
							// wrap-content size (-2).
							if( indexOfChild < 0) {
								Log.w("Nova-NVBannerView", "#onBannerLoaded\uff1arefreshView index < 0");
								((BannerAdView2)adEventHandler.target).removeAllViews();
								final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
								layoutParams.gravity = 17;
								// A view that has another parent cannot be added, so it is
								// detached from that parent first.
								if( bannerView.getParent() != null && bannerView.getParent() != (BannerAdView2)adEventHandler.target) {
									((ViewGroup)bannerView.getParent()).removeView(bannerView);
								}
								bannerView.setLayoutParams(layoutParams);
								((BannerAdView2)adEventHandler.target).addView(bannerView, layoutParams);
							}
							else {
								// If it is already a child, every view before it is removed, going
								// from the highest index down so the remaining indexes stay valid;
								// at index 2 this removes 1, then 0.
								for(int j = indexOfChild - 1; j >= 0; --j) {
									((BannerAdView2)adEventHandler.target).removeViewAt(j);
								}
								Log.w("Nova-NVBannerView", "#onBannerLoaded\uff1arefreshView index >= 0");
							}
							// Visibility is checked again before auto-refresh starts and before a
							// single impression report is posted as code 25 on the main thread.
							if( ((BannerAdView2)adEventHandler.target).attached && ((BannerAdView2)adEventHandler.target).visibility == 0 && ((BannerAdView2)adEventHandler.target).getVisibility() == 0) {
								((BannerAdView2)adEventHandler.target).bannerView.startRefresh();
								if( !((BannerAdView2)adEventHandler.target).shown) {
									final Object h = ((BannerAdView2)adEventHandler.target).adSlot;
									((BannerAdView2)adEventHandler.target).shown = true;
									SdkContext.getInstance().runOnMainThread(new DispatchRunnable13((BannerAdView2)adEventHandler.target, (AdCacheEntry)h));
								}
							}
						}
					}
				}
			}
			return;
			
			// Opens the soft keyboard for the caption editor's text field.
			case 16: CommonUtils2.showKeyboard(((CaptionEditView)this.target).editText); return;
			
			// Shows a one-time guide on the third tab, at index 2, of the main tab layout.
			case 17: { final MainActivity mainActivity = (MainActivity) this.target;
				boolean debug = MainActivity.DEBUG;
				final com.google.android.material.tabs.TabLayout.Tab h2 = ((com.garrilia.story.android.databinding.ActivityMainBinding) mainActivity.getBinding().getValue()).tabLayout.getTabAt(2);
				if( h2 != null) {
					tabView = h2.getCustomView();
				}
				
				// One listener object serves both the guide controller and the guide's click
				// action.
				final LazyTask listener = new LazyTask(mainActivity, 6);
				boolean debug2 = GuideConfig.debug;
				// The guide needs the template guide already seen and this guide not yet seen,
				// with no other guide showing.
				if( !MmkvStore.getBoolean("new_user_editor_fun_guide", false) && MmkvStore.getBoolean("new_user_use_template_guide", false)) {
					GuideController guideListener = GuideConfig.activeGuide;
					if( (guideListener == null || !guideListener.isShowing())) {
						// When guides cannot be shown now, the seen flag is set anyway, so this
						// branch skips the guide on later runs.
						if( !com.garrilia.story.utils.GuideHelper.canShowGuide()) {
							final Boolean b2 = true;
							MmkvStore.putValue(b2, "new_user_editor_fun_guide");
						}
						else if( tabView != null) {
							
							final ImageView imageView = (ImageView)tabView.findViewById(R.id.img_icon);
							if( imageView != null) {
								// The tab icon is swapped before the highlight is built around it.
								imageView.setImageResource(R.drawable.ic_home_mine);
								// The highlight uses alpha 120, a 2.5 stroke, a 120 dp corner
								// radius and an overlay, with its listener and a click component
								// attached.
								GuideBuilder configHolder2 = new GuideBuilder(4);
								float padding = DensityUtils.dpToPx(1.0f);
								final RectF view3 = new RectF();
								view3.set(padding, padding, padding, padding);
								configHolder2.setTargetView(imageView);
								configHolder2.setAlpha(120);
								configHolder2.setStrokeWidth(2.5f);
								configHolder2.setCornerRadius(DensityUtils.dpToPx(120.0f));
								configHolder2.config.hasOverlay = true;
								
								configHolder2.addHighlight(Color.parseColor("#C897FE"), view3, false);
								configHolder2.config.visibleFlag = false;
								
								GuideController2 controller = new GuideController2(tabView, listener, imageView, mainActivity);
								configHolder2.setListener(controller);
								final com.garrilia.story.guide.MineTabGuide callback2 = new com.garrilia.story.guide.MineTabGuide();
								configHolder2.addComponent(callback2);
								callback2.setClickListener((kotlin.jvm.functions.Function0) new ReloadListener(listener, 25));
								// The built guide is shown and kept in GuideConfig.editorGuide.
								GuideController d6 = configHolder2.build();
								d6.show(mainActivity);
								GuideConfig.editorGuide = d6;
							}
						}
					}
				}
			}
			
			return;
			
			case 20: { final MakeStoryMemoryFragment makeStoryMemoryFragment = (MakeStoryMemoryFragment) this.target;
				if( com.garrilia.story.base.common.AppConfig.DEBUG) {
					Log.d("memory_fg", "createTimeline");
				}
				
				// A timeline is built only when storyState exists, and the window is set up only
				// when that build returns one.
				if( makeStoryMemoryFragment.storyState != null) {
					final StoryVideoIntellectWindow f = makeStoryMemoryFragment.getBinding().videoWindow;
					final NvsTimeline m2 = makeStoryMemoryFragment.stateHolder.createTimeline(makeStoryMemoryFragment.storyState, f.getLiveWindowWidth(), f.getLiveWindowHeight());
					makeStoryMemoryFragment.timeline = m2;
					if( m2 != null) {
						f.initTimeline(makeStoryMemoryFragment.stateHolder, m2);
					}
				}
				
				makeStoryMemoryFragment.getBinding().bottomView.setVisibility(View.VISIBLE);
				final StoryMakeMemoryBottomView e2 = makeStoryMemoryFragment.getBinding().bottomView;
				NvsTimeline timeline3 = makeStoryMemoryFragment.timeline;
				// The duration falls back to 1 when there is no timeline, so setDuration never
				// receives 0.
				long duration2 = 1L;
				if( timeline3 != null) {
					duration2 = timeline3.getDuration();
				}
				e2.setDuration(duration2);
				// INVISIBLE hides the video button but keeps its layout space.
				makeStoryMemoryFragment.getBinding().videoWindow.binding.videoBtn.setVisibility(View.INVISIBLE);
			}
			
			return;
			
			case 19: { final MakeStoryIntellectActivity makeStoryIntellectActivity = (MakeStoryIntellectActivity) this.target;
				if( MakeStoryIntellectActivity.DEBUG) {
					Log.d("make_story_intellect", "createTimeline");
				}
				
				// The template parsing dialog is dismissed before the timeline is built.
				final DownloadIntellectTemplateDialog u = makeStoryIntellectActivity.getTemplateParseDialog();
				final StoryTimelineBuilder openLogConfig2 = makeStoryIntellectActivity.logConfig;
				DialogUtils.dismiss(u);
				
				if( makeStoryIntellectActivity.getCurrentTemplate() != null) {
					final StoryVideoIntellectWindow f2 = makeStoryIntellectActivity.getBinding().videoWindow;
					final NvsTimeline m3 = openLogConfig2.createTimeline(makeStoryIntellectActivity.getCurrentTemplate(), f2.getLiveWindowWidth(), f2.getLiveWindowHeight());
					makeStoryIntellectActivity.setTimeline(m3);
					if( m3 != null) {
						f2.initTimeline(openLogConfig2, m3);
					}
				}
				
				// storyId stays null when there is no template or story, and that null is passed
				// on to the selection update.
				if( makeStoryIntellectActivity.getCurrentTemplate() != null) {
					final Story q = makeStoryIntellectActivity.getCurrentTemplate().story;
					if( q != null) {
						storyId = q.getId();
					}
				}
				
				makeStoryIntellectActivity.updateTemplateSelection(storyId, true);
				// Scrolls to the adapter's selectedPosition as it stands after
				// updateTemplateSelection has run.
				makeStoryIntellectActivity.getBinding().rvTemplates.smoothScrollToPosition(makeStoryIntellectActivity.getAdapter().selectedPosition);
			}
			return;
			
			case 24: { final MineFragment mineFragment = (MineFragment) this.target;
				mineFragment.reportBannerShow(0);
			}
			return;
			
			// Reports a load failure with error code "3007" to the helper's listener, if one is
			// set.
			case 28: { final NetworkAdHelper networkAdHelper = (NetworkAdHelper)this.target;
				final AdResultCallback adLoadListener = (AdResultCallback)networkAdHelper.third;
				if( adLoadListener != null) {
					adLoadListener.onAdCallback(NetworkAdHelper.createError("3007", null, null));
				}
			}
			
			return;
			
			case 12: ((Refreshable)this.target).refresh(); return;
			
			// Code 10 (a download dialog holder's callback) is made by nothing, and no file holds its classes.
			case 9: { final FilterChildFragment filterChildFragment = (FilterChildFragment)this.target;
				filterChildFragment.reportVisibleItems();
				// break leaves the switch, which ends run() just as return does.
				break;
			}
			
			// Every code without its own branch lands here; the target must be a MultiRoleAdapter
			// whose payload is a NetworkAdHelper, or the casts throw ClassCastException.
			default: { final AdResultCallback adLoadListener = (AdResultCallback)((NetworkAdHelper)((MultiRoleAdapter)this.target).payload).third;
				if( adLoadListener != null) {
					adLoadListener.onAdLoaded();
				}
			}
			return;
		}
	}
}
