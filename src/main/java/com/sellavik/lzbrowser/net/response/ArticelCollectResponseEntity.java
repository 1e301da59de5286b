package com.sellavik.lzbrowser.net.response;

/**
 * An answer that only says whether the request was done, such as PRAISE_UP's.
 */
public class ArticelCollectResponseEntity extends BaseResponse {
}
