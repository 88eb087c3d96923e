/*
 * Pairs localUrl with ossUrl, both strings, with getters only.
 */
package com.veldevia.lorrelia.create.bean;

public class SendImg {

    public String localUrl;
    public String ossUrl;

    public String getLocalUrl() {
        return localUrl;
    }

    public String getOssUrl() {
        return ossUrl;
    }
}
