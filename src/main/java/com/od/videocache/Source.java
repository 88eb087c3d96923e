package com.od.videocache;

import com.od.cache.ProxyCacheException;

/**
 * 视频源接口
 */
public interface Source {
    /**
     * 从指定的 offset 处打开视频源，供之后的 {@link #read(byte[])} 调用
     *
     * @param offset 从哪里开始拉取数据
     * @throws ProxyCacheException if source can't be opened
     */
    void open(int offset) throws ProxyCacheException;

    /**
     * @return source length
     * @throws ProxyCacheException if source can't be get
     */
    int length() throws ProxyCacheException;

    /**
     * Read stream.
     *
     * @param buffer to read data
     * @return actual read bytes count
     * @throws ProxyCacheException if source can't be read
     */
    int read(byte[] buffer) throws ProxyCacheException;

    /**
     * Releases what open() acquired. It declares no checked exception, so callers can call it from
     * cleanup code without catching anything.
     */
    void close();
}
