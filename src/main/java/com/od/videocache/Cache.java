package com.od.videocache;

import com.od.cache.ProxyCacheException;

/**
 * 视频数据缓存
 */
public interface Cache {
    /**
     * 缓存可用数据
     */
    int available() throws ProxyCacheException;

    /**
     *从缓存读取数据
     *
     * @param buffer 用来存储数据的缓存
     * @param offset 从哪个offset开始读取
     * @param length 读取缓存容量
     * @return 实际读取了多少字节
     */
    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    /**
     *向缓存写入数据
     *
     * @param data  数据
     * @param length 写入长度
     */
    void append(byte[] data, int length) throws ProxyCacheException;

    /**
     * 关闭缓存
     */
    void close() throws ProxyCacheException;

    /**
     * 设置缓存完整
     */
    void complete() throws ProxyCacheException;

    /**
     * 缓存是否完成
     */
    boolean isCompleted();

}
