/** Stand-in for the HTTP client library as this app names it: the "cancelled" exception. */
package org.a.b;

public class d extends RuntimeException {
    public d(String message) {
        super(message);
    }
}
