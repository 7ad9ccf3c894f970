/*
 * Holds one public int mode, which stays zero until a caller sets it.
 */
package lib.app.meta.options.model;

public class FeatureOptions {
    public int mode;
}
