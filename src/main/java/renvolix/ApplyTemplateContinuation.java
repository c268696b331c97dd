/*
 * Runs one of three short coroutine bodies, picked by the constructor that built the instance, to
 * finish UI work once a result is ready. Variant 0 gives a StoryTemplate to the loader's
 * TemplateEditView, or shows an error toast when the template is null. Variants 1 and 2 pass an
 * ArrayList to the presenter's AdsController view through onPurchases. Variant 1 also shows a
 * toast when its flag is false, and variant 2 acts only under a flag and BooleanHolder condition.
 * create copies the instance for a new continuation, and invoke creates a copy and then runs it.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ApplyTemplateContinuation extends AbstractSuspendLambda implements Function2 {
    /**
     * Set only by the constructor: 0 for the template case, 1 and 2 for the two
     * SubscriptionReCheckPresenter cases. The three Object fields mean different things in each
     * variant, so every branch must cast them to exactly what that constructor stored.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean flag;

    public ApplyTemplateContinuation(StoryTemplate storyTemplate, StoryTemplateLoader storyTemplateLoader, Story story, boolean z, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.primary = storyTemplate;
        this.secondary = storyTemplateLoader;
        this.tertiary = story;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Rebuilds a copy of the same variant bound to the new continuation, feeding the stored
        // fields back through the matching constructor in that constructor's own argument order;
        // the first argument is ignored.
        switch (this.variant) {
            case 0:
                return new ApplyTemplateContinuation((StoryTemplate) this.primary, (StoryTemplateLoader) this.secondary, (Story) this.tertiary, this.flag, continuation);
            case 1:
                return new ApplyTemplateContinuation((SubscriptionReCheckPresenter) this.primary, (ArrayList) this.secondary, this.flag, (Context) this.tertiary, continuation);
            default:
                return new ApplyTemplateContinuation(this.flag, (BooleanHolder) this.primary, (SubscriptionReCheckPresenter) this.secondary, (ArrayList) this.tertiary, continuation);
        }
    }

    @Override // renvolix.Function22
    public final Object invoke(Object obj, Object obj2) {
        // Each branch makes a fresh copy through create and runs its body at once with Unit as the
        // resumed value. Variant 0 returns whatever invokeSuspend returns, which can be null,
        // while variants 1 and 2 always return Unit.
        switch (this.variant) {
            case 0:
                return ((ApplyTemplateContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                ApplyTemplateContinuation applyTemplateContinuation = (ApplyTemplateContinuation) create(coroutineContextOwner, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                applyTemplateContinuation.invokeSuspend(unit);
                return unit;
            default:
                kotlinx.coroutines.CoroutineScope coroutineContextOwner2 = (kotlinx.coroutines.CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                ApplyTemplateContinuation applyTemplateContinuation2 = (ApplyTemplateContinuation) create(coroutineContextOwner2, continuation2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                applyTemplateContinuation2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        boolean z = this.flag;
        switch (i) {
            case 0:
                // throwOnFailure rethrows when obj holds a failed result, so no branch runs its
                // side effects after a failure.
                kotlin.ResultKt.throwOnFailure(obj);
                StoryTemplate storyTemplate = (StoryTemplate) primary;
                // A null template only shows the error toast and finishes with Unit; the view is
                // never touched.
                if (storyTemplate == null) {
                    BaseApplication application = BaseApplication.instance;
                    ToastUtils.show(AppContext.get(), R.string.error_tip_message, 0);
                } else {
                    TemplateEditView templateView = (TemplateEditView) ((StoryTemplateLoader) secondary).getView();
                    if (templateView != null) {
                        templateView.applyTemplate(storyTemplate, (Story) tertiary, z);
                        return unit;
                    }
                    // With no attached view nothing is applied, and null is returned instead of
                    // Unit.
                    return null;
                }
                return unit;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                AdsController listener = (AdsController) ((SubscriptionReCheckPresenter) primary).getView();
                if (listener != null) {
                    listener.onPurchases((ArrayList) secondary, true);
                }
                // The view, when present, gets the list with true either way; the reset-success
                // toast appears only when the flag is false, using the stored Context.
                if (!z) {
                    ToastUtils.show((Context) tertiary, R.string.toast_billing_reset_success);
                    return unit;
                }
                return unit;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // Needs the flag true and the holder's value false, or nothing happens; a missing
                // view also skips the callback, and Unit is returned in every case.
                if (z && !((BooleanHolder) primary).value) {
                    AdsController listener2 = (AdsController) ((SubscriptionReCheckPresenter) secondary).getView();
                    if (listener2 != null) {
                        listener2.onPurchases((ArrayList) tertiary, true);
                    }
                    return unit;
                }
                return unit;
        }
    }

    /**
     * Variant 1: primary holds the presenter, secondary the list, tertiary the Context used for
     * the toast.
     */
    public ApplyTemplateContinuation(SubscriptionReCheckPresenter providerHolder2, ArrayList arrayList, boolean z, Context context, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.primary = providerHolder2;
        this.secondary = arrayList;
        this.flag = z;
        this.tertiary = context;
    }

    /**
     * Variant 2: primary holds the BooleanHolder, secondary the presenter, tertiary the list.
     */
    public ApplyTemplateContinuation(boolean z, BooleanHolder booleanHolder, SubscriptionReCheckPresenter providerHolder2, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.variant = 2;
        this.flag = z;
        this.primary = booleanHolder;
        this.secondary = providerHolder2;
        this.tertiary = arrayList;
    }
}
