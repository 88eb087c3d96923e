/*
 * A plain data holder whose fields and accessors pass values through unchanged; only downloadUrl
 * and version are typed as String.
 */
package com.veldevia.lorrelia.homepage.bean;

public class UpDataBean {

    /**
     * Object-typed fields accept any value, so readers must check the runtime type before casting.
     */
    public Object adminId;
    public Object adminName;
    public Object createTime;
    public Object description;
    public String downloadUrl;
    public Object id;
    public Object status;
    public Object type;
    public Object updateTime;
    /**
     * As a String, version has no numeric order: "1.10".compareTo("1.9") is negative, so a plain
     * string comparison ranks 1.10 below 1.9.
     */
    public String version;

    public Object getAdminId() {
        return adminId;
    }

    public void setAdminId(Object adminId) {
        this.adminId = adminId;
    }

    public Object getAdminName() {
        return adminName;
    }

    public void setAdminName(Object adminName) {
        this.adminName = adminName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
