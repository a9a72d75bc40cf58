/*
 * A one-method interface that takes the player's user agent and an optional transfer listener and
 * returns the factory for all HTTP loading; HttpOverrideDataSourceFactory.getFactoryProvider gives
 * one as a lambda.
 */
package com.drabelix.smartexoplayer.httpoverrides;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Builds the HTTP data source factory SmartPlayer loads media with, in place of its default one.
 * The transfer listener (the bandwidth meter) may be null.
 */
public interface HttpDataSourceFactoryProvider {

    HttpDataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener transferListener);
}
