package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.garrilia.story.android.R;
import renvolix.MessageEvent;
import renvolix.AdjustTracker;
import com.garrilia.story.billing.BillingController;
import com.garrilia.story.billing.view.PurchaseView;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.android.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.garrilia.story.widget.ExceptionLayout;
import renvolix.LoadState;
import renvolix.ZeroArgFunction;

public final class ShareFriendSuccessDialog extends DialogFragment implements DialogInterface.OnKeyListener, PurchaseView {
   public static final ShareFriendSuccessDialog.Companion Companion = new ShareFriendSuccessDialog.Companion((DefaultConstructorMarker)null);
   private HashMap _$_findViewCache;
   private Function0<Unit> onBackPressed;
   private Function0<Unit> onBuyClick;
   private Function0<Unit> onDestroyCallback;
   private Function0<Unit> onLaterClick;
   private Function0<Unit> onReady;
   private BillingController<PurchaseView> presenter;
   private SkuDetails selectedProduct;

   public static final Function0 access$getOnLaterClick$p(ShareFriendSuccessDialog dialog) {
      return dialog.onLaterClick;
   }

   public static final Function0 access$getOnBuyClick$p(ShareFriendSuccessDialog dialog) {
      return dialog.onBuyClick;
   }

   public static final SkuDetails getSelectedProduct$p(ShareFriendSuccessDialog dialog) {
      return dialog.selectedProduct;
   }

   public static final BillingController access$getPresenter$p(ShareFriendSuccessDialog dialog) {
      return dialog.presenter;
   }

   @Override
   public Context getHostContext() {
      return PurchaseView.DefaultImpls.getHostContext(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Context context = this.getContext();
      if(context != null) {
         this.presenter = new BillingController<PurchaseView>(context);
         BillingController controller = this.presenter;
         if(controller != null) {
            controller.attachView(this);
         }
      }

   }

   public final ShareFriendSuccessDialog setOnReady(Function0<Unit> callback) {
      ShareFriendSuccessDialog dialog = this;
      dialog.onReady = callback;
      return dialog;
   }

   public final ShareFriendSuccessDialog setOnDestroyCallback(Function0<Unit> callback) {
      ShareFriendSuccessDialog dialog = this;
      dialog.onDestroyCallback = callback;
      return dialog;
   }

   public final ShareFriendSuccessDialog setOnBackPressed(Function0<Unit> callback) {
      ShareFriendSuccessDialog dialog = this;
      dialog.onBackPressed = callback;
      return dialog;
   }

   public final ShareFriendSuccessDialog setOnBuyClick(Function0<Unit> callback) {
      ShareFriendSuccessDialog dialog = this;
      dialog.onBuyClick = callback;
      return dialog;
   }

   public final ShareFriendSuccessDialog setOnLaterClick(Function0<Unit> callback) {
      ShareFriendSuccessDialog dialog = this;
      dialog.onLaterClick = callback;
      return dialog;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         dialog.setOnKeyListener(this);
      }

      dialog = this.getDialog();
      Window window;
      if(dialog != null) {
         window = dialog.getWindow();
      } else {
         window = null;
      }

      if(window == null) {
         this.dismissAllowingStateLoss();
      } else {
         window.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.cj)));
         WindowManager.LayoutParams attributes = window.getAttributes();
         // bottom gravity, full width and height
         attributes.gravity = Gravity.BOTTOM;
         attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
         attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
         window.setAttributes(attributes);
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.g4, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Function0 callback = this.onReady;
      if(callback != null) {
         callback.invoke();
      }

      Context context = view.getContext();
      this.initViews(context);
   }

   private final void initViews(Context context) {
      ((ExceptionLayout)this.findView(R.id.exception_layout)).setLayoutState(LoadState.LOADING);
      ((TextView)this.findView(R.id.tv_later)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Function0 callback = ShareFriendSuccessDialog.access$getOnLaterClick$p(ShareFriendSuccessDialog.this);
            if(callback != null) {
               callback.invoke();
            }

            ShareFriendSuccessDialog.this.dismissAllowingStateLoss();
         }
      });
      ((LinearLayout)this.findView(R.id.ll_pro_buy_btn)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Function0 callback = ShareFriendSuccessDialog.access$getOnBuyClick$p(ShareFriendSuccessDialog.this);
            if(callback != null) {
               callback.invoke();
            }

            SkuDetails product = ShareFriendSuccessDialog.getSelectedProduct$p(ShareFriendSuccessDialog.this);
            if(product != null) {
               FragmentActivity activity = ShareFriendSuccessDialog.this.getActivity();
               if(activity != null) {
                  BillingController controller = ShareFriendSuccessDialog.access$getPresenter$p(ShareFriendSuccessDialog.this);
                  if(controller != null) {
                     controller.purchase(activity, product);
                  }
               }
            }

         }
      });
      BillingController controller = this.presenter;
      if(controller != null) {
         controller.loadProducts();
      }

      ((ExceptionLayout)this.findView(R.id.exception_layout)).setReloadOnclickListener(new ZeroArgFunction<Unit>() {
         public final void reloadData() {
            ((ExceptionLayout)ShareFriendSuccessDialog.this.findView(R.id.exception_layout)).setLayoutState(LoadState.LOADING);
            BillingController controller = ShareFriendSuccessDialog.access$getPresenter$p(ShareFriendSuccessDialog.this);
            if(controller != null) {
               controller.loadProducts();
            }

         }

         @Override
         public Unit invoke() {
            this.reloadData();
            return Unit.INSTANCE;
         }
      });
   }

   @Override
   public void show(FragmentManager manager, String tag) {
      if(!this.isAdded()) {
         try {
            super.show(manager, tag);
         } catch (IllegalStateException e) {
            if(!manager.isDestroyed()) {
               this.addFragment(manager, tag);
            }
         }
      }

   }

   public final void showDialog(FragmentManager manager) {
      this.show(manager, ShareFriendSuccessDialog.class.getName());
   }

   private final void addFragment(FragmentManager manager, String tag) {
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.add(this, tag);
      transaction.commitAllowingStateLoss();
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if(keyCode != KeyEvent.KEYCODE_BACK) {
         return false;
      } else {
         Function0 callback = this.onBackPressed;
         if(callback != null) {
            callback.invoke();
         }

         this.dismissAllowingStateLoss();
         return true;
      }
   }

   @Override
   public void onProductsLoaded(List<? extends SkuDetails> products) {
      if(products == null || products.isEmpty()) {
         ((ExceptionLayout)this.findView(R.id.exception_layout)).setLayoutState(LoadState.ERROR);
      } else {
         ((ExceptionLayout)this.findView(R.id.exception_layout)).setLayoutState(LoadState.DATA);
         TextView priceView = (TextView)this.findView(R.id.tv_price);
         priceView.setVisibility(View.VISIBLE);
         LinearLayout buyButton = (LinearLayout)this.findView(R.id.ll_pro_buy_btn);
         buyButton.setVisibility(View.VISIBLE);
         LottieAnimationView lottieView = (LottieAnimationView)this.findView(R.id.lottie_view);
         lottieView.setVisibility(View.VISIBLE);
         ((LottieAnimationView)this.findView(R.id.lottie_view)).playAnimation();
         this.selectedProduct = products.get(0);
         SkuDetails product = this.selectedProduct;
         if(product != null) {
            String text = this.getString(R.string.a09, product.getIntroductoryPriceAmountMicros() > 0L ? product.getIntroductoryPrice() : product.getPrice(), product.getPrice());
            CharSequence sequence = text;
            String highlighted = product.getPrice();
            int start = StringsKt.indexOf(sequence, highlighted, 0, false);
            int end = product.getPrice().length() + start;
            SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
            builder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.cl)), start, end, 17);
            TextView priceText = (TextView)this.findView(R.id.tv_price);
            priceText.setText(builder);
         }
      }

   }

   @Override
   public void onPurchaseRecorded(SkuDetails product, String skuType, String from, String extra, int responseCode, Purchase purchase) {
      String purchaseId = null;
      if(responseCode == 0) {
         if(purchase != null) {
            purchaseId = purchase.getOrderId();
         } else {
            purchaseId = null;
         }
      }

      EventLogger.logFullEvent(StringDecoder.decode(""), null, null, from, null, null, String.valueOf(responseCode), null, purchaseId, StringDecoder.decode(Objects.equals(skuType, StringDecoder.decode("")) ? "" : ""), null, null, null, null, null);
      String eventName = StringDecoder.decode(Objects.equals(StringDecoder.decode(""), skuType) ? "" : "");
      double price = product.getPriceAmountMicros() / 1000000.0;
      String currencyCode = product.getPriceCurrencyCode();
      AdjustTracker.trackRevenueEvent(eventName, price, currencyCode);
   }

   @Override
   public void onPurchaseHistory(String skuType, List<? extends Purchase> purchases) {
      if(purchases != null && !purchases.isEmpty()) {
         EventBus.getDefault().post(new MessageEvent("", 4));
         if(this.isAdded()) {
            this.dismissAllowingStateLoss();
         }
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      Function0 callback = this.onDestroyCallback;
      if(callback != null) {
         callback.invoke();
      }

      BillingController controller = this.presenter;
      if(controller != null) {
         controller.release();
      }

      this.clearViewCache();
   }

   public View findView(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public void clearViewCache() {
      HashMap cache = this._$_findViewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   public ShareFriendSuccessDialog() {
   }

   public ShareFriendSuccessDialog(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final ShareFriendSuccessDialog create() {
         return new ShareFriendSuccessDialog();
      }
   }
}
