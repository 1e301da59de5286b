/*
 * Target of Gson for the comment list answers. Gson writes the private fields by their JSON names,
 * so each field name must match the server's key. The outer class has only getters. DatasBean also
 * has setters, so a comment already shown can be changed in place, such as its upCount or isZan.
 */
package com.sellavik.lzbrowser.net.response;

import java.util.List;

/**
 * The answer of COMMENT_ONE_GET and COMMENT_TWO_GET.
 */
public class ArticalCommentOneResponse extends BaseResponse {
    /**
     * datas is null when the answer has no "datas" key, so callers check it before iterating.
     */
    private List<DatasBean> datas;
    private ArticleListResponseEntity.NextBean next;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public ArticleListResponseEntity.NextBean getNext() {
        return next;
    }

    /**
     * One comment. isZan is 1 when this user has liked it.
     */
    public static class DatasBean {
        private int pid;
        private String userName;
        private String headImg;
        private String content;
        private String time;
        private int upCount;
        private int commentCount;
        /**
         * If isZan, upCount or commentCount is missing from the JSON, it stays 0, the default of
         * an int field built through the no-argument constructor.
         */
        private int isZan;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getUpCount() {
            return upCount;
        }

        public void setUpCount(int upCount) {
            this.upCount = upCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getIsZan() {
            return isZan;
        }

        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }
    }
}
