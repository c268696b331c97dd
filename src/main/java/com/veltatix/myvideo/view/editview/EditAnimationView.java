package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.utils.ResourceUtils;
import com.veltatix.engine.bean.AnimationData;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.myvideo.adapter.AnimationAdapter;
import com.veltatix.myvideo.bean.CountedName;
import com.veltatix.myvideo.bean.EffectResource;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceCategory;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.ZeroArgFunction;
import renvolix.Analytics;
import renvolix.AnimationNames;
import renvolix.AnimationView;
import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.FilterDownloader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import renvolix.LoadState;
import renvolix.OnAnimationActionListener;
import renvolix.ParamFunction;
import renvolix.ResourceHelper2;
import renvolix.ResourceRepository;
import renvolix.ToastUtils;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EditAnimationView extends RelativeLayout implements AnimationView {
   public static final EditAnimationView.Companion Companion = new EditAnimationView.Companion(null);
   private static final boolean debug = BuildConfig.DEBUG;
   private static final String TAG = debug ? StringDecoder.decode("") : "";
   // 35: in animation, 36: out animation, anything else: 37
   private int animationType;
   private long currentTime;
   private String effectId;
   private AnimationAdapter adapter;
   private RecyclerView recyclerView;
   private SeekBar seekBar;
   private View confirmView;
   private View closeView;
   private TextView titleView;
   private TextView durationView;
   private TextView hintView;
   private long totalDuration;
   private EffectResource selectedItem;
   private int progressSeconds;
   private OnAnimationActionListener listener;
   private ResourceRepository presenter;
   private FilterDownloader downloadTask;
   public Map<Integer, View> viewCache;

   public EditAnimationView(Context context) {
      this(context, null, 0, 6, null);
   }

   public EditAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.viewCache = (Map) new LinkedHashMap<>();
      this.animationType = 35;
      this.progressSeconds = -1;
      this.initViews();
      this.initAdapter();
      this.bindListeners();
      this.presenter = new ResourceRepository(context, this);
      if (this.presenter != null) {
         this.presenter.loadResourcesAsync(8, false, true);
      }
   }

   public EditAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public View findViewCached(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }
      return view;
   }

   private final int indexOfEffect(String effectId) {
      if (effectId == null) {
         return -1;
      }
      AnimationAdapter currentAdapter = this.adapter;
      List<EffectResource> items;
      if (currentAdapter == null) {
         items = null;
      } else {
         items = currentAdapter.getData();
      }
      if (items == null) {
         return -1;
      }
      int size = items.size();
      for (int index = 0; index < size; ++index) {
         if (Intrinsics.areEqual(effectId, items.get(index).getEffectId())) {
            return index;
         }
      }
      return -1;
   }

   public static final void selectItemOf(EditAnimationView view, EffectResource item) {
      view.selectItem(item);
   }

   private final void initViews() {
      View root = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_animation_view, (ViewGroup) this);
      this.recyclerView = (RecyclerView) root.findViewById(R.id.rv_animation_list);
      this.seekBar = (SeekBar) root.findViewById(com.nox.R.id.seek_bar);
      this.confirmView = root.findViewById(R.id.iv_confirm);
      this.closeView = root.findViewById(com.garrilia.story.permission.R.id.iv_close);
      this.titleView = (TextView) root.findViewById(R.id.tv_content);
      this.durationView = (TextView) root.findViewById(R.id.tv_duration);
      this.hintView = (TextView) root.findViewById(R.id.tv_duration_hint);
   }

   private final void initAdapter() {
      this.adapter = new AnimationAdapter();
      RecyclerView list = this.recyclerView;
      if (list != null) {
         list.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
         list.setAdapter((RecyclerView.Adapter) this.adapter);
      }
   }

   private final void bindListeners() {
      AnimationAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         EditAnimationView owner = this;
         currentAdapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            onItemClick(owner, quickAdapter, itemView, position);
         });
      }

      SeekBar bar = this.seekBar;
      if (bar != null) {
         bar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               String pattern = EditAnimationView.this.getContext().getString(R.string.animation_view_during);
               String text = String.format(pattern, Arrays.copyOf(new Object[]{Float.valueOf(progress * 1.0F / 1000)}, 1));
               TextView duration = EditAnimationView.this.durationView;
               if (duration != null) {
                  duration.setText(text);
               }
               if (!fromUser) {
                  return;
               }
               EffectResource item = EditAnimationView.this.selectedItem;
               if (item == null) {
                  return;
               }
               AnimationData data = new AnimationData();
               data.setId(item.getEffectId());
               data.setPath(item.getAssetPath());
               EditAnimationView.this.progressSeconds = seekBar.getProgress();
               if (EditAnimationView.this.animationType == 35) {
                  data.setInPoint(0L);
                  data.setOutPoint(seekBar.getProgress() * 1000);
                  Analytics.logEvent(data, 1069);
               } else if (EditAnimationView.this.animationType == 36) {
                  data.setInPoint(EditAnimationView.this.totalDuration - seekBar.getProgress() * 1000);
                  data.setOutPoint(EditAnimationView.this.totalDuration);
                  Analytics.logEvent(data, 1070);
               } else {
                  data.setInPoint(0L);
                  data.setOutPoint(seekBar.getProgress() * 1000);
                  Analytics.logEvent(data, 1071);
               }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
               EffectResource item = EditAnimationView.this.selectedItem;
               if (item == null) {
                  return;
               }
               AnimationData data = new AnimationData();
               data.setId(item.getEffectId());
               data.setPath(item.getAssetPath());
               data.setImgPath(item.getCoverPath());
               data.setIsPayed(item.getResource().isPayed());
               if (EditAnimationView.this.animationType == 35) {
                  data.setInPoint(0L);
                  data.setOutPoint(seekBar.getProgress() * 1000);
                  Analytics.logEvent(data, 1066);
               } else if (EditAnimationView.this.animationType == 36) {
                  data.setInPoint(EditAnimationView.this.totalDuration - seekBar.getProgress() * 1000);
                  data.setOutPoint(EditAnimationView.this.totalDuration);
                  Analytics.logEvent(data, 1067);
               } else {
                  data.setInPoint(0L);
                  data.setOutPoint(seekBar.getProgress() * 1000);
                  Analytics.logEvent(data, 1068);
               }
            }
         });
      }

      View confirm = this.confirmView;
      if (confirm != null) {
         EditAnimationView owner = this;
         confirm.setOnClickListener(view -> onConfirmClick(owner, view));
      }

      View close = this.closeView;
      if (close != null) {
         EditAnimationView owner = this;
         close.setOnClickListener(view -> onCloseClick(owner, view));
      }

      ExceptionLayout exceptionLayout = (ExceptionLayout) this.findViewCached(R.id.exception_view_ani);
      if (exceptionLayout != null) {
         final class ReloadAction extends Lambda implements ZeroArgFunction<Unit> {
            ReloadAction() {
               super(0);
            }

            public final void reload() {
               ResourceRepository currentPresenter = EditAnimationView.this.presenter;
               if (currentPresenter != null) {
                  currentPresenter.loadResourcesAsync(8, true, true);
               }
            }

            @Override
            public Object invoke() {
               reload();
               return Unit.INSTANCE;
            }
         }
         exceptionLayout.setReloadOnclickListener(new ReloadAction());
      }
   }

   private static final void onItemClick(EditAnimationView owner, BaseQuickAdapter quickAdapter, View itemView, int position) {
      AnimationAdapter currentAdapter = owner.adapter;
      if (currentAdapter != null) {
         currentAdapter.setSelectedPosition(position);
      }

      // position 0 is the "none" entry
      if (position == 0) {
         Analytics.postType(1072);
         owner.setControlsVisible(false);
         owner.progressSeconds = -1;
         return;
      }

      AnimationAdapter itemAdapter = owner.adapter;
      EffectResource item;
      if (itemAdapter == null) {
         item = null;
      } else {
         item = (EffectResource) itemAdapter.getItem(position);
      }
      if (item == null) {
         return;
      }

      CharSequence path = item.getResource().getPath();
      if (path == null || path.length() == 0) {
         owner.downloadItem(item, position);
      } else {
         owner.selectItem(item);
      }
   }

   private final void downloadItem(EffectResource item, int position) {
      Resource resource = item.getResource();
      resource.setDownloading(true);
      AnimationAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.notifyItemChanged(position);
      }

      if (this.downloadTask == null) {
         final class DownloadCallback extends Lambda implements Function3 {
            DownloadCallback() {
               super(3);
            }

            public final void onDownloaded(String path, Throwable error, int index) {
               if (EditAnimationView.Companion.isDebug()) {
                  Log.d(EditAnimationView.Companion.getTag(), StringDecoder.decode("") + path);
               }
               AnimationAdapter itemAdapter = EditAnimationView.this.adapter;
               if (itemAdapter != null) {
                  EditAnimationView owner = EditAnimationView.this;
                  EffectResource downloaded = (EffectResource) itemAdapter.getItem(index);
                  if (downloaded != null) {
                     CharSequence downloadedPath = (CharSequence) path;
                     if (downloadedPath != null && downloadedPath.length() != 0) {
                        downloaded.getResource().setPath(path);
                        downloaded.setAssetPath(ResourceHelper2.INSTANCE.findXmlFile(path));
                        if (EditAnimationView.Companion.isDebug()) {
                           Log.d(EditAnimationView.Companion.getTag(),
                                 StringDecoder.decode("") + downloaded.getAssetPath());
                        }
                        ResourceHelper2.INSTANCE.prefetchResource(downloaded.getResource(),
                              (ParamFunction) new ApplyCallback(owner, downloaded));
                     } else {
                        ToastUtils.show(owner.getContext(), R.string.tips_network_error);
                     }
                  } else {
                     ToastUtils.show(owner.getContext(), R.string.tips_network_error);
                  }

                  EffectResource current = (EffectResource) itemAdapter.getItem(index);
                  Resource currentResource;
                  if (current == null) {
                     currentResource = null;
                  } else {
                     currentResource = current.getResource();
                  }
                  if (currentResource != null) {
                     currentResource.setDownloading(false);
                  }
                  itemAdapter.notifyItemChanged(index);
               }
            }

            @Override
            public Object invoke(Object path, Object error, Object index) {
               onDownloaded((String) path, (Throwable) error, ((Number) index).intValue());
               return Unit.INSTANCE;
            }
         }
         this.downloadTask = new FilterDownloader(4L, (Function3) new DownloadCallback());
      }

      FilterDownloader task = this.downloadTask;
      if (task != null) {
         task.downloadFilter(resource.getZipUrl(), position, true);
      }
   }

   private final void setControlsVisible(boolean show) {
      int visibility;
      if (show) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      TextView hint = this.hintView;
      if (hint != null) {
         hint.setVisibility(visibility);
      }

      TextView duration = this.durationView;
      if (duration != null) {
         duration.setVisibility(visibility);
      }

      SeekBar bar = this.seekBar;
      if (bar != null) {
         bar.setVisibility(visibility);
      }
   }

   private static final void onConfirmClick(EditAnimationView owner, View view) {
      OnAnimationActionListener actionListener = owner.listener;
      if (actionListener != null) {
         actionListener.onToggled(true);
         Analytics.postType(1095);
      }
   }

   private static final void onCloseClick(EditAnimationView owner, View view) {
      OnAnimationActionListener actionListener = owner.listener;
      if (actionListener != null) {
         actionListener.onToggled(true);
      }
   }

   private final void selectItem(EffectResource item) {
      this.selectedItem = item;
      this.setControlsVisible(true);
      this.applyAnimationData(item);
   }

   private final void applyAnimationData(EffectResource item) {
      this.effectId = item.getEffectId();
      AnimationData data = new AnimationData();
      data.setId(this.effectId);
      data.setPath(item.getAssetPath());
      data.setImgPath(item.getCoverPath());
      data.setIsPayed(item.getResource().isPayed());
      int type = this.animationType;
      if (type == 35) {
         data.setInPoint(0L);
         int progress = this.progressSeconds;
         if (progress == -1) {
            data.setOutPoint(500000L);
            SeekBar bar = this.seekBar;
            if (bar != null) {
               bar.setProgress(500);
            }
         } else {
            data.setOutPoint(progress * 1000);
            SeekBar bar = this.seekBar;
            if (bar != null) {
               bar.setProgress(this.progressSeconds);
            }
         }
         Analytics.logEvent(data, 1066);
      } else if (type == 36) {
         int progress = this.progressSeconds;
         if (progress == -1) {
            data.setInPoint(this.totalDuration - 500000);
            SeekBar bar = this.seekBar;
            if (bar != null) {
               bar.setProgress(500);
            }
         } else {
            data.setInPoint(this.totalDuration - progress * 1000);
            SeekBar bar = this.seekBar;
            if (bar != null) {
               bar.setProgress(this.progressSeconds);
            }
         }
         data.setOutPoint(this.totalDuration);
         Analytics.logEvent(data, 1067);
      } else {
         data.setInPoint(0L);
         data.setOutPoint(this.totalDuration);
         SeekBar bar = this.seekBar;
         if (bar != null) {
            bar.setProgress((int) (this.totalDuration / 1000));
         }
         Analytics.logEvent(data, 1068);
      }
   }

   private final void refreshProgress() {
      SeekBar bar = this.seekBar;
      if (bar != null) {
         bar.setMax((int) (this.totalDuration / 1000));
      }

      CharSequence currentEffect = this.effectId;
      if (currentEffect == null || currentEffect.length() == 0) {
         this.progressSeconds = -1;
         SeekBar resetBar = this.seekBar;
         if (resetBar != null) {
            resetBar.setProgress(0);
         }
         AnimationAdapter currentAdapter = this.adapter;
         if (currentAdapter != null) {
            currentAdapter.setSelectedPosition(0);
         }
         this.setControlsVisible(false);
      } else {
         int index = this.indexOfEffect(this.effectId);
         AnimationAdapter currentAdapter = this.adapter;
         if (currentAdapter != null) {
            if (index >= 0 && index < currentAdapter.getItemCount()) {
               this.setControlsVisible(true);
               String pattern = this.getContext().getString(R.string.animation_view_during);
               Object[] args = new Object[1];
               float time = this.currentTime * 1.0F;
               float divisor = 1000;
               args[0] = time / divisor / divisor;
               String text = String.format(pattern, Arrays.copyOf(args, 1));
               TextView duration = this.durationView;
               if (duration != null) {
                  duration.setText(text);
               }
               SeekBar progressBar = this.seekBar;
               if (progressBar != null) {
                  progressBar.setProgress((int) (this.currentTime / 1000));
               }
               this.progressSeconds = (int) (this.currentTime / 1000);
               currentAdapter.setSelectedPosition(index);
               this.selectedItem = (EffectResource) currentAdapter.getItem(index);
            } else {
               this.setControlsVisible(false);
            }
         }
      }
   }

   public final void setEffect(String effectId, long currentTime, long duration) {
      this.currentTime = currentTime;
      this.effectId = effectId;
      if (this.totalDuration != duration) {
         this.totalDuration = duration;
      }
      this.refreshProgress();
   }

   public final void setEffectWithTitle(String effectId, long currentTime, long duration, String title) {
      TextView titleText = this.titleView;
      if (titleText != null) {
         titleText.setText(title);
      }

      this.animationType = Intrinsics.areEqual(this.getContext().getString(R.string.sub_menu_animation_in), title)
            ? 35
            : Intrinsics.areEqual(this.getContext().getString(R.string.sub_menu_animation_out), title) ? 36 : 37;
      this.currentTime = currentTime;
      this.effectId = effectId;
      this.totalDuration = duration;
   }

   @Override
   public void onCategoriesLoaded(ArrayList<ResourceCategory> categories) {
      AnimationView.DefaultImpls.onCategoriesLoaded((AnimationView) this, categories);
   }

   @Override
   public void onResourcesLoaded(List<Resource> resources) {
      if (((Collection) resources).isEmpty()) {
         this.showNoDataState();
         return;
      }

      ExceptionLayout exceptionLayout = (ExceptionLayout) this.findViewCached(R.id.exception_view_ani);
      if (exceptionLayout != null) {
         exceptionLayout.setLayoutState(LoadState.DATA);
      }

      this.setPanelVisible(true);
      ArrayList<EffectResource> items = new ArrayList<>();
      for (CountedName countedName : AnimationNames.getAnimationsByGroup(this.animationType)) {
         for (Resource resource : resources) {
            if (Intrinsics.areEqual(resource.getName(), countedName.getName())) {
               EffectResource effect = new EffectResource();
               effect.setAssetPath(resource.getPath());
               effect.setName(ResourceUtils.getString(countedName.getCount()));
               effect.setCoverPath(resource.getPreviewUrl());
               effect.setType(this.animationType);
               effect.setEffectMode(BaseInfo.EFFECT_MODE_CUSTOM);
               effect.setEffectId(resource.getName());
               effect.setResource(resource);
               items.add(effect);
            }
         }
      }

      if (((Collection) items).isEmpty()) {
         this.showNoDataState();
         return;
      }

      EffectResource noneItem = new EffectResource();
      noneItem.setEffectMode(0);
      noneItem.setName(this.getResources().getString(com.tapjoy.sdk.R.string.no));
      noneItem.setCoverPath(ResourceUtils.getDrawableUri(R.drawable.ic_edit_none));
      items.add(0, noneItem);
      AnimationAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.setNewData((List) items);
      }

      this.refreshProgress();
   }

   @Override
   public void showLoadingState() {
      ExceptionLayout exceptionLayout = (ExceptionLayout) this.findViewCached(R.id.exception_view_ani);
      if (exceptionLayout != null) {
         exceptionLayout.setLayoutState(LoadState.LOADING);
      }

      this.setPanelVisible(false);
   }

   @Override
   public void showEmptyState() {
      ExceptionLayout exceptionLayout = (ExceptionLayout) this.findViewCached(R.id.exception_view_ani);
      if (exceptionLayout != null) {
         exceptionLayout.setLayoutState(LoadState.EMPTY);
      }

      this.setPanelVisible(false);
   }

   @Override
   public void showNoDataState() {
      ExceptionLayout exceptionLayout = (ExceptionLayout) this.findViewCached(R.id.exception_view_ani);
      if (exceptionLayout != null) {
         exceptionLayout.setLayoutState(LoadState.EMPTY_NO_TRY);
      }

      this.setPanelVisible(false);
   }

   @Override
   public void showRetryState() {
      ExceptionLayout exceptionLayout = (ExceptionLayout) this.findViewCached(R.id.exception_view_ani);
      if (exceptionLayout != null) {
         exceptionLayout.setLayoutState(LoadState.ERROR);
      }

      this.setPanelVisible(false);
   }

   private final void setPanelVisible(boolean visible) {
      RelativeLayout panel = (RelativeLayout) this.findViewCached(R.id.rl_ani_root);
      if (panel != null) {
         panel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
      }
   }

   public final void setListener(OnAnimationActionListener listener) {
      this.listener = listener;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final boolean isDebug() {
         return EditAnimationView.debug;
      }

      public final String getTag() {
         return EditAnimationView.TAG;
      }
   }
}
