/*
 * Keeps one lazily created stack of live activities and closes groups of them from the top down.
 * Activities push and remove themselves, and finishing only calls finish(). Stack entries are
 * dropped only by popping in the partial-close methods or by a full clear. The close methods
 * dereference the stack with !!, and the stack is created on the first add, so addActivity must
 * run first.
 */
package cn.com.elromex.base.ui

import android.app.Activity
import cn.com.elromex.ui.home.HomeActivity
import cn.com.elromex.ui.order.MyOrderActivity
import java.util.Stack

/**
 * Activity管理器，负责管理当前应用程序中的Activity堆栈
 */
class AppManager {
    /**
     * 堆栈
     */
    private var activityStack: Stack<Activity>? = null

    companion object {
        /**
         * by lazy builds the one shared instance on first access; Kotlin's default lazy mode is
         * synchronized.
         */
        val instance: AppManager by lazy {
            AppManager()
        }
    }

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack!!.add(activity)
    }

    /**
     * 从堆栈中移除Activity
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            activityStack!!.remove(activity)
        }
    }

    /**
     * 关闭除首页外的所有Activity
     */
    fun finishAllExceptHome() {
        val len = activityStack!!.size
        // Pops from the top until a HomeActivity is on top, so a stack [Home, A, B] finishes B,
        // then A, and keeps Home. With no HomeActivity, every entry is popped and finished. len
        // bounds the loop, so peek never runs on an empty stack.
        for (i in 0 until len) {
            if (activityStack!!.peek() is HomeActivity) {
                break
            }
            finishActivity(activityStack!!.pop())
        }
    }

    /**
     * 校验当前我的订单是否打开
     */
    fun isMyOrderActivityOpen(): Boolean {
        var isOpen: Boolean = false
        activityStack?.let {
            for (item in it) {
                if (item is MyOrderActivity) {
                    isOpen = true
                    break
                }
            }
        }

        return isOpen
    }

    /**
     * 关闭除我的订单外的所有Activity
     */
    fun finishAllExceptOrder() {
        val len = activityStack!!.size
        for (i in 0 until len) {
            if (activityStack!!.peek() !is MyOrderActivity) {
                finishActivity(activityStack!!.pop())
            } else {
                break
            }
        }
    }

    /**
     * 关闭Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        activity.finish()
    }

    /**
     * 关闭所有activity
     */
    fun finishAllActivities() {
        val len: Int = activityStack!!.size
        for (i in 0 until len) {
            if (activityStack!![i] != null) {
                finishActivity(activityStack!![i])
            }
        }
        activityStack!!.clear()
    }

    /**
     * 结束所有Activity
     */
    fun finishAllSafely() {
        try {
            finishAllActivities()
        } catch (e: Exception) {
            // If finishing throws, the stack is still emptied so it holds no stale entries.
            activityStack!!.clear()
            e.printStackTrace()
        }
    }

}
