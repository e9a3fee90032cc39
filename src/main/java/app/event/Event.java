/*
 * Base for serializable events identified by a name, with an optional message and a numeric type
 * fixed from the name during construction. Subclasses call fillMap on their own map and then add
 * their fields, while an unoverridden toMap returns just the base entries.
 */
package app.event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class Event implements Serializable {
    public final String name;
    public String message = null;
    public int type = 0;

    public Event(String name) {
        this.name = name;
        initType();
    }

    /**
     * Reuses the given map or makes a new one when it is null, and adds the message key only for a
     * non-empty message.
     */
    public final Map fillMap(HashMap hashMap) {
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        hashMap.put("event_type", Integer.valueOf(this.type));
        hashMap.put("event_name", this.name);
        String message = this.message;
        if (message != null && message.length() > 0) {
            hashMap.put("message", this.message);
        }
        return hashMap;
    }

    public Map<String, Object> toMap() {
        return fillMap(null);
    }

    // "crash" maps to 0, "web_failed_load" to 5, every other name to 1.
    public final void initType() {
        this.type = 1;
        String name = this.name;
        name.getClass();
        if (name.equals("crash")) {
            this.type = 0;
        } else if (name.equals("web_failed_load")) {
            this.type = 5;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Event event = (Event) obj;
        // Equality and hashCode use only type, name and message, so subclass fields such as
        // LogEvent's identifiers are ignored.
        if (this.type != event.type || !this.name.equals(event.name)) {
            return false;
        }
        String message = this.message;
        String otherMessage = event.message;
        return message != null ? message.equals(otherMessage) : otherMessage == null;
    }

    @Override
    public final int hashCode() {
        // Example: a crash event with no message hashes to (0*31 + name hash)*31 + 0.
        int i = this.type * 31;
        String name = this.name;
        int hash = (i + (name != null ? name.hashCode() : 0)) * 31;
        String message = this.message;
        return hash + (message != null ? message.hashCode() : 0);
    }
}
