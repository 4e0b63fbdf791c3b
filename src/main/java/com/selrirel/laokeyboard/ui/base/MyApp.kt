package com.selrirel.laokeyboard.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

class MyApp : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        var isInForeground = false
    }

    /**
     * Holds every activity that has been created or started and not yet stopped or destroyed.
     * Lifecycle callbacks run on the main thread, so the list is only touched from there.
     */
    private val activities = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()

        SystemClock.sleep(500)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity !in activities) activities.add(activity)
        updateForegroundStatus()
    }

    override fun onActivityStopped(activity: Activity) {
        activities.remove(activity)
        updateForegroundStatus()
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        updateForegroundStatus()
    }

    /**
     * isInForeground is true while at least one tracked activity exists and false once the list is
     * empty.
     */
    private fun updateForegroundStatus() {
        isInForeground = activities.isNotEmpty()
    }

    override fun onActivityPaused(activity: Activity) {

    }


    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }


}
