/*
 * Supplies the application id as a compile-time constant, which is inlined wherever it is read.
 */
package com.obroren.daali

/**
 * What the Android build generates as BuildConfig; this Maven build generates none. Only the
 * application id is read (to build android.resource:// URIs).
 */
object BuildConfig {
    const val APPLICATION_ID = "com.obroren.daali"
}
