/*
 * Holds the detail reply handed to findDetailSuc: the like count and whether the user has
 * collected and liked the item.
 */
package com.veldevia.lorrelia.find;

public class FindDetailsBean {

    /**
     * likeCount : 10
     * collect : true
     * like : true
     */

    public Integer likeCount;
    /**
     * Unlike likeCount, which is a boxed Integer that starts as null, these flags default to
     * false.
     */
    public boolean collect;
    public boolean like;

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
