/*
 * The one instance is built eagerly, when the class is first initialised.
 */
package picker;

/**
 * Shared instance of the city picker's settings.
 */
public class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
}
