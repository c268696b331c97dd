package com.mbridge.msdk.foundation.same.a;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.db.e;
import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.ac;
import com.mbridge.msdk.foundation.tools.u;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class d {
    public static ConcurrentHashMap<String, CopyOnWriteArrayList<String>> k;
    public static ConcurrentHashMap<String, ConcurrentHashMap<String, String>> l;
    public static ConcurrentHashMap<String, ConcurrentHashMap<String, com.mbridge.msdk.foundation.entity.b>> j;

    private static final String m = d.class.getSimpleName();

    public static Map<String, Long> a_4 = new HashMap();
    public static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> b = new HashMap();
    public static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> c = new HashMap();
    public static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> d = new HashMap();
    public static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> e_3 = new HashMap();
    public static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> f = new HashMap();
    public static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> g_3 = new HashMap();
    public static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> h = new HashMap();
    public static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> i = new HashMap();

    public static String a(String key, String operateType) {
        JSONArray jsonArray = new JSONArray();
        Map<String, List<com.mbridge.msdk.foundation.same.d.a>> records = null;
        if (TextUtils.isEmpty(operateType)) {
            if (c.containsKey(key)) {
                records = c;
            } else if (d.containsKey(key)) {
                records = d;
            } else if (e_3.containsKey(key)) {
                records = e_3;
            } else if (f.containsKey(key)) {
                records = f;
            } else if (g_3.containsKey(key)) {
                records = g_3;
            } else if (h.containsKey(key)) {
                records = h;
            } else if (i.containsKey(key)) {
                records = i;
            }
        } else {
            records = d(operateType);
        }
        try {
            if (records != null && ac.b(key) && records.containsKey(key)) {
                List<com.mbridge.msdk.foundation.same.d.a> list = records.get(key);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(StringDecoder.decode(""), list.get(i).a());
                        jsonObject.put(StringDecoder.decode(""), list.get(i).b());
                        jsonArray.put(jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    public static ConcurrentHashMap<String, com.mbridge.msdk.foundation.entity.b> a(String key) {
        if (j == null) {
            e cacheDatabase = e.a(g.a(com.mbridge.msdk.foundation.controller.a.e().g()));
            if (cacheDatabase != null) {
                cacheDatabase.d(key, "");
                j = new ConcurrentHashMap();
            }
        } else if (j.containsKey(key)) {
            return j.get(key);
        }
        return null;
    }

    public static void a(String url, CampaignEx campaignEx, String operateType) {
        Map<String, List<com.mbridge.msdk.foundation.same.d.a>> map = d(operateType);
        if (campaignEx != null && map != null) {
            try {
                if (!TextUtils.isEmpty(campaignEx.getId())) {
                    com.mbridge.msdk.foundation.same.d.a campaignRecord = new com.mbridge.msdk.foundation.same.d.a(campaignEx.getId(), campaignEx.getRequestIdNotice());
                    if (map.containsKey(url)) {
                        List<com.mbridge.msdk.foundation.same.d.a> records = map.get(url);
                        if (records != null && records.size() == 20) {
                            records.remove(0);
                        }
                        if (records != null) {
                            records.add(campaignRecord);
                        }
                    } else {
                        List<com.mbridge.msdk.foundation.same.d.a> arrayList = new ArrayList<>();
                        arrayList.add(campaignRecord);
                        map.put(url, arrayList);
                    }
                }
            } catch (Throwable th) {
                u.a(m, th.getMessage(), th);
            }
        }
    }

    public static void a(String key, String item, int maxSize) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        CopyOnWriteArrayList<String> items;
        if (k == null) {
            k = new ConcurrentHashMap<>();
        }

        try {
            if (k.containsKey(key)) {
                items = k.get(key);
                items.add(item);
            } else {
                items = new CopyOnWriteArrayList<>();
                items.add(item);
                k.put(key, items);
            }
            if (items != null) {
                int remove = items.size() - maxSize;
                if (remove >= 0) {
                    for (int i = 0; i < remove; i++) {
                        items.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            u.a(m, e.getMessage());
        }
    }

    public static void a(String outerKey, String innerKey, String item) {
        if (TextUtils.isEmpty(outerKey)) {
            return;
        }
        if (TextUtils.isEmpty(innerKey)) {
            return;
        }
        if (TextUtils.isEmpty(item)) {
            return;
        }
        try {
            if (l == null) {
                l = new ConcurrentHashMap<>();
            }

            if (l.containsKey(outerKey)) {
                if (l.get(outerKey) == null) {
                    ConcurrentHashMap<String, String> keyValues = new ConcurrentHashMap<>();
                    keyValues.put(innerKey, item);
                    l.put(outerKey, keyValues);
                }
            } else {
                ConcurrentHashMap<String, String> keyValueCacheMap = new ConcurrentHashMap<>();
                keyValueCacheMap.put(innerKey, item);
                l.put(outerKey, keyValueCacheMap);
            }
        } catch (Exception e) {
            u.a(m, e.getMessage());
        }
    }

    public static void a(String cacheKey, String queueKey, String value, long nums, long lastNotifyTime, long expirationTime) {
        if (j == null) {
            j = new ConcurrentHashMap();
        }

        try {
            if (j.containsKey(cacheKey)) {
                Map<String, com.mbridge.msdk.foundation.entity.b> cacheMap = j.get(cacheKey);
                if (cacheMap != null) {
                    com.mbridge.msdk.foundation.entity.b entity = cacheMap.get(queueKey);
                    if (entity == null) {
                        entity = new com.mbridge.msdk.foundation.entity.b();
                        List<String> data = new ArrayList();
                        data.add(value);
                        entity.a(data);
                        entity.a(nums);
                        entity.b(lastNotifyTime);
                        entity.c(expirationTime);
                        cacheMap.put(queueKey, entity);
                    } else if (entity.c() != null) {
                        entity.a(nums);
                        entity.b(lastNotifyTime);
                        entity.c(expirationTime);
                        entity.c().add(value);
                    }
                }
            } else {
                List<String> data = new ArrayList();
                data.add(value);
                ConcurrentHashMap<String, com.mbridge.msdk.foundation.entity.b> cacheMap = new ConcurrentHashMap();
                com.mbridge.msdk.foundation.entity.b entity = new com.mbridge.msdk.foundation.entity.b();
                entity.a(data);
                entity.a(nums);
                entity.b(lastNotifyTime);
                entity.c(expirationTime);
                cacheMap.put(queueKey, entity);
                j.put(cacheKey, cacheMap);
            }
        } catch (Throwable th) {
            u.d(m, th.getMessage());
        }
    }

    public static void b(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (k != null && k.containsKey(token)) {
            CopyOnWriteArrayList<String> list = k.get(token);
            if (list != null && list.size() > 0) {
                list.remove(0);
            }
        }
    }

    public static void b(String cacheKey, String queueKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        if (j != null && j.containsKey(cacheKey)) {
            if (TextUtils.isEmpty(queueKey)) {
                j.remove(cacheKey);
            } else {
                Map<String, com.mbridge.msdk.foundation.entity.b> cacheMap = j.get(cacheKey);
                if (cacheMap != null && cacheMap.containsKey(queueKey)) {
                    cacheMap.remove(queueKey);
                }
            }
        }
    }

    public static com.mbridge.msdk.foundation.entity.c c(String key, String innerItem) {
        com.mbridge.msdk.foundation.entity.c result = new com.mbridge.msdk.foundation.entity.c();
        if (TextUtils.isEmpty(key)) {
            return result;
        }
        if (TextUtils.isEmpty(innerItem)) {
            return result;
        }
        try {
            if (l != null && l.containsKey(key)) {
                ConcurrentHashMap<String, String> innerMap = l.get(key);
                if (innerMap != null && innerMap.containsKey(innerItem)) {
                    result.b(1);
                    result.c(innerMap.get(innerItem));
                }
            }
        } catch (Exception e) {
            u.a(m, e.getMessage());
        }

        return result;
    }

    public static void d(String key, String val) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(val)) {
            return;
        }
        try {
            if (l != null) {
                if (l.containsKey(key)) {
                    ConcurrentHashMap<String, String> kv = l.get(key);
                    if (kv != null && kv.containsKey(val)) {
                        kv.remove(val);
                    }
                }
            }
        } catch (Exception e) {
            u.a(m, e.getMessage());
        }

    }

    public static String c(String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        String str = "";
        if (k != null && k.containsKey(token)) {
            CopyOnWriteArrayList<String> itemList = k.get(token);
            if (itemList != null && itemList.size() > 0) {
                str = itemList.get(0);
            }
        }

        return str;
    }

    private static Map<String, List<com.mbridge.msdk.foundation.same.d.a>> d(String operateType) {
        Map<String, List<com.mbridge.msdk.foundation.same.d.a>> records = null;
        // the hash picks the candidate type, the exact value must still match
        switch (operateType.hashCode()) {
            case -1052618729:
                if (operateType.equals(StringDecoder.decode(""))) {
                    records = c;
                }
                break;
            case -934326481:
                if (operateType.equals(StringDecoder.decode(""))) {
                    records = d;
                }
                break;
            case 1844104930:
                if (operateType.equals(StringDecoder.decode(""))) {
                    records = e_3;
                }
                break;
            case 604727084:
                if (operateType.equals(StringDecoder.decode(""))) {
                    records = f;
                }
                break;
            case -1396342996:
                if (operateType.equals(StringDecoder.decode(""))) {
                    records = g_3;
                }
                break;
            case -895866265:
                if (operateType.equals(StringDecoder.decode(""))) {
                    records = h;
                }
                break;
            case 538816457:
                if (operateType.equals(StringDecoder.decode(""))) {
                    records = i;
                }
                break;
        }
        return records;
    }
}
