package com.sellavik.lzbrowser.net.request;

/**
 * The request of COMMENT_ONE_GET and COMMENT_TWO_GET: top_id -1 asks for the first-level comments, a comment's id for its replies.
 */
public class GetCommentListRequest {
    private String openid;
    private String art_id;
    private String page;
    private String pagesize;
    private String top_id;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setArt_id(String art_id) {
        this.art_id = art_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }
}
