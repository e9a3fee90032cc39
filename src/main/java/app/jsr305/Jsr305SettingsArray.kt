/*
 * Renders a settings instance as strings on demand: the global level's description first, then
 * "under-migration:" plus the migration level when one is set, then one "@annotation:level" entry
 * per user-defined mapping in the map's iteration order.
 */
package app.jsr305

class Jsr305SettingsArray(private val settings: Jsr305Settings) : () -> Array<String> {

    override fun invoke(): Array<String> {
        val levels = buildList {
            add(settings.globalLevel.description)
            val migrationLevel = settings.migrationLevel
            if (migrationLevel != null) {
                add("under-migration:" + migrationLevel.description)
            }
            val userDefinedLevelForSpecificAnnotation = settings.userDefinedLevelForSpecificAnnotation
            for (entry in userDefinedLevelForSpecificAnnotation) {
                add("@" + entry.key + ":" + entry.value.description)
            }
        }

        return levels.toTypedArray()
    }

}
