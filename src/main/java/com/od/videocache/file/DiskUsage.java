package com.od.videocache.file;

import java.io.File;

/***
 * 刷新文件创建或者修改日期
 */
public interface DiskUsage {

    /***
     * 刷新文件创建或者修改日期
     * @param file 文件
     */
    void touch(File file);
}
