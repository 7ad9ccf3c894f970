package lib.app.meta;

/**
 * Extra app settings of a game; a game subclasses it.
 */
public abstract class AppHelper {
}
