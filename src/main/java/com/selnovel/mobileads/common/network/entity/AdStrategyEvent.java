package com.selnovel.mobileads.common.network.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Athene Sdk封装的 触发策略请求的 事件,广告策略更新时用于通知到上层相关事件的实体
 *
 */
public class AdStrategyEvent {
    /**
     * 唯一标识广告位的id
     */
    public String unitId;
    public String placementId;

    /**
     * 本次策略更新中的有关联事件的广告位Id
     */
    public List<String> adPositionIdList = new ArrayList<>();

    /**
     * 请求策略时的sessionId
     */
    public String sessionId;

    public String requestKey;

    /**
     * 无策略时使用兜底默认策略
     */
    public boolean isUseDefStrategyWhenEmpty;

    /**
     * 默认策略,但存在同一个广告位中的一组广告策略,所以这里有个key-pos
     */
    public Map<String, String> defStrategyMap = new HashMap<>();


    public AdStrategyEvent(String unitId, List<String> adPositionIds) {
        setAdPositionIds(adPositionIds);
        this.unitId = unitId;
    }

    public AdStrategyEvent(String unitId, String placementId) {
        setAdPositionId(placementId);
        this.unitId = unitId;
        setPlacementId(placementId);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    private void setAdPositionId(String adPositionId) {
        this.adPositionIdList.add(adPositionId);
    }

    private void setAdPositionIds(List<String> adPositionId) {
        this.adPositionIdList.addAll(adPositionId);
    }


    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUseDefStrategyWhenEmpty(boolean useDefStrategyWhenEmpty) {
        isUseDefStrategyWhenEmpty = useDefStrategyWhenEmpty;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public List<String> getAdPositionIdList() {
        return adPositionIdList;
    }


    public void putDefStrategy(String pos, String defStrategy) {
        defStrategyMap.put(pos, defStrategy);
    }

    public String getDefStrategy(String pos) {
        return defStrategyMap.get(pos);
    }


    public boolean isUseDefStrategyWhenEmpty() {

        return isUseDefStrategyWhenEmpty;
    }

    public String getSessionId() {

        return sessionId;
    }

    public String getRequestKey() {
        return requestKey;
    }

}
