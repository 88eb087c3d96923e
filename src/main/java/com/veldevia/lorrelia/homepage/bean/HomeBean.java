/*
 * Groups the home page's lists: banners, categories, user content, hot scenes and hot hotels, each
 * holding its own nested bean type. A list that was never assigned stays null, so callers check it
 * before iterating. The nested classes are static and hold only public strings with getters.
 */
package com.veldevia.lorrelia.homepage.bean;

import java.util.List;

public class HomeBean {

    public List<BannerListBean> bannerList;
    public List<CategoryBean> category;
    public List<UserContentBean> userContent;
    public List<HotSceneBean> hotScene;
    public List<HotHotelBean> hotHotel;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<UserContentBean> getUserContent() {
        return userContent;
    }

    public List<HotSceneBean> getHotScene() {
        return hotScene;
    }

    public List<HotHotelBean> getHotHotel() {
        return hotHotel;
    }

    /**
     * Holds only an image string.
     */
    public static class BannerListBean {

        public String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * Shares its image, name and id shape with HotSceneBean and HotHotelBean, yet all three are
     * separate types, so a list of one cannot be assigned to a field of another.
     */
    public static class CategoryBean {

        public String image;
        public String name;
        public String id;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Matches ContentListBean field for field, but as a separate nested type it needs copying to
     * be used where a ContentListBean is expected.
     */
    public static class UserContentBean {

        public String logo;
        public String image;
        public String nickName;
        public String createTime;
        public String title;
        public String id;

        public String getLogo() {
            return logo;
        }

        public String getImage() {
            return image;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Same image, name and id strings as CategoryBean, used for the hotScene list.
     */
    public static class HotSceneBean {

        public String image;
        public String name;
        public String id;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Same image, name and id strings as CategoryBean, used for the hotHotel list.
     */
    public static class HotHotelBean {

        public String image;
        public String name;
        public String id;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
