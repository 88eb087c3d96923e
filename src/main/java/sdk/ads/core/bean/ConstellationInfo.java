/*
 * Only the name and the picture are set on construction. The fortune texts stay null and
 * luckyNumber stays 0 until a fortune answer fills them in.
 */
package sdk.ads.core.bean;

/**
 * One sign of the constellation page: its name and picture, and the fortune the details page
 * fills in from /constellation/fortune (percentages as text).
 */
public class ConstellationInfo {
    public String name;
    public int imageRes;
    public String allNum;
    public String workNum;
    public String moneyNum;
    public String loveNum;
    public String color;
    public String summary;
    public int luckyNumber;

    public ConstellationInfo(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }
}
