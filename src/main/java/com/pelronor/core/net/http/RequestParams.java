/*
 * Collects key-value pairs and turns them into one form-encoded string for a request.
 */
package com.pelronor.core.net.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one request, sent in the order they were put.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        // Putting a key again replaces its value but keeps its first position, because
        // LinkedHashMap keeps insertion order.
        params.put(key, value);
    }

    /**
     * The fields as an application/x-www-form-urlencoded body in UTF-8; a null value is sent as "".
     */
    public String toFormBody() throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A separator goes before every pair but the first, so there is no leading or trailing
            // '&'.
            if (body.length() > 0) {
                body.append('&');
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            // Both key and value are encoded, so spaces become '+' and reserved characters become
            // percent escapes: put("q", "a&b c") gives q=a%26b+c.
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value, "UTF-8"));
        }
        return body.toString();
    }
}
