package app.picker;

import com.veldevia.lorrelia.homepage.bean.CityListBean;

import java.util.Comparator;

/**
 * 比较器
 *
 */
public class CityComparator implements Comparator {
    /**
     * Entries whose pinyin is "#" sort after all others; the rest, and two "#" entries, compare by
     * pinyin string order.
     */
    @Override
    public int compare(Object o, Object other) {
        CityListBean city = (CityListBean) o;
        CityListBean otherCity = (CityListBean) other;
        if (otherCity.getPinyin().equals("#") && !city.getPinyin().equals("#")) {
            return -1;
        } else if (city.getPinyin().equals("#") && !otherCity.getPinyin().equals("#")) {
            return 1;
        } else {
            return city.getPinyin().compareTo(otherCity.getPinyin());
        }
    }
}
