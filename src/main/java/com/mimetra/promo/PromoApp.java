/*
 * A promoted app: its display name, its package name, and whether a click pays the higher bonus of
 * 400 coins instead of 250.
 */
package com.mimetra.promo;

public class PromoApp {
	public String name;
	public String packageName;
	public boolean bonus;
}
