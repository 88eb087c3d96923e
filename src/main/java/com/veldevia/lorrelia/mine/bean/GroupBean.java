/*
 * Has no fields; GroupActivity.showInviteInfo receives it and does nothing with it.
 */
package com.veldevia.lorrelia.mine.bean;

public class GroupBean {
}
