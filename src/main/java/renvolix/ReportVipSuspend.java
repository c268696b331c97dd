/*
 * Reports a stored VIP period to the server inside a coroutine, then clears the matching stored
 * JSON. create copies the four fields into a fresh instance bound to the given continuation, and
 * invoke builds one and runs invokeSuspend at once. The request runs through Retrofit's execute,
 * so it blocks the calling thread until the response comes back. Errors are caught and printed
 * only in debug.
 */
package renvolix;

import android.util.Log;

import com.garrilia.story.bean.ReportVipInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import retrofit2.Response;

public final class ReportVipSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportVipInfo info;
    /**
     * When true, stored info is cleared even if reporting fails.
     */
    public final boolean clearOnFailure;
    public final boolean oneDay;
    public final boolean threeDayNoAd;

    public ReportVipSuspend(ReportVipInfo info, boolean clearOnFailure, boolean oneDay, boolean threeDayNoAd, Continuation continuation) {
        super(2, continuation);
        this.info = info;
        this.clearOnFailure = clearOnFailure;
        this.oneDay = oneDay;
        this.threeDayNoAd = threeDayNoAd;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportVipSuspend(this.info, this.clearOnFailure, this.oneDay, this.threeDayNoAd, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportVipSuspend) (create((CoroutineScope) obj, (Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ReportVipInfo reportVipInfo = this.info;
        boolean noAd = this.threeDayNoAd;
        boolean isOneDay = this.oneDay;
        boolean clearOnFail = this.clearOnFailure;
        // Rethrows when the value passed in is a failure result, as the coroutine resume protocol
        // requires.
        ResultKt.throwOnFailure(obj);
        // Only an HTTP success whose JSON has code 1 and a true data field sets reported.
        boolean reported = false;
        try {
            Response vipResponse = StoryApi.addVipInfo(reportVipInfo.getStartTimeStamp(), reportVipInfo.getEndTimeStamp()).execute();
            if (vipResponse.isSuccessful()) {
                // The body is cast to String, so the call must be set up to return String bodies.
                String json = ((String) vipResponse.body()).toString();
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.getInt("code");
                // Returning here still runs the finally block, so a code other than 1 clears
                // stored info when clearOnFailure is set.
                if (code != 1) {
                    return unit;
                }
                reported = jsonObject.optBoolean("data");
                if (reported && SubHelper.debug) {
                    Log.d("SubHelper", "report vip success");
                }
            }
        } catch (Exception exception) {
            if (SubHelper.debug) {
                exception.printStackTrace();
            }
        } finally {
            // Stored vip info is cleared once reported, or on any failure when asked to
            if (reported || clearOnFail) {
                if (SubHelper.debug) {
                    Log.d("SubHelper", "report vip success or fail to delete vip info");
                }
                // oneDay selects the one-day key. Otherwise the three-day key is always emptied,
                // and the no-ad three-day key is emptied too when threeDayNoAd is set.
                if (isOneDay) {
                    MmkvStore.putValue("", "report_one_day_vip_info_json");
                } else {
                    if (noAd) {
                        MmkvStore.putValue("", "report_three_day_vip_info_json_no_ad");
                    }
                    MmkvStore.putValue("", "report_three_day_vip_info_json");
                }
            }
        }
        return unit;
    }
}
