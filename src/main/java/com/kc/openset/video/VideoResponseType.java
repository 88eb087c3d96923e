/*
 * Gson type token that keeps the generic type ApiResponse<VideoItem> for parsing.
 */
package com.kc.openset.video;

import com.google.gson.reflect.TypeToken;
import sdk.core.ad.model.ApiResponse;
import app.ads.model.VideoItem;

public class VideoResponseType extends TypeToken<ApiResponse<VideoItem>> {
}
