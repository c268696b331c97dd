/*
 * Shows a subscription purchase screen with a list of billing products, a buy button, legal links
 * and a reset action, driven by billing, reset and equity presenters built from the fragment's
 * context. initData starts product loading and shows a loading state. onProductsLoaded then
 * switches to either an empty state or the product list. The adapter's click listener restyles the
 * button text, tip and equity icons for the chosen product. Buying either hands the product to the
 * billing presenter or, for one product value, claims it locally; a successful purchase or claim
 * posts events on the default EventBus and finishes the activity. Views are looked up through a
 * per-fragment cache that is emptied when the view is destroyed.
 */
package com.garrilia.story.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.purchase.lib.util.Formatter;
import com.garrilia.story.account.AppInfo;
import com.garrilia.story.adapter.SubsAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.base.config.Urls;
import renvolix.MessageEvent;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.base.util.Analytics;
import com.garrilia.story.base.util.DensityUtil;
import com.garrilia.story.base.util.Dialogs;
import com.garrilia.story.base.util.WebLauncher;
import com.garrilia.story.config.AppConfig;
import com.garrilia.story.config.QuotaManager;
import com.garrilia.story.core.Res;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.presenter.BillingPresenter;
import com.garrilia.story.presenter.EquityPresenter;
import com.garrilia.story.presenter.ResetPresenter;
import com.garrilia.story.presenter.view.ResetView;
import com.garrilia.story.presenter.view.RestoreView;
import com.garrilia.story.presenter.view.SubscriptionView;
import com.garrilia.story.stats.EventLogger;
import com.garrilia.story.widget.DrawableUtils;
import com.garrilia.story.widget.LoadingDialog;

import app.ExceptionLayout;
import app.PageHost;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class SubscriptionNormalFragment extends BaseMVPFragment implements SubscriptionView, RestoreView {
   /**
    * The single Factory instance; Factory's constructor is private, so this is the only way to
    * reach newInstance.
    */
   public static final Factory Companion = new Factory();
   /**
    * The three presenters stay null if createPresenters ran without a context, and every use below
    * checks for null, so the screen then simply does nothing on those actions.
    */
   private BillingPresenter<SubscriptionView> billingPresenter;
   private EquityPresenter<RestoreView> equityPresenter;
   private ResetPresenter<ResetView> resetPresenter;
   /**
    * Created on the first showLoading call and reused by every later show and dismiss.
    */
   private LoadingDialog loadingDialog;
   /**
    * Stays null when initViews runs without a context; the buy button and list then have no
    * products to work with.
    */
   private SubsAdapter subsAdapter;
   /**
    * Read from the arguments and attached to most analytics events logged here.
    */
   private String fromSource;
   private String fromPage;
   /**
    * Both icons are loaded in initData and swapped onto the equity rows each time a product is
    * clicked.
    */
   private Drawable normalEquityIcon;
   private Drawable specialEquityIcon;
   /**
    * Maps a view id to the View found under the fragment's root; filled by findCachedViewById and
    * emptied by clearViewCache.
    */
   private HashMap viewCache;

   @Override
   public void onStateChanged(boolean enabled) {
      // Uses the interface's default behaviour unchanged.
      RestoreView.DefaultImpls.onStateChanged(this, enabled);
   }

   @Override
   protected void parseArguments(Bundle bundle) {
      // The keys must match Factory.newInstance, which stores fromPage under the first decoded key
      // and fromSource under the second.
      this.fromPage = bundle.getString(StringDecoder.decode(""));
      this.fromSource = bundle.getString(StringDecoder.decode(""));
   }

   @Override
   protected void createPresenters() {
      Context context = this.getContext();
      // Without a context no presenter is created, so every null-checked presenter call later
      // becomes a no-op.
      if (context != null) {
         this.billingPresenter = new BillingPresenter<>(context);
         this.resetPresenter = new ResetPresenter<>(context);
         this.equityPresenter = new EquityPresenter<>(context);
         // Each presenter is also handed to the base fragment through addPresenter, in addition to
         // being kept in its own field.
         this.addPresenter(this.billingPresenter);
         this.addPresenter(this.resetPresenter);
         this.addPresenter(this.equityPresenter);
      }

   }

   @Override
   protected void initData() {
      super.initData();
      Resources resources = this.getResources();
      // Loads the special icon from resources on each initData call; the normal icon follows the
      // same way.
      this.specialEquityIcon = DrawableUtils.getDrawable$default(resources, R.drawable.ic_equity_special, null, 2, null);
      Resources resources1 = this.getResources();
      this.normalEquityIcon = DrawableUtils.getDrawable$default(resources1, R.drawable.ic_equity_normal, null, 2, null);
      BillingPresenter<SubscriptionView> presenter = this.billingPresenter;
      if (presenter != null) {
         // Results come back through onProductsLoaded, which replaces the LOADING state set on the
         // next line.
         presenter.loadProducts();
      }

      ((ExceptionLayout)this.findCachedViewById(Res.id.exception_layout)).setLayoutState(ExceptionLayout.LayoutState.LOADING);
      // The timed event is logged only when AppInfo reports a pro user.
      if (AppInfo.Companion.isPro()) {
         EventLogger.logTimedEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, 510, null);
      }

   }

   @Override
   protected void initViews() {
      ((ImageView)this.findCachedViewById(Res.id.iv_pro_close)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Closing finishes the host activity first and then logs the close with fromSource.
            FragmentActivity activity = SubscriptionNormalFragment.this.getActivity();
            if (activity != null) {
               activity.finish();
            }

            EventLogger.logEvent$default(StringDecoder.decode(""), null, null, null, SubscriptionNormalFragment.this.fromSource, null, null, null, null, null, null, null, null, 8174, null);
         }
      });
      ((TextView)this.findCachedViewById(Res.id.tv_pro_terms_use)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Context context = SubscriptionNormalFragment.this.getContext();
            if (context != null) {
               WebLauncher launcher = WebLauncher.INSTANCE;
               // Terms and privacy both open through WebLauncher with the same page-title string;
               // nothing happens if the fragment has no context.
               launcher.launch(context, Urls.getTermsUrl(), R.string.web_page_title);
            }

         }
      });
      ((TextView)this.findCachedViewById(Res.id.tv_pro_privacy)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Context context = SubscriptionNormalFragment.this.getContext();
            if (context != null) {
               WebLauncher launcher = WebLauncher.INSTANCE;
               launcher.launch(context, Urls.getPrivacyUrl(), R.string.web_page_title);
            }

         }
      });
      ((TextView)this.findCachedViewById(Res.id.tv_pro_reset)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ResetPresenter<ResetView> presenter = SubscriptionNormalFragment.this.resetPresenter;
            if (presenter != null) {
               // Reset goes straight to the reset presenter with no confirmation step.
               presenter.reset();
            }

         }
      });
      ((LinearLayout)this.findCachedViewById(Res.id.ll_pro_buy_btn)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // With no adapter or no selected product, the click does nothing.
            SubsAdapter adapter = SubscriptionNormalFragment.this.subsAdapter;
            SkuDetails product;
            if (adapter != null) {
               product = adapter.getSelectedProduct();
            } else {
               product = null;
            }

            if (product != null) {
               String sku = product.a();
               // Any product whose a() value differs from the decoded value goes through billing,
               // and only while an activity is attached.
               if (!sku.equals(StringDecoder.decode(""))) {
                  FragmentActivity activity = SubscriptionNormalFragment.this.getActivity();
                  if (activity != null) {
                     BillingPresenter<SubscriptionView> presenter = SubscriptionNormalFragment.this.billingPresenter;
                     if (presenter != null) {
                        presenter.purchase(activity, product);
                     }
                  }
               } else {
                  // The special product is granted directly instead of going through billing.
                  EventLogger.logEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, 8190, null);
                  // The activity finishes only after the claim, the dialog and both events. The
                  // MessageEvent here carries code 8, versus 4 after a billing purchase in
                  // onPurchasesUpdated.
                  AppInfo.Companion.claimSpecialProduct();
                  Dialogs.show((Context)SubscriptionNormalFragment.this.getHostActivity(), R.layout.layout_special_claimed);
                  EventBus eventBus = EventBus.getDefault();
                  EventBus.getDefault().post(new MessageEvent("", 8));
                  eventBus.post(Unit.INSTANCE);
                  FragmentActivity activity = SubscriptionNormalFragment.this.getActivity();
                  if (activity != null) {
                     activity.finish();
                  }
               }
            }

         }
      });
      // The adapter needs a context, so it is built only when one is available.
      Context context = this.getContext();
      if (context != null) {
         this.subsAdapter = new SubsAdapter(context);
      }

      SubsAdapter adapter = this.subsAdapter;
      if (adapter != null) {
         adapter.setOnProductClickListener(new SubsAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(SkuDetails product, int position) {
               // Each click first resets to the defaults: tip hidden, normal button text and
               // normal icons. The branches below then override these, so a previous selection's
               // special look never lingers.
               if (product != null) {
                  TextView tipView = (TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_pro_btn_tip);
                  tipView.setVisibility(8);
                  ((TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_bottom_buy)).setText(R.string.pro_buy_normal);
                  TextView hdExportView = (TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_hd_export);
                  Drawable icon = SubscriptionNormalFragment.this.normalEquityIcon;
                  hdExportView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                  ((TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_no_watermark)).setCompoundDrawablesWithIntrinsicBounds(SubscriptionNormalFragment.this.normalEquityIcon, null, null, null);
                  String sku = product.a();
                  if (sku.equals(StringDecoder.decode(""))) {
                     // The special product gets its own button text and equity icons.
                     ((TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_bottom_buy)).setText(R.string.pro_buy_special);
                     ((TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_hd_export)).setCompoundDrawablesWithIntrinsicBounds(SubscriptionNormalFragment.this.specialEquityIcon, null, null, null);
                     ((TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_no_watermark)).setCompoundDrawablesWithIntrinsicBounds(SubscriptionNormalFragment.this.specialEquityIcon, null, null, null);
                  } else if (sku.equals(StringDecoder.decode(""))) {
                     // For this second decoded value only the tip is hidden; text and icons keep
                     // the defaults set above.
                     TextView hiddenTipView = (TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_pro_btn_tip);
                     hiddenTipView.setVisibility(8);
                  } else {
                     // The default tip count is replaced by the secondary count when product.a()
                     // equals another decoded value. A count of 3 shows the tip formatted with 3,
                     // while 0 or any negative count hides it.
                     int tipCount = AppConfig.getDefaultTipCount();
                     if (Objects.equals(product.a(), StringDecoder.decode(""))) {
                        tipCount = AppConfig.getSecondaryTipCount();
                     }

                     if (tipCount <= 0) {
                        TextView hiddenTipView = (TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_pro_btn_tip);
                        hiddenTipView.setVisibility(8);
                     } else {
                        TextView shownTipView = (TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_pro_btn_tip);
                        shownTipView.setVisibility(0);
                        TextView tipTextView = (TextView)SubscriptionNormalFragment.this.findCachedViewById(Res.id.tv_pro_btn_tip);
                        Context tipContext = SubscriptionNormalFragment.this.getContext();
                        // If the fragment has lost its context, the tip text is set to null.
                        tipTextView.setText(tipContext != null ? tipContext.getString(R.string.pro_buy_tip_format, Integer.valueOf(tipCount)) : null);
                     }
                  }

                  // Every click on a non-null product is logged with its a() value and fromSource.
                  EventLogger.logEvent$default(StringDecoder.decode(""), null, null, product.a(), SubscriptionNormalFragment.this.fromSource, null, null, null, null, null, null, null, null, 8166, null);
               }
            }
         });
      }

      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(Res.id.recycler_pro_sub);
      // The adapter may still be null here, in which case the list shows nothing.
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      recyclerView.setAdapter(this.subsAdapter);
      LinearLayout equityLayout = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_equity);
      equityLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            LinearLayout layout = (LinearLayout)SubscriptionNormalFragment.this.findCachedViewById(Res.id.ll_pro_equity);
            // The listener removes itself on its first call, so the margin is set once rather than
            // on every layout pass.
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // For a 2400 px screen height the top margin below becomes 480 px. The cast assumes
            // the layout sits inside a LinearLayout.
            int screenHeight = DensityUtil.getScreenHeight(SubscriptionNormalFragment.this.getContext());
            LinearLayout layout1 = (LinearLayout)SubscriptionNormalFragment.this.findCachedViewById(Res.id.ll_pro_equity);
            ViewGroup.LayoutParams layoutParams = layout1.getLayoutParams();
            // Place the equity list a fifth of the screen height from the top.
            ((LinearLayout.LayoutParams)layoutParams).topMargin = (int)(screenHeight * 0.2);
         }
      });
   }

   @Override
   public void onProductsLoaded(List<? extends SkuDetails> products) {
      // A null or empty list shows the empty state and hides both the list and the buy button.
      if (products == null || products.isEmpty()) {
         ExceptionLayout exceptionLayout = (ExceptionLayout)this.findCachedViewById(Res.id.exception_layout);
         exceptionLayout.setVisibility(0);
         RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(Res.id.recycler_pro_sub);
         recyclerView.setVisibility(8);
         LinearLayout buyLayout = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_buy_btn);
         buyLayout.setVisibility(8);
         ((ExceptionLayout)this.findCachedViewById(Res.id.exception_layout)).setLayoutState(ExceptionLayout.LayoutState.EMPTY);
         LinearLayout descLayout = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_desc);
         ViewGroup.LayoutParams layoutParams = descLayout.getLayoutParams();
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;
         LinearLayout descLayout1 = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_desc);
         // With no buy button, a 10 dp bottom margin and gravity 80 (Gravity.BOTTOM) place the
         // description at the bottom.
         params.bottomMargin = (int)DensityUtil.dpToPx(10.0F, descLayout1.getContext());
         LinearLayout descLayout2 = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_desc);
         descLayout2.setGravity(80);
      } else {
         ExceptionLayout exceptionLayout = (ExceptionLayout)this.findCachedViewById(Res.id.exception_layout);
         exceptionLayout.setVisibility(8);
         RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(Res.id.recycler_pro_sub);
         recyclerView.setVisibility(0);
         LinearLayout buyLayout = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_buy_btn);
         buyLayout.setVisibility(0);
         LinearLayout descLayout = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_desc);
         LinearLayout descLayout1 = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_desc);
         // When products exist, the description gets 80 dp of bottom padding and gravity 48
         // (Gravity.TOP) instead.
         descLayout.setPadding(0, 0, 0, (int)DensityUtil.dpToPx(80.0F, descLayout1.getContext()));
         LinearLayout descLayout2 = (LinearLayout)this.findCachedViewById(Res.id.ll_pro_desc);
         descLayout2.setGravity(48);
         SubsAdapter adapter = this.subsAdapter;
         if (adapter != null) {
            // Products reach the adapter only in this non-empty case.
            adapter.setProducts(products);
         }
      }

   }

   @Override
   public void onPurchasesUpdated(String type, List<? extends Purchase> purchases) {
      // Any non-empty purchase list counts as success, whatever the type; a null or empty list
      // leaves the screen open.
      if (purchases != null && !purchases.isEmpty()) {
         EventBus eventBus = EventBus.getDefault();
         EventBus.getDefault().post(new MessageEvent("", 4));
         eventBus.post(Unit.INSTANCE);
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            activity.finish();
         }
      }

   }

   @Override
   public void onPurchaseResult(SkuDetails product, String type, String detail, String extra, int responseCode, Purchase purchase) {
      String purchaseInfo = null;
      // Purchase info is logged only for response code 0, the billing library's OK code, and a
      // non-null purchase; otherwise null is logged.
      if (responseCode == 0) {
         if (purchase != null) {
            purchaseInfo = purchase.a();
         }
      }

      String eventName = StringDecoder.decode("");
      String codeText = Formatter.INSTANCE.format(responseCode);
      // Both branches pass a literal to decode; which one is chosen depends on whether type equals
      // the decoded value.
      String typeText = StringDecoder.decode(Objects.equals(type, StringDecoder.decode("")) ? "" : "");
      String source = this.fromSource;
      EventLogger.logEvent$default(eventName, this.fromPage, null, detail, source, null, codeText, null, purchaseInfo, typeText, null, null, null, 7332, null);
      String priceEvent = StringDecoder.decode(Objects.equals(StringDecoder.decode(""), type) ? "" : "");
      Analytics analytics = Analytics.INSTANCE;
      // product is dereferenced without a check, so callers must pass a non-null product; its d()
      // and e() values are logged as price and currency.
      double price = product.d();
      String currency = product.e();
      analytics.logPrice(priceEvent, price, currency);
   }

   @Override
   public void onDestroy() {
      // On destroy, the adapter is released and the equity presenter destroyed, each only if it
      // was created.
      super.onDestroy();
      SubsAdapter adapter = this.subsAdapter;
      if (adapter != null) {
         adapter.release();
      }

      EquityPresenter<RestoreView> presenter = this.equityPresenter;
      if (presenter != null) {
         presenter.destroy();
      }

   }

   @Override
   public void onDestroyView() {
      // Detaching the adapter and clearing the cache stops later lookups from returning views of a
      // destroyed view hierarchy after the view is recreated.
      super.onDestroyView();
      SubsAdapter adapter = this.subsAdapter;
      if (adapter != null) {
         adapter.detach();
      }

      this.clearViewCache();
   }

   @Override
   public void showLoading() {
      // The dialog is built once as non-cancelable. Its cancel listener cancels the equity request
      // only while the fragment still has a context.
      if (this.loadingDialog == null) {
         LoadingDialog dialog = new LoadingDialog();
         this.loadingDialog = dialog;
         if (dialog != null) {
            LoadingDialog cancelableDialog = dialog.cancelable(false);
            if (cancelableDialog != null) {
               cancelableDialog.setOnCancelListener(new LoadingDialog.OnCancelListener() {
                  @Override
                  public void onCancel() {
                     if (SubscriptionNormalFragment.this.getContext() != null) {
                        EquityPresenter<RestoreView> presenter = SubscriptionNormalFragment.this.equityPresenter;
                        if (presenter != null) {
                           presenter.cancelRequest();
                        }
                     }

                  }
               });
            }
         }
      }

      LoadingDialog dialog = this.loadingDialog;
      if (dialog != null) {
         FragmentManager childFragmentManager = this.getChildFragmentManager();
         // The dialog is shown through the child fragment manager on every call, including repeat
         // calls.
         dialog.show(childFragmentManager);
      }

   }

   @Override
   public void hideLoading() {
      LoadingDialog dialog = this.loadingDialog;
      if (dialog != null) {
         // dismissAllowingStateLoss lets the dialog close even after the fragment's state has been
         // saved.
         dialog.dismissAllowingStateLoss();
      }

   }

   @Override
   public void onRestoreFailed() {
      // A failed restore only closes the dialog; no error is shown here.
      LoadingDialog dialog = this.loadingDialog;
      if (dialog != null) {
         dialog.dismissAllowingStateLoss();
      }

   }

   @Override
   public void onRestoreSuccess() {
      LoadingDialog dialog = this.loadingDialog;
      if (dialog != null) {
         dialog.dismissAllowingStateLoss();
      }

      // After the dialog closes, quotas are refreshed and the activity is told about the restore
      // only if it implements PageHost.
      QuotaManager.INSTANCE.refresh();
      FragmentActivity activity = this.getActivity();
      PageHost host = activity instanceof PageHost ? (PageHost)activity : null;
      if (host != null) {
         host.onRestored();
      }

   }

   @Override
   public View findCachedViewById(int id) {
      // The map is created lazily on the first lookup.
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         // Before the view exists the lookup returns null and nothing is cached.
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         // A null result is stored too, but get then returns null again, so a missing id is
         // searched for on every call.
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected int getLayoutId() {
      // Layout inflated for this screen.
      return R.layout.fragment_subscription_normal;
   }

   @Override
   public void clearViewCache() {
      // Only empties the map; the map object itself is kept for reuse.
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   public static final class Factory {
      /**
       * Private so that Companion stays the only Factory.
       */
      private Factory() {
      }

      /**
       * Stores fromPage and then fromSource under the keys that parseArguments reads back.
       */
      public final SubscriptionNormalFragment newInstance(String fromPage, String fromSource) {
         SubscriptionNormalFragment fragment = new SubscriptionNormalFragment();
         Bundle bundle = new Bundle();
         bundle.putString(StringDecoder.decode(""), fromPage);
         bundle.putString(StringDecoder.decode(""), fromSource);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
