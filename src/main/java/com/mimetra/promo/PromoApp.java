package com.mimetra.promo;

/**
 * An app this game promotes: its name, package and whether installing it pays a bonus.
 */
public class PromoApp {
    public String name;
    public String packageName;
    public boolean bonus;
}
