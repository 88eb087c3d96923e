// Stand-in for the Oneway SDK: why a load failed (the stand-in's only one: an empty placement id).
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    INVALID_ARGUMENT
}
