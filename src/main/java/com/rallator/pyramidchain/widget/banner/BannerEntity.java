package com.rallator.pyramidchain.widget.banner;

/**
 * One banner page: an image address or, when empty, the drawable imageRes; title drawn over it on
 * the bgColor background (0 for none).
 */
public class BannerEntity {
    private String imageUrl;
    private String title;
    private int imageRes;
    private int bgColor;

    public BannerEntity(String imageUrl, String title, int imageRes, int bgColor) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.imageRes = imageRes;
        this.bgColor = bgColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getBgColor() {
        return bgColor;
    }
}
