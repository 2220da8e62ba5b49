package cn.com.elromex.base.ui

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import java.util.Stack

/**
 * fragment 切换工具类
 *
 * @param containerId fragment容器id
 */
class FragmentSwitcher(fragmentActivity: BaseActivity, private val containerId: Int) {
    private val fragmentStack = Stack<Fragment>()//fragment栈
    private val fragmentManager: FragmentManager = fragmentActivity.supportFragmentManager
    /**
     * Starts as a placeholder that fragmentManager does not manage, so the first showFragment
     * still runs the hide step.
     */
    private var currentFragment: Fragment? = Fragment()//当前fragment

    /**
     * @param fragment 即将要展示的fragment
     */
    fun <F : Fragment> showFragment(fragment: F) {
        // Compares with equals, so showing the fragment that is already current does nothing.
        if (currentFragment == fragment) return
        val transaction = fragmentManager.beginTransaction()
        // Hiding is part of the same commit that shows or adds the new fragment.
        currentFragment?.let{
            transaction.hide(it)
        }
        //如果集合中包含该fragment
        if (fragmentStack.contains(fragment)) {
            // An already added fragment is only shown again, which adds no new back stack entry.
            transaction.show(fragment).commitAllowingStateLoss()
        } else {
            // Only a fragment's first show adds it, tagged with its simple class name, and pushes
            // one back stack entry.
            transaction.add(containerId, fragment, fragment.javaClass.simpleName).addToBackStack(null).commitAllowingStateLoss()
            fragmentStack.add(fragment)
        }
        currentFragment = fragment
    }

    /**
     * Only forgets tracked fragments. The next showFragment of a cleared fragment takes the add
     * path.
     */
    fun clearStack() {
        fragmentStack.clear()
    }
}
