/*
 * Abstract base for app info, with no members.
 */
package com.mimetra.info;

public abstract class AppInfo {
}
