/*
 * A Command built from the given name and category plus "mm", tagged with content_card=m2e and
 * carrying an AccountCallback.
 */
package app.core;

public final class ContentCardEvent extends Command {

    public ContentCardEvent(final String name, final String category, final AccountCallback contentCard) {
        super(name, category, "mm");
        params.put("content_card", "m2e");
        this.contentCard = contentCard;
    }

    public final AccountCallback contentCard;

}
