/*
 * Holds one channel entry read from the bundled content list: its link, numeric id, title and
 * cover image file name. Each setter returns the same object, so a caller can chain setters while
 * filling in one entry.
 */
package com.tv.freechannel.congokinshasa;

public class ItemContent {
    private String link;
    private int id;
    private String title;
    private String coverImage;

    public int getId() {
        return id;
    }

    public ItemContent setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ItemContent setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public ItemContent setCoverImage(String coverImage) {
        this.coverImage = coverImage;
        return this;
    }

    public String getLink() {
        return link;
    }

    public ItemContent setLink(String link) {
        this.link = link;
        return this;
    }
}
