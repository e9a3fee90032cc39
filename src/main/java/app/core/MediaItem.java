/*
 * Extends Item with getters for a title, URL, numeric code and label.
 */
package app.core;

public interface MediaItem
    extends Item
{
    public String getTitle();
    public String getUrl();
    public int getCode();
    public String getLabel();

}
