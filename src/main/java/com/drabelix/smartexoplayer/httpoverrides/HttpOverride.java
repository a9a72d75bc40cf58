/*
 * A one-method interface, so it can be a lambda that returns the header map; a null map adds no
 * headers.
 */
package com.drabelix.smartexoplayer.httpoverrides;

import java.util.Map;

/**
 * Lets the app add its own headers to every HTTP request the player makes (manifests, segments,
 * subtitles). Asked again for each new data source, so the headers may change over time.
 */
public interface HttpOverride {

    Map<String, String> getRequestHeaders();
}
