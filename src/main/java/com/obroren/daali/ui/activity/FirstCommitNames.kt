// Names the first commit gives these classes, each resolving to the class that is built.
package com.obroren.daali.ui.activity

/**
 * Code naming AmbassadorActivity gets BecomeDaaliAmbassador itself; no separate class exists.
 */
typealias AmbassadorActivity = com.obroren.daali.ui.activity.BecomeDaaliAmbassador
