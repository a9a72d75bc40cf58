// Stand-in for the video-analytics SDK's value helpers (app.video.analytics.lib.Utils2), which no
// registry serves: fallbacks for missing metrics and the JSON and "key=value" forms of maps and
// lists that requests carry.
package app.video.analytics.lib;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Utils2 {

    private Utils2() {
    }

    public static Long parseLong(Long value, Long defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** NaN and infinite values count as missing. */
    public static Double parseDouble(Double value, double defaultValue) {
        return value != null && !value.isNaN() && !value.isInfinite() ? value : defaultValue;
    }

    public static Integer parseInteger(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** A JSON object, or null for a null map. */
    public static String stringifyMap(Map<String, String> map) {
        return map == null ? null : new JSONObject(map).toString();
    }

    /** A JSON array, or null for a null or empty list. */
    public static String stringifyList(List<String> list) {
        return list == null || list.isEmpty() ? null : new JSONArray(list).toString();
    }

    /** Reads "key=value" pairs separated by ";"; pairs without "=" are skipped. */
    public static Map<String, String> parseDimensions(String dimensions) {
        Map<String, String> result = new LinkedHashMap<>();
        if (dimensions != null) {
            for (String pair : dimensions.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    result.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        return result;
    }

    /** The dimensions as JSON for the "json" format, otherwise as "key=value" pairs joined by ";". */
    public static String mergeDimensions(Map<String, String> dimensions, String format) {
        if (dimensions == null || dimensions.isEmpty()) {
            return null;
        }
        if ("json".equalsIgnoreCase(format)) {
            return stringifyMap(dimensions);
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : dimensions.entrySet()) {
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
