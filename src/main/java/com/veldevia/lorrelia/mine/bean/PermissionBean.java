/*
 * Invite relations of a user: the parent's id and phone, the registration time, and two flags,
 * invitePermission and parentPermission, read through their is getters.
 */
package com.veldevia.lorrelia.mine.bean;

public class PermissionBean {

    public String parentId;
    public String parentPhone;
    public String regTime;
    public boolean invitePermission;
    public boolean parentPermission;

    public String getParentId() {
        return parentId;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public String getRegTime() {
        return regTime;
    }

    public boolean isInvitePermission() {
        return invitePermission;
    }

    public boolean isParentPermission() {
        return parentPermission;
    }
}
