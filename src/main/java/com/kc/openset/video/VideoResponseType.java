package com.kc.openset.video;

import com.google.gson.reflect.TypeToken;
import sdk.core.ad.model.ApiResponse;
import sdk.core.ad.model.VideoItem;

public class VideoResponseType extends TypeToken<ApiResponse<VideoItem>> {
}
