/*
 * Hooks the lifecycle of every activity once the application is created. Each created activity is
 * added to AppManager and removed again when destroyed; three named activities also get a fragment
 * lifecycle listener. Activity resume and pause go to MobclickAgent. In the tracked activities,
 * fragment resume and pause go to MobclickAgent as page start and page end. The companion keeps
 * the application in a lateinit field that is assigned before the callbacks are registered.
 */
package cn.com.elromex.base.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import com.umeng.analytics.MobclickAgent

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        registerActivityCallbacks(this)
    }

    companion object {
        /**
         * Assigned only in registerActivityCallbacks, so reading it before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var application: Application

        private fun registerActivityCallbacks(application: BaseApplication) {
            Companion.application = application
            Companion.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                // Pause and resume are reported for every activity, so each onResume call gets a
                // matching onPause call.
                override fun onActivityPaused(activity: Activity) {
                    MobclickAgent.onPause(activity)
                }

                override fun onActivityResumed(activity: Activity) {
                    MobclickAgent.onResume(activity)
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    AppManager.instance.addActivity(activity)
                    // Runs once per activity. Fragment page tracking is added only for the three
                    // activities matched in attachFragmentTracker.
                    attachFragmentTracker(activity)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    AppManager.instance.removeActivity(activity)
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

            })
        }

        /* 根据activity注册fragment生命周期 */
        private fun attachFragmentTracker(activity: Activity) {
            // Matches on the simple class name only, so the package does not matter. The true
            // argument also delivers callbacks for nested child fragments.
            if (activity.javaClass.simpleName == "HomeActivity" || activity.javaClass.simpleName == "ComponyVerActivity"
                    || activity.javaClass.simpleName == "PersonVerActivity")
                (activity as FragmentActivity).supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                        super.onFragmentResumed(fm, f)
                        // onFragmentPaused passes the same class simple name to onPageEnd, so each
                        // page start and page end pair by fragment class.
                        MobclickAgent.onPageStart(f.javaClass.simpleName)
                    }

                    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                        super.onFragmentPaused(fm, f)
                        MobclickAgent.onPageEnd(f.javaClass.simpleName)
                    }

                }, true)
        }
    }
}
