package com.sellavik.lzbrowser.net.response;

/**
 * What every answer holds: ret is "ok" when the request was done, else return_msg says why not.
 */
public class BaseResponse {
    private String ret;
    private String return_msg;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
