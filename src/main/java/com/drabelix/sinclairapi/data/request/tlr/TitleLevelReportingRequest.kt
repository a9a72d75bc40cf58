/*
 * Models one title-level reporting event for Gson, mapping each Kotlin property to a snake_case
 * JSON key and nesting the asset details in Metadata.
 */
package com.drabelix.sinclairapi.data.request.tlr

import com.google.gson.annotations.SerializedName

/**
 * All values are Strings, so durations and flags must be formatted as text before construction;
 * only eventType is var and can change afterwards.
 */
data class TitleLevelReportingRequest(
    @field:SerializedName("timestamp") val timestap: String,
    @field:SerializedName("event_type") var eventType: String,
    @field:SerializedName("content_type") val contentType: String,
    @field:SerializedName("subscription_required") val subscriptionRequired: String,
    @field:SerializedName("drm_required") val drmRequired: String,
    @field:SerializedName("watch_duration") val watchDuration: String,
    @field:SerializedName("platform") val platform: String,
    @field:SerializedName("metadata") val metadata: Metadata,
) {
    /**
     * season, episodeName and seriesName default to null, so callers may leave them out.
     */
    data class Metadata(
        @field:SerializedName("asset_uuid") val uuid: String,
        @field:SerializedName("asset_title") val title: String,
        @field:SerializedName("season") val season: String? = null,
        @field:SerializedName("episode_name") val episodeName: String? = null,
        @field:SerializedName("series_name") val seriesName: String? = null,
        @field:SerializedName("network") val network: String,
    )
}
