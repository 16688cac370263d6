package org.cyvolor.shikiapp.di

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        preferences = AppPreferences(this)
    }
}
