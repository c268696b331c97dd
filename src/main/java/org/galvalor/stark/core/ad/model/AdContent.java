package org.galvalor.stark.core.ad.model;

/** One creative of an own-network order: the texts and images that its ad screen shows. */
public class AdContent {
    public String title;
    public String summary;
    public String iconUrl;
    public String imageUrl;
    public String callToAction;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
