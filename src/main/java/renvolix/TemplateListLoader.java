package renvolix;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class TemplateListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int taskType;

    public final NewMainPresenter presenter;

    public TemplateListLoader(NewMainPresenter newMainPresenter, Continuation continuation, int i) {
        super(2, continuation);
        this.taskType = i;
        this.presenter = newMainPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.taskType) {
            case 0:
                return new TemplateListLoader(this.presenter, continuation, 0);
            case 1:
                return new TemplateListLoader(this.presenter, continuation, 1);
            case 2:
                return new TemplateListLoader(this.presenter, continuation, 2);
            case 3:
                return new TemplateListLoader(this.presenter, continuation, 3);
            case 4:
                return new TemplateListLoader(this.presenter, continuation, 4);
            case 5:
                return new TemplateListLoader(this.presenter, continuation, 5);
            default:
                return new TemplateListLoader(this.presenter, continuation, 6);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.taskType;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((TemplateListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((TemplateListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((TemplateListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((TemplateListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((TemplateListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((TemplateListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TemplateListLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.taskType;
            List list = null;
            NewMainPresenter newMainPresenter = this.presenter;
            switch (i) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    return StoryApi.TYPE_ONE.getConfigRecommendTemplateListRequest(0, newMainPresenter.recommendCategory).execute();
                case 1:
                    ResultKt.throwOnFailure(obj);
                    return StoryHelper.readNetFile(AppHolder.instance.context, newMainPresenter.isNewStyle() ? "story_recommend_list_key-1001" : "story_list_key_-1001");
                case 2:
                    ResultKt.throwOnFailure(obj);
                    return StoryHelper.readNetFile(AppHolder.instance.context, newMainPresenter.cacheKey);
                case 3:
                    ResultKt.throwOnFailure(obj);
                    return StoryHelper.readNetFile(AppHolder.instance.context, newMainPresenter.secondaryCacheKey);
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    ArrayList buyItems = PromotionManager.getBuyItems();
                    SubHelper subHelper = SubHelper.INSTANCE;
                    if (SubHelper.isNewUserDiscountActive()) {
                        SystemClock.elapsedRealtime();
                        if (ExperimentManager.getInt("", 1) == 1 && !subHelper.isSubscribed() && ProManager.getStoredValue(AppHolder.instance.context, "inapp_days_pro").length() <= 0) {
                            ArrayList arrayList = new ArrayList();
                            if (buyItems != null && !buyItems.isEmpty()) {
                                arrayList.addAll(buyItems);
                            }
                            arrayList.add(0, PromotionManager.getDiscountItem());
                            buyItems = arrayList;
                        }
                    }
                    return buyItems;
                }
                case 5:
                    ResultKt.throwOnFailure(obj);
                    return newMainPresenter.buildListRequest(Boolean.FALSE, null).execute();
                default: {
                    ResultKt.throwOnFailure(obj);
                    SystemClock.elapsedRealtime();
                    String string = ExperimentManager.getString("", "");
                    if (string != null) {
                        list = StringExt.split(string, new String[]{","}, 0, 6);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    if (list != null) {
                        try {
                            for (String str : (List<String>) list) {
                                arrayList2.add(Long.valueOf(Long.parseLong(str)));
                            }
                        } catch (Exception unused) {
                        }
                    }
                    arrayList2.add(new Long(0L));
                    Long[] lArr = (Long[]) arrayList2.toArray(new Long[0]);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("subjectStartFrom", 0);
                    jSONObject.put("subjectNum", 50);
                    jSONObject.put("templateNum", newMainPresenter.templateNum);
                    jSONObject.put("type", 3);
                    JSONArray jSONArray = new JSONArray();
                    for (Long l3 : lArr) {
                        jSONArray.put(l3);
                    }
                    jSONObject.put("subjectIdList", jSONArray);
                    jSONObject.put("editorVersion", 8);
                    return StoryApi.createApiCall("/api/subject/template/list", jSONObject.toString(), false, false).execute();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
