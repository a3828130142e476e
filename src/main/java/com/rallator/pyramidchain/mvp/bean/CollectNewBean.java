package com.rallator.pyramidchain.mvp.bean;

/**
 * One home shortcut: bitmap is a drawable resource id and color a resolved colour int.
 */
public class CollectNewBean {
    private int bitmap;
    private String word;
    private int color;
    private boolean click;

    public int getBitmap() {
        return bitmap;
    }

    public void setBitmap(int bitmap) {
        this.bitmap = bitmap;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
