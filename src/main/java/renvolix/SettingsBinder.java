/*
 * Turns an inflated settings layout into an ActivitySettingsBinding. It does so through a Kotlin
 * function-reference object of arity 1 that describes the binding class's bind(View) method.
 * invoke looks up each required child ID in a fixed order and stops at the first one that is
 * absent. It then reports that ID's resource name through ThrowHelper.throwNullPointer. When every
 * lookup succeeds, it casts the root to LinearLayout and passes the found views to the binding's
 * constructor. INSTANCE is the single shared reference that callers pass around.
 */
package renvolix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivitySettingsBinding;
import com.garrilia.story.widget.CircularImageView;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsBinder extends FunctionReferenceImpl implements ParamFunction {

    /**
     * The owner class, name and JVM signature are what the Kotlin runtime uses to describe and
     * compare this reference. They must stay in step with the real bind(View) method of
     * ActivitySettingsBinding.
     */
    public static final SettingsBinder INSTANCE = new SettingsBinder(1,
            ActivitySettingsBinding.class,
            "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/ActivitySettingsBinding;",
            0);

    /**
     * Passes everything straight to FunctionReferenceImpl and keeps no state of its own.
     */
    public SettingsBinder(int arity, Class ownerType, String name, String signature, int flags) {
        super(arity, ownerType, name, signature, flags);
    }


    // Binds every required child view; the first missing ID is reported.
    @Override
    public Object invoke(Object p1) {
        // p1 must be a View; anything else fails with ClassCastException before any lookup.
        View view = (View) p1;
        // id is reassigned just before each lookup, so when a lookup returns null, id still holds
        // the ID that failed. The message built at the end depends on this order: assign first,
        // then look up.
        int id = R.id.img_arrow_creator;
        // ViewBindings.findChildViewById searches only the root's descendants: the root itself is
        // never matched, and a root that is not a ViewGroup yields null. Each call walks the tree
        // again, so the cost grows with both the number of IDs and the size of the layout.
        ImageView imgArrowCreator = ViewBindings.findChildViewById(view, id);
        // Each nested check only continues when its view exists. If several views are missing,
        // only the first in this order is reported. For example, with both img_arrow_ins and
        // tv_version absent, the message names img_arrow_ins.
        if (imgArrowCreator != null) {
            id = R.id.img_arrow_evaluate;
            ImageView imgArrowEvaluate = ViewBindings.findChildViewById(view, id);
            if (imgArrowEvaluate != null) {
                id = R.id.img_arrow_facebook;
                ImageView imgArrowFacebook = ViewBindings.findChildViewById(view, id);
                if (imgArrowFacebook != null) {
                    id = R.id.img_arrow_feedback;
                    ImageView imgArrowFeedback = ViewBindings.findChildViewById(view, id);
                    if (imgArrowFeedback != null) {
                        id = R.id.img_arrow_ins;
                        ImageView imgArrowIns = ViewBindings.findChildViewById(view, id);
                        if (imgArrowIns != null) {
                            id = R.id.img_arrow_invite;
                            ImageView imgArrowInvite = ViewBindings.findChildViewById(view, id);
                            if (imgArrowInvite != null) {
                                id = R.id.img_arrow_purchase;
                                ImageView imgArrowPurchase = ViewBindings.findChildViewById(view, id);
                                if (imgArrowPurchase != null) {
                                    id = R.id.img_arrow_restore;
                                    ImageView imgArrowRestore = ViewBindings.findChildViewById(view, id);
                                    if (imgArrowRestore != null) {
                                        id = R.id.img_arrow_setting_privacy;
                                        ImageView imgArrowSettingPrivacy = ViewBindings.findChildViewById(view, id);
                                        if (imgArrowSettingPrivacy != null) {
                                            id = R.id.img_arrow_setting_update;
                                            ImageView imgArrowSettingUpdate = ViewBindings.findChildViewById(view, id);
                                            if (imgArrowSettingUpdate != null) {
                                                id = R.id.img_arrow_terms_service;
                                                ImageView imgArrowTermsService = ViewBindings.findChildViewById(view, id);
                                                if (imgArrowTermsService != null) {
                                                    id = R.id.img_arrow_tiktok;
                                                    ImageView imgArrowTiktok = ViewBindings.findChildViewById(view, id);
                                                    if (imgArrowTiktok != null) {
                                                        id = R.id.img_arrow_user;
                                                        ImageView imgArrowUser = ViewBindings.findChildViewById(view, id);
                                                        if (imgArrowUser != null) {
                                                            id = R.id.iv_back;
                                                            // The lookup is generic, so the declared type comes
                                                            // from the variable. A view with this ID that is not
                                                            // an ImageView fails with ClassCastException, not
                                                            // with the missing-view message.
                                                            ImageView ivBack = ViewBindings.findChildViewById(view, id);
                                                            if (ivBack != null) {
                                                                id = R.id.iv_head;
                                                                // The same rule holds for the custom
                                                                // CircularImageView: the view under iv_head must be
                                                                // that class or a subclass.
                                                                CircularImageView ivHead = ViewBindings.findChildViewById(view, id);
                                                                if (ivHead != null) {
                                                                    id = R.id.iv_logo;
                                                                    ImageView ivLogo = ViewBindings.findChildViewById(view, id);
                                                                    if (ivLogo != null) {
                                                                        id = R.id.iv_pro;
                                                                        ImageView ivPro = ViewBindings.findChildViewById(view, id);
                                                                        if (ivPro != null) {
                                                                            id = R.id.layout_top_not_vip;
                                                                            // Both the VIP and non-VIP top layouts must exist at
                                                                            // once, and each must be a ConstraintLayout.
                                                                            ConstraintLayout layoutTopNotVip = ViewBindings.findChildViewById(view, id);
                                                                            if (layoutTopNotVip != null) {
                                                                                id = R.id.layout_top_vip;
                                                                                ConstraintLayout layoutTopVip = ViewBindings.findChildViewById(view, id);
                                                                                if (layoutTopVip != null) {
                                                                                    id = R.id.layout_user_info;
                                                                                    RelativeLayout layoutUserInfo = ViewBindings.findChildViewById(view, id);
                                                                                    if (layoutUserInfo != null) {
                                                                                        id = R.id.line;
                                                                                        // Declared as plain View, so any view type with this
                                                                                        // ID is accepted.
                                                                                        View line = ViewBindings.findChildViewById(view, id);
                                                                                        if (line != null) {
                                                                                            id = R.id.rl_export_1080p;
                                                                                            // From here the rows are expected as RelativeLayout;
                                                                                            // a row built from another layout class would fail
                                                                                            // the cast.
                                                                                            RelativeLayout rlExport1080p = ViewBindings.findChildViewById(view, id);
                                                                                            if (rlExport1080p != null) {
                                                                                                id = R.id.rl_facebook;
                                                                                                RelativeLayout rlFacebook = ViewBindings.findChildViewById(view, id);
                                                                                                if (rlFacebook != null) {
                                                                                                    id = R.id.rl_ins;
                                                                                                    RelativeLayout rlIns = ViewBindings.findChildViewById(view, id);
                                                                                                    if (rlIns != null) {
                                                                                                        id = R.id.rl_inviter;
                                                                                                        RelativeLayout rlInviter = ViewBindings.findChildViewById(view, id);
                                                                                                        if (rlInviter != null) {
                                                                                                            id = R.id.rl_setting_cache;
                                                                                                            RelativeLayout rlSettingCache = ViewBindings.findChildViewById(view, id);
                                                                                                            if (rlSettingCache != null) {
                                                                                                                id = R.id.rl_setting_creator;
                                                                                                                RelativeLayout rlSettingCreator = ViewBindings.findChildViewById(view, id);
                                                                                                                if (rlSettingCreator != null) {
                                                                                                                    id = R.id.rl_setting_evaluate;
                                                                                                                    RelativeLayout rlSettingEvaluate = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (rlSettingEvaluate != null) {
                                                                                                                        id = R.id.rl_setting_feedback;
                                                                                                                        RelativeLayout rlSettingFeedback = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (rlSettingFeedback != null) {
                                                                                                                            id = R.id.rl_setting_privacy;
                                                                                                                            RelativeLayout rlSettingPrivacy = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (rlSettingPrivacy != null) {
                                                                                                                                id = R.id.rl_setting_purchase;
                                                                                                                                RelativeLayout rlSettingPurchase = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (rlSettingPurchase != null) {
                                                                                                                                    id = R.id.rl_setting_restore;
                                                                                                                                    RelativeLayout rlSettingRestore = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (rlSettingRestore != null) {
                                                                                                                                        id = R.id.rl_setting_tiktok;
                                                                                                                                        RelativeLayout rlSettingTiktok = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (rlSettingTiktok != null) {
                                                                                                                                            id = R.id.rl_setting_update;
                                                                                                                                            RelativeLayout rlSettingUpdate = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (rlSettingUpdate != null) {
                                                                                                                                                id = R.id.rl_setting_use;
                                                                                                                                                RelativeLayout rlSettingUse = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (rlSettingUse != null) {
                                                                                                                                                    id = R.id.rl_water_mark;
                                                                                                                                                    RelativeLayout rlWaterMark = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (rlWaterMark != null) {
                                                                                                                                                        id = R.id.tv_advance_user;
                                                                                                                                                        // The text rows are expected as TextView; subclasses
                                                                                                                                                        // of TextView also pass.
                                                                                                                                                        TextView tvAdvanceUser = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (tvAdvanceUser != null) {
                                                                                                                                                            id = R.id.tv_cache_size;
                                                                                                                                                            TextView tvCacheSize = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (tvCacheSize != null) {
                                                                                                                                                                id = R.id.tv_feature1;
                                                                                                                                                                TextView tvFeature1 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (tvFeature1 != null) {
                                                                                                                                                                    id = R.id.tv_feature2;
                                                                                                                                                                    TextView tvFeature2 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (tvFeature2 != null) {
                                                                                                                                                                        id = R.id.tv_feature3;
                                                                                                                                                                        TextView tvFeature3 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (tvFeature3 != null) {
                                                                                                                                                                            id = R.id.tv_features_title;
                                                                                                                                                                            TextView tvFeaturesTitle = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (tvFeaturesTitle != null) {
                                                                                                                                                                                id = R.id.tv_open_vip;
                                                                                                                                                                                TextView tvOpenVip = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (tvOpenVip != null) {
                                                                                                                                                                                    id = R.id.tv_sign_in_out;
                                                                                                                                                                                    TextView tvSignInOut = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (tvSignInOut != null) {
                                                                                                                                                                                        id = R.id.tv_use_name;
                                                                                                                                                                                        TextView tvUseName = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (tvUseName != null) {
                                                                                                                                                                                            id = R.id.tv_version;
                                                                                                                                                                                            // This is the last lookup; only when it succeeds is
                                                                                                                                                                                            // the binding built.
                                                                                                                                                                                            TextView tvVersion = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (tvVersion != null) {
                                                                                                                                                                                                // The root is cast to LinearLayout only here, after
                                                                                                                                                                                                // every lookup has passed, so a root of another type
                                                                                                                                                                                                // fails last with ClassCastException. Arguments are
                                                                                                                                                                                                // matched to the constructor by position. Swapping
                                                                                                                                                                                                // two of the same type still compiles but points the
                                                                                                                                                                                                // binding's fields at the wrong views.
                                                                                                                                                                                                return new ActivitySettingsBinding((LinearLayout) view, imgArrowCreator, imgArrowEvaluate, imgArrowFacebook, imgArrowFeedback, imgArrowIns, imgArrowInvite, imgArrowRestore, imgArrowSettingPrivacy, imgArrowSettingUpdate, imgArrowTermsService, imgArrowTiktok, imgArrowUser, ivBack, ivHead, layoutTopNotVip, layoutTopVip, layoutUserInfo, line, rlExport1080p, rlFacebook, rlIns, rlInviter, rlSettingCache, rlSettingCreator, rlSettingEvaluate, rlSettingFeedback, rlSettingPrivacy, rlSettingPurchase, rlSettingRestore, rlSettingTiktok, rlSettingUpdate, rlSettingUse, rlWaterMark, tvAdvanceUser, tvCacheSize, tvOpenVip, tvSignInOut, tvUseName, tvVersion);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. id then names the missing view, and
        // getResourceName turns it into its package:type/entry form for the message.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Runs only if the helper returns without throwing; callers then get null instead of a
        // binding.
        return null;
    }
}
