// Stand-in for the Oneway SDK: how a full-screen ad ended, its video watched to the end or not.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    COMPLETED, SKIPPED
}
