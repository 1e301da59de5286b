/*
 * Body of a new comment, filled through setters. Gson writes the private fields by name, so
 * renaming a field changes the JSON key the server reads.
 */
package com.sellavik.lzbrowser.net.request;

/**
 * The request of COMMENT_ONE_ADD.
 */
public class NewAddCommentRequest {
    private String art_id;
    private String openid;
    private String content;
    private String art_typid;

    public void setArt_id(String art_id) {
        this.art_id = art_id;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setArt_typid(String art_typid) {
        this.art_typid = art_typid;
    }
}
