package app.location

import app.dialogs.LocationPermissionDialog

/**
 * What LocationPermissionDialog is given: the screen that continues once the dialog's button is
 * pressed.
 */
interface LocationPermissionListener : LocationPermissionDialog.LocationPermissionCallback
