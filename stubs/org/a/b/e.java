/** Stand-in for the HTTP client library as this app names it: the request callback. */
package org.a.b;

public interface e<T> {
    void onSuccess(T result);

    void onError(Throwable ex, boolean isOnCallback);

    void onCancelled(d cex);

    void onFinished();
}
