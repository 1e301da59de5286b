/*
 * Holds one page of items parsed by Gson. Gson fills the private fields straight from the JSON
 * keys of the same names. Apart from readOver, every field has only a getter. readOver is absent
 * from the JSON, so it stays false until the app calls setReadOver.
 */
package com.sellavik.lzbrowser.net.response;

import java.util.List;

/**
 * The answer of ART_LIST, VIDEO_LIST, ART_SEARCHTEXT and STORE_GET.
 */
public class ArticleListResponseEntity extends BaseResponse {
    private List<DatasBean> datas;
    /**
     * next is null when the answer lacks a "next" object, so getNext().getPage() needs a null
     * check first.
     */
    private NextBean next;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public NextBean getNext() {
        return next;
    }

    /**
     * next.page is the page just served.
     */
    public static class NextBean {
        private int page;

        public int getPage() {
            return page;
        }
    }

    /**
     * An article or a video. readOver is set by the app, not the server.
     */
    public static class DatasBean {
        private String art_title;
        private String art_typename;
        private String art_url;
        /**
         * art_pic is null when the key is absent and may hold any number of entries, so code
         * reading art_pic.get(0) must check both cases.
         */
        private List<String> art_pic;
        private String art_picmode;
        private String art_classify;
        private int read_cnt;
        private String read_desc;
        private String read_bold;
        private String read_hot;
        private int show_read_or_time;
        private String art_timeago;
        private String duration;
        private boolean readOver;

        public String getArt_title() {
            return art_title;
        }

        public String getArt_typename() {
            return art_typename;
        }

        public String getArt_url() {
            return art_url;
        }

        public List<String> getArt_pic() {
            return art_pic;
        }

        public String getArt_picmode() {
            return art_picmode;
        }

        public String getArt_classify() {
            return art_classify;
        }

        public int getRead_cnt() {
            return read_cnt;
        }

        public String getRead_desc() {
            return read_desc;
        }

        public String getRead_bold() {
            return read_bold;
        }

        public String getRead_hot() {
            return read_hot;
        }

        public int getShow_read_or_time() {
            return show_read_or_time;
        }

        public String getArt_timeago() {
            return art_timeago;
        }

        public String getDuration() {
            return duration;
        }

        public boolean isReadOver() {
            return readOver;
        }

        public void setReadOver(boolean readOver) {
            this.readOver = readOver;
        }
    }
}
