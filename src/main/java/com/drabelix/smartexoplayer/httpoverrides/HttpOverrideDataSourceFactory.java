/*
 * Each HTTP data source comes from a DefaultHttpDataSource.Factory built with the user agent and
 * transfer listener, and headers are then written onto it. ExoPlayer's BaseFactory calls
 * createDataSourceInternal with its default request properties, and the override's headers are
 * written after those, so when both use the same name the override wins. getFactoryProvider wraps
 * this in a provider that builds a new factory on every call.
 */
package com.drabelix.smartexoplayer.httpoverrides;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

/**
 * HTTP data source factory whose data sources carry the headers of an HttpOverride, on top of the
 * factory's default request properties.
 */
public class HttpOverrideDataSourceFactory extends HttpDataSource.BaseFactory {

    private final HttpOverride httpOverride;
    private final DefaultHttpDataSource.Factory dataSourceFactory;

    public HttpOverrideDataSourceFactory(HttpOverride httpOverride, String userAgent, TransferListener transferListener) {
        this.httpOverride = httpOverride;
        this.dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setTransferListener(transferListener);
    }

    public static HttpDataSourceFactoryProvider getFactoryProvider(final HttpOverride httpOverride) {
        return (userAgent, transferListener) -> new HttpOverrideDataSourceFactory(httpOverride, userAgent, transferListener);
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        // Defaults go first. For example, a default "Accept: a" and an override "Accept: b" leave
        // "Accept: b" on the data source.
        for (Map.Entry<String, String> property : defaultRequestProperties.getSnapshot().entrySet()) {
            dataSource.setRequestProperty(property.getKey(), property.getValue());
        }
        // The override is asked once per new data source, so a changed map reaches only sources
        // made later. A null override or a null map adds nothing beyond the defaults.
        Map<String, String> headers = httpOverride == null ? null : httpOverride.getRequestHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                dataSource.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return dataSource;
    }
}
