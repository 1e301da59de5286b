/** Stand-in for the HTTP client library as this app names it: entry point giving the single manager. */
package org.a;

public final class h {
    private static final c MANAGER = new c();

    private h() {
    }

    public static c lh() {
        return MANAGER;
    }
}
