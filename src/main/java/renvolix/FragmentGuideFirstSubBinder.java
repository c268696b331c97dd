/*
 * Kotlin function reference that binds an inflated root view to FragmentGuideFirstSubBinding by
 * looking up each required child by id. The lookups run in a fixed order inside a labeled block.
 * The first missing child breaks out with its id still held, and a null-pointer error naming that
 * id's resource is raised. When every child is found, the root, cast to ConstraintLayout, and the
 * found children go to the binding constructor.
 */
package renvolix;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.FragmentGuideFirstSubBinding;
import com.garrilia.story.widget.LifecycleLottieView;
import com.youth.banner.Banner;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Binds a view to {@link FragmentGuideFirstSubBinding}, failing when a required child view is missing. */
public final class FragmentGuideFirstSubBinder extends FunctionReferenceImpl implements ParamFunction
{
    /**
     * Shared instance whose arguments are the metadata a Kotlin function reference carries: arity
     * 1, the owning class, the method name bind and its JVM descriptor.
     */
    public static final FragmentGuideFirstSubBinder INSTANCE = new FragmentGuideFirstSubBinder( 1,
            FragmentGuideFirstSubBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentGuideFirstSubBinding;", 0 );


    public FragmentGuideFirstSubBinder( int arity, Class owner, String name, String signature, int flags )
    {
        super( arity, owner, name, signature, flags );
    }


    @Override
    public final Object invoke( Object p0 )
    {
        // p0 must be a View, and for the final constructor call the root must itself be a
        // ConstraintLayout, or the casts fail with ClassCastException.
        View view = ( View )p0;
        int id;
        // id is set before each lookup, so after a break it names exactly the child that was
        // missing.
        missingId:
        {
            id = R.id.banner_iap;
            // findChildViewById returns null when no child of the root has the id, and each check
            // tests for that.
            Banner bannerIap = ( Banner )ViewBindings.findChildViewById( view, id );
            if ( bannerIap == null )
            {
                break missingId;
            }
            id = R.id.btn_goon;
            TextView btnGoon = ( TextView )ViewBindings.findChildViewById( view, id );
            if ( btnGoon == null )
            {
                break missingId;
            }
            id = R.id.cl_guide_sub;
            // This child is required but not kept: it is only checked for presence and is not
            // passed to the binding.
            if ( ( ConstraintLayout )ViewBindings.findChildViewById( view, id ) == null )
            {
                break missingId;
            }
            id = R.id.iv_cancel;
            ImageView ivCancel = ( ImageView )ViewBindings.findChildViewById( view, id );
            if ( ivCancel == null )
            {
                break missingId;
            }
            id = R.id.iv_ic;
            ImageView ivIc = ( ImageView )ViewBindings.findChildViewById( view, id );
            if ( ivIc == null )
            {
                break missingId;
            }
            id = R.id.ll_guide_privacy;
            // Like cl_guide_sub, ll_guide_privacy and ll_stub only have to exist and are not
            // stored.
            if ( ( LinearLayout )ViewBindings.findChildViewById( view, id ) == null )
            {
                break missingId;
            }
            id = R.id.ll_stub;
            if ( ( LinearLayout )ViewBindings.findChildViewById( view, id ) == null )
            {
                break missingId;
            }
            id = R.id.lottie_sub;
            LifecycleLottieView lottieSub = ( LifecycleLottieView )ViewBindings.findChildViewById( view, id );
            if ( lottieSub == null )
            {
                break missingId;
            }
            id = R.id.rlv_sub_guide;
            RecyclerView rlvSubGuide = ( RecyclerView )ViewBindings.findChildViewById( view, id );
            if ( rlvSubGuide == null )
            {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ( NestedScrollView )ViewBindings.findChildViewById( view, id );
            if ( scrollView == null )
            {
                break missingId;
            }
            id = R.id.tv_des;
            TextView tvDes = ( TextView )ViewBindings.findChildViewById( view, id );
            if ( tvDes == null )
            {
                break missingId;
            }
            id = R.id.tv_guide_price_desc;
            TextView tvGuidePriceDesc = ( TextView )ViewBindings.findChildViewById( view, id );
            if ( tvGuidePriceDesc == null )
            {
                break missingId;
            }
            id = R.id.tv_guide_privacy;
            TextView tvGuidePrivacy = ( TextView )ViewBindings.findChildViewById( view, id );
            if ( tvGuidePrivacy == null )
            {
                break missingId;
            }
            id = R.id.tv_guide_terms;
            TextView tvGuideTerms = ( TextView )ViewBindings.findChildViewById( view, id );
            if ( tvGuideTerms == null )
            {
                break missingId;
            }
            id = R.id.tv_restore;
            TextView tvRestore = ( TextView )ViewBindings.findChildViewById( view, id );
            if ( tvRestore == null )
            {
                break missingId;
            }
            id = R.id.tv_sub_desc;
            TextView tvSubDesc = ( TextView )ViewBindings.findChildViewById( view, id );
            if ( tvSubDesc == null )
            {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ( TextView )ViewBindings.findChildViewById( view, id );
            if ( tvTitle == null )
            {
                break missingId;
            }
            id = R.id.view_stub;
            ViewStub viewStub = ( ViewStub )ViewBindings.findChildViewById( view, id );
            if ( viewStub == null )
            {
                break missingId;
            }
            // The argument order must match the binding constructor, and the three views checked
            // only for presence are left out.
            return new FragmentGuideFirstSubBinding( ( ConstraintLayout )view, bannerIap, btnGoon, ivCancel, ivIc,
                    lottieSub, rlvSubGuide, scrollView, tvDes, tvGuidePriceDesc, tvGuidePrivacy, tvGuideTerms,
                    tvRestore, tvSubDesc, tvTitle, viewStub );
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        ErrorUtils.throwNullPointer( "Missing required view with ID: ".concat( view.getResources().getResourceName( id ) ) );
        // This line is reached only if throwNullPointer returns, and the null satisfies the
        // compiler.
        return null;
    }
}
