/*
 * Gson target for the answer to an added comment. Here datas is a single object, not a list as in
 * the list answers, and every field has only a getter. intime is a long, so values beyond the int
 * range parse without overflow.
 */
package com.sellavik.lzbrowser.net.response;

/**
 * The answer of COMMENT_ONE_ADD: the comment just added.
 */
public class CommentListOneResponse extends BaseResponse {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int cid;
        private String uname;
        private String upic;
        private String content;
        private long intime;
        private int allup;
        private int allcomment;

        public int getCid() {
            return cid;
        }

        public String getUname() {
            return uname;
        }

        public String getUpic() {
            return upic;
        }

        public String getContent() {
            return content;
        }

        public long getIntime() {
            return intime;
        }

        public int getAllup() {
            return allup;
        }

        public int getAllcomment() {
            return allcomment;
        }
    }
}
