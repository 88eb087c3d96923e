package com.od.videocache;

import java.io.File;

/***
 * 缓存到本地的数据回调
 */
public interface CacheListener {

    /**
     * 缓存回调
     *
     * @param cacheFile      缓存文件
     * @param url            缓存文件地址
     * @param percentsAvail  缓存文件的可用百分比
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvail);

}
