package com.mimetra.info;

/**
 * The app's own information; a game subclasses it.
 */
public abstract class AppInfo {
}
