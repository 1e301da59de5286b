package com.sellavik.lzbrowser.base;

import com.google.gson.Gson;
import com.sellavik.lzbrowser.net.AppUrl;
import com.sellavik.lzbrowser.utils.AppConstants;
import com.sellavik.lzbrowser.utils.LogUtils;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The jdata of every request: the request object under "data".
 */
public class BaseRequest<T> {

    private T data;

    public BaseRequest(T data) {
        this.data = data;
    }

    /**
     * Posts a request as the screens do: the app header, the opttype and the request as jdata.
     */
    public static void post(String optType, Object request, CommonCallback<String> callback) {
        RequestParams mRequestParams = new RequestParams(AppUrl.Companion.getAPP_REQUEST_URL());
        mRequestParams.setHeader(AppConstants.accessor.getHeaderName(),
                AppConstants.accessor.getHeaderValue());
        mRequestParams.addBodyParameter(AppConstants.accessor.getOptType(), optType);
        mRequestParams.addBodyParameter("jdata", new Gson().toJson(new BaseRequest<Object>(request)));
        x.http().post(mRequestParams, callback);
    }

    /**
     * A callback for requests whose failure is only logged.
     */
    public abstract static class Callback implements CommonCallback<String> {

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            LogUtils.log("BaseRequest", "请求失败 ex = " + (ex != null ? ex.getMessage() : null));
        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    }
}
