package com.od.videocache.sourcestorage;

import com.od.cache.SourceInfo;

/**
 * Stores source info per url. Call release() when the storage is no longer needed.
 */
public interface SourceInfoStorage {

    /**
     *保存视频源信息
     *
     * @param url   网络资源文件
     * @param sourceInfo 在线资源信息
     */
    void put(String url, SourceInfo sourceInfo);

    /**
     *获取视频源信息
     *
     * @param url 网络资源文件
     * @return 在线资源信息
     */
    SourceInfo get(String url);

    /**
     * 释放资源
     */
    void release();

}
