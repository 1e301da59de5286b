package com.sellavik.lzbrowser.net

class AppUrl {
    companion object {
        /**
         * The address every request is posted to: the app's server on this machine (the
         * stand-in in stubs/server, started by the README's command). Tests point it at their
         * own server instance.
         */
        var APP_REQUEST_URL = "http://127.0.0.1:8090/api"

        /**
         * The domain of the server's pages, for the openid cookie.
         */
        var COMDOMAIN = "127.0.0.1"
    }
}
