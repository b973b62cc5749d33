/*
 * Immutable value holding one advertisement page's image resource id, caption text and product
 * link. All three are set once in the constructor and only read afterwards.
 */
package com.jaltanex.faultcodeassistant.bean;

/**
 * One advertisement page: its image, the text under it and the product page it opens.
 */
public class AdvertisementItem {
    private final int imageResId;
    private final String description;
    private final String url;

    public AdvertisementItem(int imageResId, String description, String url) {
        this.imageResId = imageResId;
        this.description = description;
        this.url = url;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
