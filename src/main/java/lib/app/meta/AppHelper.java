/*
 * Abstract base with no members, returned by BaseAppMetaContext.getAppHelper.
 */
package lib.app.meta;

public abstract class AppHelper {
}
