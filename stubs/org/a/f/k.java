/** Stand-in for the HTTP client library as this app names it: request params (url, headers, form fields). */
package org.a.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class k {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final List<String[]> fields = new ArrayList<String[]>();

    public k(String url) {
        this.url = url;
    }

    /** Sets a request header, replacing an earlier value of the same name. */
    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Adds a form body field (x-www-form-urlencoded); insertion order is kept. */
    public void y(String name, String value) {
        fields.add(new String[] {name, value});
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    /** Form fields as {name, value} pairs in insertion order. */
    public List<String[]> getFields() {
        return Collections.unmodifiableList(fields);
    }
}
