/*
 * Two callbacks, one per prize tier, with no arguments and no result.
 */
package ad.loader;

/**
 * The caller's listener for the prizes of the lucky dial.
 */
public interface PrizeListener {
    void recordTopPrize();

    void recordSmallAward();
}
