package com.od.videocache.file;

/***
 *缓存文件命名规则接口
 */
public interface FileNameGenerator {
    /**
     * 定义缓存文件的命名规则
     *
     * @param path 在线资源的路径
     * @return 文件名
     */
    String generate(String path);
}
