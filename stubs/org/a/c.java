/** Stand-in for the HTTP client library as this app names it: the manager that posts requests. */
package org.a;

import android.os.Handler;
import android.os.Looper;

import org.a.b.e;
import org.a.f.k;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public final class c {
    private static final int TIMEOUT_MS = 10000;

    c() {
    }

    /** POSTs the params as a UTF-8 urlencoded form on a background thread; answers on the main thread. */
    public <T> void b(final k params, final e<T> callback) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Throwable error = null;
                try {
                    body = post(params);
                } catch (Throwable t) {
                    error = t;
                }
                deliver(callback, body, error);
            }
        }, "org.a.http");
        worker.setDaemon(true);
        worker.start();
    }

    private <T> void deliver(final e<T> callback, final String body, final Throwable error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                try {
                    if (error == null) {
                        try {
                            callback.onSuccess((T) body);
                        } catch (Throwable t) {
                            callback.onError(t, true);
                        }
                    } else {
                        callback.onError(error, false);
                    }
                } finally {
                    callback.onFinished();
                }
            }
        });
    }

    private static String post(k params) throws IOException {
        byte[] form = encodeForm(params).getBytes("UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(params.getUrl()).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            boolean hasContentType = false;
            for (Map.Entry<String, String> h : params.getHeaders().entrySet()) {
                if ("Content-Type".equalsIgnoreCase(h.getKey())) {
                    hasContentType = true;
                }
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            if (!hasContentType) {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            }
            conn.setFixedLengthStreamingMode(form.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(form);
            } finally {
                out.close();
            }
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP status " + status);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buf.write(chunk, 0, n);
                }
                return new String(buf.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String encodeForm(k params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String[] field : params.getFields()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(field[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
        }
        return sb.toString();
    }
}
