/*
 * Implements a Kotlin coroutine body as a SuspendLambda, and the variant field chooses which of
 * two jobs it runs. create makes a fresh copy that stores its first argument in variantPayload.
 * invoke calls create and then runs invokeSuspend on that copy with Unit, and invokeSuspend reads
 * the payload back. Variant 0 treats the payload as a String message. The other variant treats it
 * as a CoroutineScope and writes three share-target lists into static fields of DownloadQuery.
 * Neither body suspends, so each call finishes in one pass.
 */
package renvolix;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

// Variant 0 logs a failed remote config fetch; any other variant collects the apps that accept shared text, video and audio.
public final class ShareTargetLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create: a String for variant 0 and a CoroutineScope otherwise; invokeSuspend casts it
     * to the matching type, so a wrong argument type fails with ClassCastException.
     */
    public Object variantPayload;

    public final int variant;

    /**
     * arity goes to SuspendLambda; create always passes 2, which matches the two-argument
     * Function2.
     */
    public ShareTargetLoader(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call returns a new instance, so the payload is never kept on the receiver. Any
        // non-zero variant maps to 1; for example, variant 5 yields a copy with variant 1.
        switch (this.variant) {
            case 0:
                ShareTargetLoader shareTargetLoader = new ShareTargetLoader(2, continuation, 0);
                shareTargetLoader.variantPayload = value;
                return shareTargetLoader;
            default:
                ShareTargetLoader shareTargetLoader2 = new ShareTargetLoader(2, continuation, 1);
                shareTargetLoader2.variantPayload = value;
                return shareTargetLoader2;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // The body never suspends, so invoke runs it to completion and always returns
                // kotlin.Unit.INSTANCE.
                ShareTargetLoader shareTargetLoader = (ShareTargetLoader) create((String) p1, (Continuation) p2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                shareTargetLoader.invokeSuspend(unit);
                return unit;
            default:
                // Same pattern as variant 0, except that p1 must be a CoroutineScope.
                ShareTargetLoader shareTargetLoader2 = (ShareTargetLoader) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                shareTargetLoader2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows when the resume value is a failed Result; the Unit
                // passed by invoke goes straight through.
                kotlin.ResultKt.throwOnFailure(result);
                Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.variantPayload));
                return kotlin.Unit.INSTANCE;
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.variantPayload;
                kotlin.ResultKt.throwOnFailure(result);
                PackageManager packageManager = AppContextHolder2.getInstance().getContext().getPackageManager();
                // Builds three SEND intents that differ only in MIME type; flag 1 is
                // Intent.FLAG_GRANT_READ_URI_PERMISSION.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setFlags(1);
                intent.setType("text/plain");
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.setFlags(1);
                intent2.setType("video/*");
                Intent intent3 = new Intent();
                intent3.setAction("android.intent.action.SEND");
                intent3.setFlags(1);
                intent3.setType("audio/*");
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the
                // default category are returned.
                List<ResolveInfo> listQueryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
                List<ResolveInfo> listQueryIntentActivities2 = packageManager.queryIntentActivities(intent2, 65536);
                List<ResolveInfo> listQueryIntentActivities3 = packageManager.queryIntentActivities(intent3, 65536);
                List<ResolveInfo> list = !listQueryIntentActivities.isEmpty() ? listQueryIntentActivities : null;
                DownloadQuery.pendingRequests = list != null ? DownloadQuery.wrapResolveInfos(list, packageManager, coroutineScope) : null;
                List<ResolveInfo> list2 = !listQueryIntentActivities2.isEmpty() ? listQueryIntentActivities2 : null;
                DownloadQuery.pendingEvents = list2 != null ? DownloadQuery.wrapResolveInfos(list2, packageManager, coroutineScope) : null;
                List<ResolveInfo> list3 = !listQueryIntentActivities3.isEmpty() ? listQueryIntentActivities3 : null;
                DownloadQuery.pendingTasks = list3 != null ? DownloadQuery.wrapResolveInfos(list3, packageManager, coroutineScope) : null;
                // The debug log reports only the text and video counts; a null field prints as
                // "null".
                if (AppConfig.DEBUG) {
                    ArrayList arrayList = DownloadQuery.pendingRequests;
                    Integer numValueOf = arrayList != null ? new Integer(arrayList.size()) : null;
                    ArrayList arrayList2 = DownloadQuery.pendingEvents;
                    Integer numValueOf2 = arrayList2 != null ? new Integer(arrayList2.size()) : null;
                    Log.d("queryShareApp", "can share text App size is " + numValueOf + "; can share video App size is " + numValueOf2);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
