package com.selnovel.mobileads.common.network.entity;

import android.text.TextUtils;

import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Athene 客户端拿到策略后构建的实体
 *
 */
public class AdStrategy {
    /**
     * 0：当前策略无效
     * 1：当前策略有效
     */
    public int result;

    /**
     * 代表返回结果状态
     */
    public int code;

    /**
     * 返回结果描述
     */
    public String msg;

    /**
     * 唯一id
     */
    public String logId;

    /**
     * 策略集
     */
    public Map<String, UnitAdStrategy> unitAdStrategyMap;

    public void addAdOrders(String unitId, UnitAdStrategy unitAdStrategy){
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        if (null == unitAdStrategyMap) {
            unitAdStrategyMap = new LinkedHashMap<>();
        }
        unitAdStrategyMap.put(unitId, unitAdStrategy);
    }

    public int getCode() {
        return code;
    }

    public String getLogId() {
        return logId;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public Map<String, UnitAdStrategy> getUnitAdStrategyMap() {
        return unitAdStrategyMap;
    }


    public boolean isError() {
        return result != 1;
    }


    public AdErrorCode getErrorCode() {
        return null;
    }
    public void setCode(int code) {
        this.code = code;
    }


    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setResult(int result) {
        this.result = result;
    }

    public void setUnitAdStrategyMap(Map<String, UnitAdStrategy> unitAdStrategyMap) {
        this.unitAdStrategyMap = unitAdStrategyMap;
    }
}
