package com.sellavik.lzbrowser.net.response;

/**
 * An answer that only says whether the request was done, such as PRAISE_UP's.
 */
public class ArticelCollectResponseEntity {
    private String ret;
    private String return_msg;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
