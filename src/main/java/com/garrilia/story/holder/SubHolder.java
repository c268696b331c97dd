package com.garrilia.story.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.garrilia.story.adapter.SubsAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.base.util.DensityUtil;
import com.garrilia.story.config.AppInfo;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.text.TextHelper;
import com.shared.util.PackageUtils;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class SubHolder extends RecyclerView.ViewHolder {

    private final SubsAdapter adapter;
    private Context context;
    private LinearLayout contentLayout;
    private LinearLayout rowLayout;
    private LinearLayout infoLayout;
    private LinearLayout priceLayout;
    private LinearLayout detailLayout;
    private ImageView coverImage;
    private TextView titleText;
    private TextView statusText;
    private TextView subtitleText;
    private TextView detailText;
    private TextView extraText;

    private final DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));

    public SubHolder(SubsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        context = view.getContext();
        contentLayout = view.findViewById(R.id.sw);
        rowLayout = view.findViewById(R.id.sg);
        priceLayout = view.findViewById(R.id.sh);
        detailLayout = view.findViewById(R.id.t4);
        infoLayout = view.findViewById(R.id.sc);
        coverImage = view.findViewById(R.id.qy);
        titleText = view.findViewById(R.id.a_1);
        statusText = view.findViewById(R.id.a9x);
        subtitleText = view.findViewById(R.id.a9v);
        detailText = view.findViewById(R.id.a9u);
        extraText = view.findViewById(R.id.a9s);
    }

    public final SubsAdapter getAdapter() {
        return adapter;
    }

    public final void bind(SkuDetails skuDetails, final int position) {
        updateVisibility(skuDetails);
        if (skuDetails != null) {
            TextView titleView = titleText;
            if (titleView != null) {
                TextHelper textHelper = TextHelper.INSTANCE;
                String title = skuDetails.f();
                titleView.setText(textHelper.format(title));
            }

            if (Intrinsics.areEqual(skuDetails.b(), StringDecoder.decode(""))) {
                TextView textView = statusText;
                if (textView != null) {
                    textView.setText(skuDetails.c());
                }
            } else if (Intrinsics.areEqual(skuDetails.a(), StringDecoder.decode(""))) {
                if (shouldShowPrice(skuDetails)) {
                    String string = context.getString(R.string.a2l, skuDetails.h());
                    int start = skuDetails.h().length();
                    int length = string.length();
                    TextView textView = subtitleText;
                    if (textView != null) {
                        TextHelper textHelper = TextHelper.INSTANCE;
                        float textSize = 13.0f;
                        textView.setText(textHelper.highlight(string, start, length, DensityUtil.sp2px(textSize, context)));
                    }
                    TextView textView2 = detailText;
                    if (textView2 != null) {
                        String string2 = context.getString(R.string.a2m, skuDetails.c());
                        textView2.setText(string2);
                    }
                } else {
                    TextView textView = statusText;
                    if (textView != null) {
                        String string = context.getString(R.string.a2n, skuDetails.c());
                        textView.setText(string);
                    }
                }
            } else {
                AppInfo appInfo = AppInfo.INSTANCE;
                if (!appInfo.isPremium() && shouldShowPrice(skuDetails)) {
                    TextView textView = subtitleText;
                    if (textView != null) {
                        textView.setText(skuDetails.h());
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(skuDetails.e());
                    stringBuilder.append(decimalFormat.format(Float.valueOf(((float)skuDetails.i() / 1000000.0f)/ 12)));
                    String stringBuilder2 = stringBuilder.toString();
                    TextView textView2 = detailText;
                    if (textView2 != null) {
                        textView2.setText(context.getString(R.string.a2s, stringBuilder2));
                    }

                    int discount = (int)(((float)skuDetails.i() / skuDetails.d()) * 100);
                    StringBuilder discountBuilder = new StringBuilder();
                    discountBuilder.append(String.valueOf(discount));
                    discountBuilder.append(StringDecoder.decode(""));
                    String stringBuilder3 = discountBuilder.toString();
                    TextView textView3 = extraText;
                    if (textView3 != null) {
                        textView3.setText(context.getString(R.string.a2r, stringBuilder3, skuDetails.c()));
                    }
                } else {
                    TextView textView4 = subtitleText;
                    if (textView4 != null) {
                        textView4.setText(skuDetails.c());
                    }
                    LinearLayout linearLayout = infoLayout;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(8);
                    }
                    LinearLayout linearLayout2 = detailLayout;
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(8);
                    }
                    LinearLayout linearLayout3 = contentLayout;
                    Object layoutParams = linearLayout3 != null ? linearLayout3.getLayoutParams() : null;
                    if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                        layoutParams = null;
                    }
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = 0;
                    }
                    LinearLayout linearLayout4 = contentLayout;
                    if (linearLayout4 != null) {
                        linearLayout4.requestLayout();
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(skuDetails.e());
                    stringBuilder.append(decimalFormat.format(Float.valueOf(((float)skuDetails.d() / 1000000.0f)/ 12)));
                    String stringBuilder2 = stringBuilder.toString();
                    TextView textView = detailText;
                    if (textView != null) {
                        textView.setText(context.getString(R.string.a2n, stringBuilder2));
                    }
                }
            }
        }

        updateSelection(position, adapter.getSelectedPosition());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SubsAdapter subsAdapter = SubHolder.this.getAdapter();
                subsAdapter.onItemClick(it, position);
            }
        });
        adjustLayoutWidths();
    }

    private final boolean shouldShowPrice(SkuDetails skuDetails) {
        if ((skuDetails.i() > 0)) {
            Context context = SubHolder.this.context;
            String packageName = skuDetails.a();
            if (!PackageUtils.isInstalled(context, packageName)) {
                return true;
            }
        }
        return false;
    }

    // Once laid out, narrows a title wider than half the row to 70% and hands the freed width to the price texts.
    private final void adjustLayoutWidths() {

        LinearLayout linearLayout = rowLayout;
        if (linearLayout != null) {
            ViewTreeObserver viewTreeObserver = linearLayout.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewTreeObserver viewTreeObserver4;
                        LinearLayout linearLayout = SubHolder.this.rowLayout;
                        if (linearLayout != null && (viewTreeObserver4 = linearLayout.getViewTreeObserver()) != null) {
                            viewTreeObserver4.removeOnGlobalLayoutListener(this);
                        }

                        boolean enabled = SubsAdapter.COMPANION.isDebugEnabled();
                        if (enabled) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(StringDecoder.decode(""));
                            LinearLayout rowLayout = SubHolder.this.rowLayout;
                            stringBuilder.append(rowLayout != null ? Integer.valueOf(rowLayout.getWidth()) : null);
                            Log.d(SubsAdapter.COMPANION.getTag(), stringBuilder.toString());
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append(StringDecoder.decode(""));
                            LinearLayout priceLayout = SubHolder.this.priceLayout;
                            stringBuilder2.append(priceLayout != null ? Integer.valueOf(priceLayout.getWidth()) : null);
                            Log.d(SubsAdapter.COMPANION.getTag(), stringBuilder2.toString());
                            StringBuilder stringBuilder3 = new StringBuilder();
                            stringBuilder3.append(StringDecoder.decode(""));
                            TextView statusText = SubHolder.this.statusText;
                            stringBuilder3.append(statusText != null ? Integer.valueOf(statusText.getWidth()) : null);
                            Log.d(SubsAdapter.COMPANION.getTag(), stringBuilder3.toString());
                        }

                        TextView textView2 = SubHolder.this.titleText;
                        Integer titleWidth = textView2 != null ? textView2.getWidth() : null;

                        int w1 = titleWidth.intValue();
                        LinearLayout linearLayout2 = SubHolder.this.rowLayout;
                        Integer rowWidth = linearLayout2 != null ? linearLayout2.getWidth() : null;

                        float ratio = (float)w1 / rowWidth.intValue();
                        if (SubsAdapter.COMPANION.isDebugEnabled()) {
                            Log.d(SubsAdapter.COMPANION.getTag(), StringDecoder.decode("") + ratio);
                        }

                        int w2 = 0;
                        if ((double)ratio > 0.5d) {
                            double d = (double)w1 * 0.7d;
                            w2 = (int)((double)w1 - d);
                            TextHelper textHelper = TextHelper.INSTANCE;
                            TextView titleText = SubHolder.this.titleText;
                            textHelper.setWidth(titleText, (int)d);
                        }

                        LinearLayout priceView = SubHolder.this.priceLayout;
                        if (priceView != null && priceView.getVisibility() == 0) {
                            TextHelper textHelper = TextHelper.INSTANCE;
                            LinearLayout priceLayout = SubHolder.this.priceLayout;
                            Integer priceWidth = priceLayout != null ? priceLayout.getWidth() : null;

                            int newWidth = priceWidth.intValue() + w2;
                            TextView subtitleText = SubHolder.this.subtitleText;
                            textHelper.setWidth(subtitleText, newWidth);
                            TextHelper textHelper2 = TextHelper.INSTANCE;
                            TextView detailText = SubHolder.this.detailText;
                            textHelper2.setWidth(detailText, newWidth);
                        }

                        TextView statusText2 = SubHolder.this.statusText;
                        if (statusText2 != null && statusText2.getVisibility() == 0) {
                            TextHelper textHelper = TextHelper.INSTANCE;
                            TextView statusText = SubHolder.this.statusText;
                            int newWidth = (statusText != null ? Integer.valueOf(statusText.getWidth()) : null).intValue() + w2;
                            textHelper.setWidth(SubHolder.this.statusText, newWidth);
                        }

                        TextHelper textHelper = TextHelper.INSTANCE;
                        TextView extraText = SubHolder.this.extraText;
                        TextView textView = SubHolder.this.extraText;
                        Object extraWidth = textView != null ? Integer.valueOf(textView.getWidth()) : null;

                        textHelper.setWidth(extraText, ((Integer)extraWidth).intValue());
                    }
                });
            }
        }

    }


    private final void updateVisibility(final SkuDetails skuDetails) {
        if (skuDetails != null) {
            if (Intrinsics.areEqual(skuDetails.b(), StringDecoder.decode(""))) {
                LinearLayout linearLayout = priceLayout;
                if (linearLayout != null) {
                    linearLayout.setVisibility(8);
                }
                LinearLayout linearLayout2 = infoLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(8);
                }
                LinearLayout linearLayout3 = detailLayout;
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(8);
                }
                TextView textView = statusText;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                LinearLayout linearLayout4 = contentLayout;
                Object layoutParams = linearLayout4 != null ? linearLayout4.getLayoutParams() : null;
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams)layoutParams;
                layoutParams1.topMargin = 0;
                LinearLayout linearLayout5 = rowLayout;
                if (linearLayout5 != null) {
                    linearLayout5.setMinimumHeight((int)DensityUtil.dp2px(64.0f, context));
                }
            } else if (Intrinsics.areEqual(skuDetails.a(), StringDecoder.decode(""))) {
                LinearLayout linearLayout6 = infoLayout;
                if (linearLayout6 != null) {
                    linearLayout6.setVisibility(8);
                }
                LinearLayout linearLayout7 = detailLayout;
                if (linearLayout7 != null) {
                    linearLayout7.setVisibility(View.GONE);
                }
                LinearLayout linearLayout8 = contentLayout;
                Object layoutParams = linearLayout8 != null ? linearLayout8.getLayoutParams() : null;
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams)layoutParams;
                layoutParams2.topMargin = 0;
                LinearLayout linearLayout9 = rowLayout;
                if (linearLayout9 != null) {
                    linearLayout9.setMinimumHeight((int)DensityUtil.dp2px(64.0f, context));
                }
                if (skuDetails.i() > 0) {
                    Context context = SubHolder.this.context;
                    String packageName = skuDetails.a();
                    if (!PackageUtils.isInstalled(context, packageName)) {
                        LinearLayout linearLayout10 = priceLayout;
                        if (linearLayout10 != null) {
                            linearLayout10.setVisibility(View.VISIBLE);
                        }
                        TextView textView2 = statusText;
                        if (textView2 != null) {
                            textView2.setVisibility(8);
                            return;
                        }
                        return;
                    }
                }

                LinearLayout linearLayout11 = priceLayout;
                if (linearLayout11 != null) {
                    linearLayout11.setVisibility(8);
                }
                TextView textView3 = statusText;
                if (textView3 != null) {
                    textView3.setVisibility(View.VISIBLE);
                }
            } else {
                LinearLayout linearLayout12 = priceLayout;
                if (linearLayout12 != null) {
                    linearLayout12.setVisibility(View.VISIBLE);
                }
                TextView textView4 = statusText;
                if (textView4 != null) {
                    textView4.setVisibility(View.GONE);
                }
                if (skuDetails.i() > 0) {
                    Context context2 = SubHolder.this.context;
                    String packageName2 = skuDetails.a();
                    if (!PackageUtils.isInstalled(context2, packageName2)) {
                        LinearLayout linearLayout13 = infoLayout;
                        if (linearLayout13 != null) {
                            linearLayout13.setVisibility(View.VISIBLE);
                        }
                        LinearLayout linearLayout14 = detailLayout;
                        if (linearLayout14 != null) {
                            linearLayout14.setVisibility(View.VISIBLE);
                        }
                        LinearLayout linearLayout15 = contentLayout;
                        Object layoutParams = linearLayout15 != null ? linearLayout15.getLayoutParams() : null;
                        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams)layoutParams;
                        float f = 13.0f;
                        layoutParams3.topMargin = (int)DensityUtil.dp2px(f, context);
                        LinearLayout linearLayout16 = rowLayout;
                        if (linearLayout16 != null) {
                            linearLayout16.setMinimumHeight((int)DensityUtil.dp2px(80.0f, context));
                            return;
                        }
                        return;
                    }
                }

                LinearLayout linearLayout17 = infoLayout;
                if (linearLayout17 != null) {
                    linearLayout17.setVisibility(View.GONE);
                }
                LinearLayout linearLayout18 = detailLayout;
                if (linearLayout18 != null) {
                    linearLayout18.setVisibility(View.GONE);
                }
                LinearLayout linearLayout19 = contentLayout;
                Object layoutParams = linearLayout19 != null ? linearLayout19.getLayoutParams() : null;
                FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams)layoutParams;
                layoutParams4.topMargin = 0;
                LinearLayout linearLayout20 = rowLayout;
                if (linearLayout20 != null) {
                    linearLayout20.setMinimumHeight((int)DensityUtil.dp2px(64.0f, context));
                }
            }
        }
    }

    public final void updateSelection(int position, int selected) {
        LinearLayout linearLayout = contentLayout;
        if (linearLayout != null) {
            linearLayout.setSelected(false);
        }
        ImageView imageView = coverImage;
        if (imageView != null) {
            imageView.setSelected(false);
        }
        LinearLayout linearLayout2 = infoLayout;
        if (linearLayout2 != null) {
            linearLayout2.setSelected(false);
        }
        TextView textView = titleText;
        if (textView != null) {
            textView.setSelected(false);
        }
        TextView textView2 = statusText;
        if (textView2 != null) {
            textView2.setSelected(false);
        }
        TextView textView3 = subtitleText;
        if (textView3 != null) {
            textView3.setSelected(false);
        }
        TextView textView4 = detailText;
        if (textView4 != null) {
            textView4.setSelected(false);
        }
        TextView textView5 = extraText;
        if (textView5 != null) {
            textView5.setSelected(false);
        }

        if (position == selected) {
            LinearLayout linearLayout3 = contentLayout;
            if (linearLayout3 != null) {
                linearLayout3.setSelected(true);
            }
            ImageView imageView2 = coverImage;
            if (imageView2 != null) {
                imageView2.setSelected(true);
            }
            LinearLayout linearLayout4 = infoLayout;
            if (linearLayout4 != null) {
                linearLayout4.setSelected(true);
            }
            TextView textView6 = titleText;
            if (textView6 != null) {
                textView6.setSelected(true);
            }
            TextView textView7 = statusText;
            if (textView7 != null) {
                textView7.setSelected(true);
            }
            TextView textView8 = subtitleText;
            if (textView8 != null) {
                textView8.setSelected(true);
            }
            TextView textView9 = detailText;
            if (textView9 != null) {
                textView9.setSelected(true);
            }
            TextView textView10 = extraText;
            if (textView10 != null) {
                textView10.setSelected(true);
            }
        }
    }

}
