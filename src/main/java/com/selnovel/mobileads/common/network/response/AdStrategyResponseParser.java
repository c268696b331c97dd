package com.selnovel.mobileads.common.network.response;

import android.text.TextUtils;
import android.util.Log;

import com.selnovel.mobileads.common.external.UtilsKt;
import com.selnovel.mobileads.common.network.entity.AdOrder;
import com.selnovel.mobileads.common.network.entity.AdStrategy;
import com.selnovel.mobileads.common.network.entity.AthenaAdSource;
import com.selnovel.mobileads.common.network.entity.EAthenaAdType;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;
import com.selnovel.mobileads.common.network.errorcode.AdStrategyRequestError;

import com.garrilia.story.android.StringResolver;

import flatbuffer.Response;
import flatbuffer.parser.ProtocolRequest;
import flatbuffer.utils.AdStrategyConvertUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galsatia.ParseResult;
import org.galsatia.parser.ResponseParser;

/**
 * 广告策略数据解析器
 */
public class AdStrategyResponseParser extends ResponseParser<AdStrategy> {

    public final static boolean DEBUG = UtilsKt.DEBUG;

    public static final String TAG = DEBUG ? StringResolver.resolve("") : "";
    /**
     * 数据异或密钥
     */
    public static final byte XOR_KEY = 0x50; // ascii -> P
    public static final int INDEX_AD_SERIAL = 1;
    public static final int INDEX_AD_PARALLEL = 2;
    public static final int INDEX_AD_SMART = 3;

    public List<String> adPIds;

    public AdStrategyResponseParser(String... adPIds) {
        if ((null == adPIds || adPIds.length == 0)) {
            if (DEBUG) {
                throw new IllegalArgumentException(TAG + StringResolver.resolve(""));
            }
        }
        this.adPIds = AdStrategyConvertUtil.varargs2List(adPIds);
    }

    /**
     * 通过对外类型转换为内部所需类型
     */
    public static String getAdType(String type) {
        if (TextUtils.isEmpty(type)) {
            return StringResolver.resolve("");
        }
        switch (Integer.parseInt(type)) {
            case INDEX_AD_PARALLEL:
                return StringResolver.resolve("");
            case INDEX_AD_SERIAL:
                return StringResolver.resolve("");
            case 4:
                return StringResolver.resolve("");
        }
        return StringResolver.resolve("");
    }

    /**
     * 解析每个联盟具体的广告Object
     */
    public static AdOrder parseAdOrdersEchelonJA(JSONObject jsonObject, long createdTimeInMS, int echelonIndex, int indexInEchelon, String amStrategyId, String polarisStrategyId) {
        if (null == jsonObject) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve(""));
            }
            return null;
        }
        String adId = jsonObject.optString(StringResolver.resolve(""));
        if (TextUtils.isEmpty(adId)) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve(""));
            }
            return null;
        }

        AdOrder adOrder = new AdOrder();
        String sourceType = jsonObject.optString(StringResolver.resolve(""));
        String classNameParams = jsonObject.optString(StringResolver.resolve(""));
        if (TextUtils.isEmpty(classNameParams)) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve(""));
            }
            return null;
        }
        String adType = EAthenaAdType.TYPE_UNKNOW.mKey;
        try {
            JSONObject classNameParamsJO = new JSONObject(classNameParams);
            adType = classNameParamsJO.optString(StringResolver.resolve(""));
        } catch (JSONException e) {
            // 解析失败时保持未知类型
        }
        String classSource;
        if (StringResolver.resolve("").equals(sourceType)) {
            classSource = getAdType(adType);
        } else {
            classSource = jsonObject.optString(StringResolver.resolve(""));
        }
        if (TextUtils.isEmpty(classSource) && StringResolver.resolve("").equals(sourceType)) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve(""));
            }
            return null;
        }

        if (StringResolver.resolve("").equals(sourceType)) {
            adOrder.setOfferCreatedTimeInMS(System.currentTimeMillis());
        }


        JSONArray clks = jsonObject.optJSONArray(StringResolver.resolve(""));
        JSONArray exps = jsonObject.optJSONArray(StringResolver.resolve(""));
        JSONArray nfs = jsonObject.optJSONArray(StringResolver.resolve(""));
        String dl = jsonObject.optString(StringResolver.resolve(""));
        String cl = jsonObject.optString(StringResolver.resolve(""));
        String deepLink = jsonObject.optString(StringResolver.resolve(""));
        String pkg = jsonObject.optString(StringResolver.resolve(""));
        String conType = jsonObject.optString(StringResolver.resolve(""));
        String bucketId = jsonObject.optString(StringResolver.resolve(""));
        String weigh = jsonObject.optString(StringResolver.resolve(""));
        String requestTypeTrand = jsonObject.optString(StringResolver.resolve(""));

        if (DEBUG) {
            Log.d(TAG, StringResolver.resolve("") + amStrategyId);
            Log.d(TAG, StringResolver.resolve("") + polarisStrategyId);
        }

        int requestType;
        try {
            requestType = Integer.parseInt(requestTypeTrand);
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, String.format(StringResolver.resolve(""), requestTypeTrand, e));
            }
            requestType = 1;
        }

        int weight;
        try {
            if (TextUtils.isEmpty(weigh)) {
                weigh = StringResolver.resolve("");
            }
            weight = Integer.parseInt(weigh);
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, String.format(StringResolver.resolve(""), weigh, e));
            }
            weight = 0;
        }

        JSONArray athenaAds = jsonObject.optJSONArray(StringResolver.resolve(""));
        long expiredTimeInMS = jsonObject.optLong(StringResolver.resolve(""));
        adOrder.setExpiredTime(expiredTimeInMS * 1000L);
        adOrder.setSourceType(sourceType);
        adOrder.setClassData(classNameParams);
        adOrder.setClassName(classSource);
        adOrder.parseClassNameData(classSource, classNameParams);
        adOrder.setClickTracking(AdStrategyConvertUtil.jsonArray2list(clks));
        adOrder.setImpressionTacking(AdStrategyConvertUtil.jsonArray2list(exps));
        adOrder.setNoFillingTacking(AdStrategyConvertUtil.jsonArray2list(nfs));
        adOrder.setDownloadUrl(dl);
        adOrder.setClickUrl(cl);
        adOrder.setDeepLinkUrl(deepLink);
        adOrder.setPkgName(pkg);
        adOrder.setAdId(adId);
        adOrder.setBucketId(bucketId);
        adOrder.setContentType(conType);
        adOrder.setAdType(adType);
        adOrder.setAthenaAdSources(parseAtheneAds(athenaAds));
        adOrder.setCreatedTimeInMS(createdTimeInMS);
        adOrder.setEchelonLevel(echelonIndex);
        adOrder.setIndexInEchelon(indexInEchelon);
        adOrder.setWeight(weight);
        adOrder.setRequestType(requestType);
        adOrder.setPolarisStrategyId(polarisStrategyId);
        adOrder.setAMStrategyId(amStrategyId);
        return adOrder;
    }

    /**
     * 解析精品广告 Items扩展字段
     */
    public static void parseAthenaAdItems(AthenaAdSource athenaAdSource, JSONObject athenaAdSourceJO) {
        if (null == athenaAdSource || null == athenaAdSourceJO) {
            return;
        }

        String items = athenaAdSourceJO.optString(StringResolver.resolve(""));
        if (TextUtils.isEmpty(items)) {
            return;
        }
        JSONArray itemArray = null;
        try {
            itemArray = new JSONArray(items);
        } catch (JSONException e) {
            if (DEBUG) {
                Log.e(TAG, StringResolver.resolve("") + e.getMessage());
            }
        }
        if (null == itemArray || itemArray.length() == 0) {
            return;
        }
        for (int i = 0; i < itemArray.length(); i++) {
            JSONObject optJSONObject = itemArray.optJSONObject(i);
            if (null == optJSONObject) {
                continue;
            }
            AthenaAdSource.ItemsBean item = new AthenaAdSource.ItemsBean();
            item.setType(optJSONObject.optString(StringResolver.resolve("")));
            item.setItemId(optJSONObject.optLong(StringResolver.resolve("")));
            item.setContent(optJSONObject.optString(StringResolver.resolve("")));
            athenaAdSource.addItems(item);
        }
    }

    /**
     * 解析精品广告
     */
    public static List<AthenaAdSource> parseAtheneAds(JSONArray recommendArray) {
        if (recommendArray == null || recommendArray.length() == 0) {
            return null;
        }
        List<AthenaAdSource> athenaAdSources = new ArrayList<>();
        for (int i = 0; i < recommendArray.length(); i++) {
            JSONObject recommendObject = recommendArray.optJSONObject(i);
            if (recommendObject == null) {
                continue;
            }

            AthenaAdSource athenaAdSource = new AthenaAdSource();
            long ID = recommendObject.optLong(StringResolver.resolve(""));
            String label = recommendObject.optString(StringResolver.resolve(""));
            String desc = recommendObject.optString(StringResolver.resolve(""));
            String icon = recommendObject.optString(StringResolver.resolve(""));
            String cta = recommendObject.optString(StringResolver.resolve(""));
            String adChoice = recommendObject.optString(StringResolver.resolve(""));
            parseAthenaAdItems(athenaAdSource, recommendObject);
            athenaAdSource.setId(ID);
            athenaAdSource.setLabel(label);
            athenaAdSource.setDesc(desc);
            athenaAdSource.setIcon(icon);
            athenaAdSource.setCta(cta);
            athenaAdSource.setAdChoice(adChoice);
            athenaAdSources.add(athenaAdSource);
        }
        return athenaAdSources;
    }

    public static ParseResult<AdStrategy> parseResponseBody(List<String> unitIds, byte[] byteArray, String localRequestId) {
        if (DEBUG) {
            Log.d(TAG, StringResolver.resolve("") + byteArray);
        }
        if (byteArray == null || byteArray.length == 0) {
            return new ParseResult<>(null);
        }

        Response response;
        try {
            ProtocolRequest<Response> deSerialize = new ProtocolRequest<>(byteArray, Response.class);
            response = deSerialize.deserialize(XOR_KEY);
        } catch (IOException e) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve("") + System.currentTimeMillis());
            }
            return new ParseResult<>(null);
        }

        int rtn = response.result();
        AdStrategy adStrategy = new AdStrategy();
        adStrategy.setResult(rtn);
        adStrategy.setCode(response.code());
        adStrategy.setMsg(response.msg());
        adStrategy.setLogId(response.logId());
        if (rtn != 1) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve("") + System.currentTimeMillis());
            }
            return new ParseResult<>(adStrategy);
        }
        String resultData = response.data().resultData();
        JSONObject data = null;
        try {
            data = new JSONObject(resultData);
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve("") + data.toString());
            }
        } catch (JSONException e) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve("") + System.currentTimeMillis());
            }
            return new ParseResult<>(adStrategy);
        }

        String requestId = data.optString(StringResolver.resolve(""));

        if (null != unitIds && unitIds.size() > 0) {
            for (String unitId : unitIds) {
                UnitAdStrategy unitAdStrategy = parseUnitAdStrategy(unitId, data.optJSONObject(unitId), requestId, localRequestId);
                adStrategy.addAdOrders(unitId, unitAdStrategy);
            }
        }

        if (DEBUG) {
            Log.d(TAG, StringResolver.resolve("") + System.currentTimeMillis());
        }
        return new ParseResult<>(adStrategy);
    }


    public static UnitAdStrategy parseUnitAdStrategy(String unitId, JSONObject jsonObject, String requestId, String localRequestId) {
        if (TextUtils.isEmpty(unitId) || jsonObject == null) {
            return new UnitAdStrategy(true);
        }
        long createdTimeInMS = System.currentTimeMillis();
        UnitAdStrategy unitAdStrategy = new UnitAdStrategy(unitId);
        unitAdStrategy.setCreatedTimeInMS(createdTimeInMS);
        unitAdStrategy.setRequestId(requestId);
        unitAdStrategy.isEmpty = false;
        unitAdStrategy.setFrom(localRequestId);
        long interval = jsonObject.optLong(StringResolver.resolve(""));
        unitAdStrategy.setInterval(interval * 1000L);

        String code = jsonObject.optString(StringResolver.resolve(""), StringResolver.resolve(""));
        if (!StringResolver.resolve("").equals(code)) {
            String message = jsonObject.optString(StringResolver.resolve(""));
            unitAdStrategy.adStrategyRequestError = new AdStrategyRequestError(code, message);
            return unitAdStrategy;
        }
        String strategyId = jsonObject.optString(StringResolver.resolve(""));
        String polarisStrategyId = jsonObject.optString(StringResolver.resolve(""));
        if (TextUtils.isEmpty(strategyId)) {
            strategyId = StringResolver.resolve("");
        }
        if (TextUtils.isEmpty(polarisStrategyId)) {
            polarisStrategyId = StringResolver.resolve("");
        }
        if (DEBUG) {
            Log.d(TAG, StringResolver.resolve("") + strategyId);
            Log.d(TAG, StringResolver.resolve("") + polarisStrategyId);
        }
        unitAdStrategy.setPolarisStrategyId(polarisStrategyId);
        unitAdStrategy.setStrategyId(strategyId);

        JSONArray strategies = jsonObject.optJSONArray(StringResolver.resolve(""));
        if (null == strategies || strategies.length() == 0) {
            unitAdStrategy.adStrategyRequestError = new AdStrategyRequestError(StringResolver.resolve(""));
            return unitAdStrategy;
        }

        for (int i = 0; i < strategies.length(); i++) {

            JSONArray echelon = strategies.optJSONArray(i);
            if (null != echelon && echelon.length() != 0) {

                ArrayList<AdOrder> adOrders = new ArrayList<>();
                for (int j = 0; j < echelon.length(); j++) {
                    JSONObject jsonObject1 = echelon.optJSONObject(j);
                    AdOrder adOrder = parseAdOrdersEchelonJA(jsonObject1, createdTimeInMS, i + 1, j + 1, strategyId, polarisStrategyId);
                    if (null == adOrder) {
                        adOrder = new AdOrder();
                    }
                    adOrders.add(adOrder);
                }
                unitAdStrategy.addAdOrdersEchelon(adOrders);
            }
        }
        return unitAdStrategy;
    }

    @Override
    public ParseResult<AdStrategy> parser(okhttp3.Response response) {
        if (DEBUG) {
            Log.d(TAG, StringResolver.resolve("") + System.currentTimeMillis());
        }
        byte[] bytes = null;
        try {
            bytes = response.body().bytes();
        } catch (IOException e) {
            if (DEBUG) {
                Log.e(TAG, StringResolver.resolve("") + e.getMessage());
            }
        }
        return parseResponseBody(adPIds, bytes, StringResolver.resolve(""));

    }


    public static ParseResult<AdStrategy> parseResponseBody(List<String> unitIds, String responseBody, String localRequestId) {

        if (DEBUG) {
            try {
                JSONObject data = new JSONObject(responseBody);
                Log.d(TAG, StringResolver.resolve("") + data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(responseBody)) {
            return new ParseResult<>(null);
        }
        JSONObject data = null;
        try {
            data = new JSONObject(responseBody);
        } catch (JSONException e) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve("") + System.currentTimeMillis());
            }
            return new ParseResult<>(null);
        }
        int rtn = data.optInt(StringResolver.resolve(""));
        int code = data.optInt(StringResolver.resolve(""));
        String msg = data.optString(StringResolver.resolve(""));
        String logId = data.optString(StringResolver.resolve(""));
        AdStrategy adStrategy = new AdStrategy();
        adStrategy.setResult(rtn);
        adStrategy.setCode(code);
        adStrategy.setMsg(msg);
        adStrategy.setLogId(logId);
        if (rtn != 1) {
            if (DEBUG) {
                Log.d(TAG, StringResolver.resolve("") + System.currentTimeMillis());
            }
            return new ParseResult<>(adStrategy);
        }
        data = data.optJSONObject(StringResolver.resolve(""));
        String requestId = data.optString(StringResolver.resolve(""));

        if (null != unitIds && unitIds.size() > 0) {
            for (String unitId : unitIds) {
                UnitAdStrategy unitAdStrategy = parseUnitAdStrategy(unitId, data.optJSONObject(unitId), requestId, localRequestId);
                adStrategy.addAdOrders(unitId, unitAdStrategy);
            }
        }

        if (DEBUG) {
            Log.d(TAG, StringResolver.resolve("") + System.currentTimeMillis());
        }
        return new ParseResult<>(adStrategy);
    }
}
