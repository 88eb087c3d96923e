package com.kc.openset.video;

import f.g.c.c.a_2;
import sdk.core.ad.model.ApiResponse;
import sdk.core.ad.model.VideoItem;

public class VideoResponseType extends a_2<ApiResponse<VideoItem>> {
}
