package com.sellavik.lzbrowser.model;

/**
 * One cell of the icon grid: an icon over a text, with a tag for the click handler.
 */
public class IconItem {
    private final int topImageRes;
    private final String bottomText;
    private final Object tag;

    public IconItem(int topImageRes, String bottomText, Object tag) {
        this.topImageRes = topImageRes;
        this.bottomText = bottomText;
        this.tag = tag;
    }

    public int getTopImageRes() {
        return topImageRes;
    }

    public String getBottomText() {
        return bottomText;
    }

    public Object getTag() {
        return tag;
    }
}
