/*
 * Key made of entries, a kind character, scale, title and subtitle; its hash mixes only kind,
 * subtitle and title, so entries and scale don't affect it.
 */
package app.util;

import app.holder.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class Key {
    public final List entries;
    public final String subtitle;
    public final String title;
    public final char kind;
    public final double scale;

    /**
     * Adds title's hash to StringUtils.mixHash of subtitle seeded with kind * 31; a null title
     * throws.
     */
    public static int hashOf(char kind, String subtitle, String title) {
        int hash = StringUtils.mixHash(subtitle, kind * 31, 31);
        return title.hashCode() + hash;
    }

    public Key(ArrayList entries, char kind, double scale, String title, String subtitle) {
        this.entries = entries;
        this.kind = kind;
        this.scale = scale;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final int hashCode() {
        return hashOf(this.kind, this.subtitle, this.title);
    }
}
