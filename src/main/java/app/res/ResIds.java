package app.res;

/**
 * Holds one id as a plain number. It is not an R reference, so it does not follow resource
 * regeneration.
 */
public class ResIds {

    // Raw resource ids
    public static final int[] ids = {
            2130903220
    };
}
