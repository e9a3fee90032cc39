/*
 * Event that adds player supplier and device identifiers and two log levels, both always zero, to
 * the base map in toMap.
 */
package app.event;

import java.util.HashMap;
import java.util.Map;

public final class LogEvent extends Event {
    public final String deviceId;
    public final int deviceLogLevel;
    public final int messageLogLevel;
    public final String playerSupplier;

    public LogEvent(String str, String str2, String str3) {
        super(str);
        this.playerSupplier = str2;
        this.deviceId = str3;
        this.deviceLogLevel = 0;
        this.messageLogLevel = 0;
    }

    @Override
    public final Map<String, Object> toMap() {
        HashMap map = new HashMap();
        // Base entries go in first, then the four extra keys, and null identifiers are stored as
        // null values since HashMap allows them.
        this.fillMap(map);
        map.put("player_supplier_identifier", this.playerSupplier);
        map.put("device_identifier", this.deviceId);
        map.put("device_log_level", Integer.valueOf(this.deviceLogLevel));
        map.put("message_log_level", Integer.valueOf(this.messageLogLevel));
        return map;
    }
}
