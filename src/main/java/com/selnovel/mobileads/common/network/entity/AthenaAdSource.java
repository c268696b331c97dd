package com.selnovel.mobileads.common.network.entity;

import com.garrilia.story.android.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Athena 源的json转换出来的对象
 */
public class AthenaAdSource {

    public long id;

    public String label;

    public String desc;

    public String icon;

    public String cta;

    public String adChoice;

    public int height;

    public int width;

    public List<ItemsBean> items;

    public AthenaAdSource() {
    }

    public void addItems(ItemsBean itemsBean){
        if (null == itemsBean) {
            return;
        }
        if (null == items) {
            items = new ArrayList<>();
        }
        items.add(itemsBean);
    }

    public String getAdChoice() {
        return adChoice;
    }

    public String getAdSourceJsonStr() {
        JSONObject offerObj = new JSONObject();
        try {
            // 组装 offer
            offerObj.put(StringResolver.resolve(""), id);
            offerObj.put(StringResolver.resolve(""), label);
            offerObj.put(StringResolver.resolve(""), desc);
            offerObj.put(StringResolver.resolve(""), icon);
            offerObj.put(StringResolver.resolve(""), cta);
            offerObj.put(StringResolver.resolve(""), adChoice);
            offerObj.put(StringResolver.resolve(""), getItemsJsonStr());
        } catch (JSONException e) {
            // 出错时返回已组装的部分
        }
        return offerObj.toString();
    }

    public String getCta() {
        return cta;
    }

    public String getDesc() {
        return desc;
    }

    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getItemImageSource() {
        String itemImageSrc = "";
        if (null != items && 0 != items.size()) {
            List<String> imageSrcs = new ArrayList<>(items.size());
            for (ItemsBean item : items) {
                if (StringResolver.resolve("").equals(item.getType()) || StringResolver.resolve("").equals(item.getType())) {
                    imageSrcs.add(item.getContent());
                }
            }
            if (0 == imageSrcs.size()) {
                return itemImageSrc;
            } else {
                int randomNum = new Random().nextInt(imageSrcs.size());
                itemImageSrc = imageSrcs.get(randomNum);
            }
        }
        return itemImageSrc;
    }

    public String getLabel() {
        return label;
    }

    public int getWidth() {
        return width;
    }

    public void setAdChoice(String adChoice) {
        this.adChoice = adChoice;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setWidth(int width) {
        this.width = width;
    }
    private String getItemsJsonStr() {
        StringBuilder itemObjBuilder = new StringBuilder();
        itemObjBuilder.append(StringResolver.resolve(""));
        if (null != items && 0 != items.size()) {
            for (ItemsBean item : items) {
                itemObjBuilder.append(item.getAdSourceJsonStr());
                itemObjBuilder.append(StringResolver.resolve(""));
            }
        }
        itemObjBuilder.append(StringResolver.resolve(""));
        return itemObjBuilder.toString();
    }



    public static final boolean DEBUG = false;

    public static String TAG;

    public static class ItemsBean {

        public long itemId;

        public String type;

        public String content;

        public ItemsBean() {
        }

        public String getAdSourceJsonStr() {
            JSONObject offerObj = new JSONObject();
            try {
                offerObj.put(StringResolver.resolve(""), itemId);
                offerObj.put(StringResolver.resolve(""), type);
                offerObj.put(StringResolver.resolve(""), content);
            } catch (JSONException e) {
                // 出错时返回已组装的部分
            }
            return offerObj.toString();
        }

        public String getContent() {
            return content;
        }

        public long getItemId() {
            return itemId;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
