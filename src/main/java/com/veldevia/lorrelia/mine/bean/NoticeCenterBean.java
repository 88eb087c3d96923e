/*
 * One notice: its title, its release time as text, and the link to its page.
 */
package com.veldevia.lorrelia.mine.bean;

public class NoticeCenterBean {

    public String title;
    public String releaseTime;
    public String link;

    public String getTitle() {
        return title;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getLink() {
        return link;
    }
}
