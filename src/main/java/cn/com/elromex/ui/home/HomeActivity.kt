/*
 * Runs the main screen, with four bottom-navigation tabs that each show a fragment through a
 * FragmentSwitcher, and a startup chain that checks for an app update and then loads an
 * advertisement. The presenter answers through showUpdate or onUpdateCheckFailed, and both go on
 * to fetchAdvertisement. showAdvertisement holds back the ad dialog while the update dialog is
 * attached. The activity listens on EventBus so other screens can switch tabs, force a re-login or
 * restart the update chain. Updates are downloaded by FileDownloader once storage permission is
 * granted, then installed through a package-archive intent. Two back presses within one second
 * close the app.
 */
package cn.com.elromex.ui.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.app.MainApplication
import cn.com.elromex.base.bean.Advertisement
import cn.com.elromex.base.bean.UpdateBean
import cn.com.elromex.base.ui.AppManager
import cn.com.elromex.base.ui.BaseActivity
import cn.com.elromex.base.ui.FragmentSwitcher
import cn.com.elromex.common.ServerUrls
import cn.com.elromex.events.CurrentItemEvent
import cn.com.elromex.events.ReloginEvent
import cn.com.elromex.events.TabItemEvent
import cn.com.elromex.events.TabItemtEvent
import cn.com.elromex.events.UpdateEvent
import cn.com.elromex.jpush.JPushManager
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.contract.ContractFragment
import cn.com.elromex.ui.home.contract.MainContract
import cn.com.elromex.ui.home.presenter.MainPresenter
import cn.com.elromex.ui.login.LoginActivity
import cn.com.elromex.ui.login.UpdateDialogFragment
import cn.com.elromex.ui.my.MyFragment
import cn.com.elromex.ui.seal.SealFragment
import cn.com.elromex.utils.AppInfoUtils
import cn.com.elromex.utils.FileDownloader
import cn.com.elromex.utils.NetworkUtils
import cn.com.elromex.utils.TimeUtils
import cn.com.elromex.view.MessageToast
import cn.jpush.android.api.JPushInterface
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.tbruyelle.rxpermissions2.RxPermissions
import com.webank.normal.thread.ThreadOperate
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.ParseException
import java.util.HashSet
import javax.inject.Inject

class HomeActivity : BaseActivity(), MainContract.View2 {
    /**
     * Filled by the injector in onCreate, so any use before that call would hit an uninitialized
     * lateinit.
     */
    @Inject
    lateinit var presenter: MainPresenter
    /**
     * Bound by ButterKnife.bind in onCreate, which must run before setupFragments attaches the tab
     * listener to it.
     */
    @BindView(R.id.bottom_navigation)
    lateinit var bottomNavigation: AHBottomNavigation

    /**
     * Created in setupFragments and used by tab selection, back-press exit and re-login to clear
     * the fragment stack.
     */
    private lateinit var fragmentsManager: FragmentSwitcher
    private lateinit var homeFragment: HomeFragment
    private lateinit var contractFragment: ContractFragment
    private lateinit var sealFragment: SealFragment
    private lateinit var myFragment: MyFragment

    /**
     * Stays null until showAdvertisement accepts an ad, so UpdateEvent code 1 does nothing before
     * that.
     */
    private var advertiseDialog: AdvertiseDialogFragment? = null

    /**
     * Starts at 0, so the first back press is always more than 1000 ms after it and only shows the
     * toast.
     */
    private var lastExitClickTime: Long = 0

    /**
     * Set only when showUpdate finds a newer version; the download callbacks and showAdvertisement
     * check whether it is attached.
     */
    private var updateDialogFragment: UpdateDialogFragment? = null

    /**
     * The order in which items are added gives tab positions 0 to 3, which onTabSelected matches.
     */
    private val navItems = ArrayList<AHBottomNavigationItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        ButterKnife.bind(this)
        Injects.mainComponent(this).inject(this)
        // Fragments and the tab listener are set up before setupBottomNavigation, so the listener
        // is already in place when position 0 is selected.
        setupFragments()
        setupBottomNavigation()
        // Registered after the views and fragments exist, because the subscriber methods use
        // bottomNavigation and fragmentsManager.
        EventBus.getDefault().register(this)

        initJPush()

        checkUpdateIfNeeded()

    }

    /**
     * Does nothing while UserPrefs.firstHome is set; UpdateEvent code 0 runs this check again
     * later.
     */
    private fun checkUpdateIfNeeded() {
        if (UserPrefs.firstHome) return
        requestUpdate()
    }


    private fun requestUpdate() {
        // The presenter is asked only while the MainApplication flag is set; showUpdate clears it,
        // but onUpdateCheckFailed does not, so a failed check is tried again on the next call.
        if (MainApplication.INSTANCE.getIsFirstUpdateCheck()) presenter.checkUpdate(AppInfoUtils.getVersionName(this))
        else fetchAdvertisement()
    }

    private fun setupBottomNavigation() {
        val homeItem = AHBottomNavigationItem(R.string.home_home, R.drawable.ic_nav_home_pre, R.color.colorwhite)
        val contractItem = AHBottomNavigationItem(R.string.home_contract, R.drawable.ic_nav_contract_pre, R.color.colorwhite)
        val sealItem = AHBottomNavigationItem(R.string.home_seal, R.drawable.ic_nav_seal_pre, R.color.colorwhite)
        val myItem = AHBottomNavigationItem(R.string.home_my, R.drawable.ic_nav_my_pre, R.color.colorwhite)

        navItems.add(homeItem)
        navItems.add(contractItem)
        navItems.add(sealItem)
        navItems.add(myItem)

        bottomNavigation.addItems(navItems)

        bottomNavigation.defaultBackgroundColor = ContextCompat.getColor(this, R.color.colorwhite)
        bottomNavigation.accentColor = ContextCompat.getColor(this, R.color.color_006EFE)
        bottomNavigation.inactiveColor = ContextCompat.getColor(this, R.color.color_999999)
        bottomNavigation.titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW

        // Starts on the home tab.
        bottomNavigation.setCurrentItem(0)
    }

    private fun setupFragments() {
        fragmentsManager = FragmentSwitcher(this, R.id.fl_container)

        homeFragment = HomeFragment()
        contractFragment = ContractFragment()
        sealFragment = SealFragment()
        myFragment = MyFragment()

        // Positions 0 to 2 use light mode and position 3 uses dark mode; returning true accepts
        // the selection, and any other position returns false.
        bottomNavigation.setOnTabSelectedListener(object : AHBottomNavigation.OnTabSelectedListener {
            override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                when (position) {
                    0 -> {
                        setLightMode();
                        fragmentsManager.showFragment(homeFragment)
                        return true
                    }

                    1 -> {
                        setLightMode();
                        fragmentsManager.showFragment(contractFragment)
                        return true
                    }

                    2 -> {
                        setLightMode();
                        fragmentsManager.showFragment(sealFragment)
                        return true
                    }

                    3 -> {
                        setDarkMode();
                        fragmentsManager.showFragment(myFragment)
                        return true
                    }
                }

                return false
            }
        })

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            val currentTimeMillis = System.currentTimeMillis()

            // The first press shows the toast and consumes the event; a second press within 1000
            // ms exits. For example, with last=4200, a press at 5000 (gap 800) exits, while a
            // press at 5300 (gap 1100) shows the toast again and sets last to 5300.
            if (currentTimeMillis - lastExitClickTime > 1000) {
                Toast.makeText(this, R.string.other_home_again_exit, Toast.LENGTH_SHORT).show()
                lastExitClickTime = currentTimeMillis
                return true
            }

            // Clears the fragments, finishes every activity tracked by AppManager, sends the user
            // to the launcher as a new task, and then ends the process.
            fragmentsManager.clearStack()
            AppManager.instance.finishAllSafely()

            val home = Intent(Intent.ACTION_MAIN)
            home.addCategory(Intent.CATEGORY_HOME)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(home)
            System.exit(0)
        }

        // Other keys, and back events that are not ACTION_DOWN, go to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelectedKeyEvent(event: TabItemtEvent) {
        bottomNavigation.setCurrentItem(event.tab, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContractKeyEvent(event: CurrentItemEvent) {
        // For the contract tab (index 1), the inner tab index is posted again as a TabItemEvent
        // after the bottom tab switches.
        bottomNavigation.currentItem = event.navIndex
        if (event.navIndex == 1) EventBus.getDefault().post(TabItemEvent(event.tabIndex))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloginEvent(event: ReloginEvent) {
        // Ignored when there is no network; otherwise it clears the stack, closes all activities
        // and opens LoginActivity in a new task.
        if (NetworkUtils.isNetworkAvailable()) {
            MessageToast.show(event.msg)
            fragmentsManager.clearStack()
            AppManager.instance.finishAllSafely()

            val loginIntent = Intent(this, LoginActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(loginIntent)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent) {
        // Code 0 runs the firstHome-gated check, code 1 shows the held-back ad dialog, and code 2
        // calls requestUpdate directly, skipping the firstHome gate; other codes are ignored.
        when (event.code) {
            0 -> checkUpdateIfNeeded()
            1 -> advertiseDialog?.showAd(supportFragmentManager)
            2 -> requestUpdate()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun showUpdate(bean: UpdateBean) {
        // Clearing the flag makes every later requestUpdate go straight to the advertisement.
        MainApplication.INSTANCE.setIsFirstUpdateCheck(false)
        if (isNewerVersion(bean.versionCode, AppInfoUtils.getVersionName(this))) {
            updateDialogFragment = UpdateDialogFragment()
            updateDialogFragment?.setDesc(bean.versionDesc)
            // The dialog can be closed only when the update is not forced.
            updateDialogFragment?.setClosable(!bean.doForce)
            updateDialogFragment?.setOnUpdateClickListener(object : UpdateDialogFragment.OnUpdateClickListener {
                override fun onInstall(path: String) {
                    installApk(path)
                }

                override fun onUpdate() {
                    checkStoragePermissionAndDownload(bean)
                }
            })
            updateDialogFragment?.showDialog(getActivity().supportFragmentManager)
        }

        // The ad is fetched whether or not an update dialog was shown; showAdvertisement then
        // holds the ad back if that dialog is attached.
        fetchAdvertisement()
    }


    override fun onUpdateCheckFailed() {
        fetchAdvertisement()
    }

    /**
     * Compares dotted versions number by number, keeping only the leading digits of each segment
     * and treating missing or non-numeric segments as 0; the first difference decides. Examples:
     * "1.10.0" against "1.9.5" gives true because 10 > 9; "2.0" against "2.0.0" gives false;
     * "1.2.3-beta" reads as 1, 2, 3.
     */
    private fun isNewerVersion(remote: String, local: String): Boolean {
        val remoteParts = remote.split(".")
        val localParts = local.split(".")
        for (i in 0 until maxOf(remoteParts.size, localParts.size)) {
            val remotePart = remoteParts.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val localPart = localParts.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (remotePart != localPart) return remotePart > localPart
        }
        return false
    }

    private fun fetchAdvertisement() {
        presenter.loadAdvertisement()
    }

    private fun checkStoragePermissionAndDownload(bean: UpdateBean) {
        // RxPermissions emits true only when both permissions are granted; otherwise a dialog
        // offers the app settings screen, and its cancel button uses DismissListener.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(Consumer { granted ->
                    if (granted!!) downloadApk(bean.appDownloadUrl)
                    else AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("下载更新APP需要文件读写授权，是否去应用权限设置中心开启？")
                            .setPositiveButton("确定") { _, _ -> openAppSettings() }
                            .setNegativeButton("取消", DismissListener)
                            .create()
                            .show()
                })
    }

    private fun openAppSettings() {
        // Opens the system details page for this app's package, where the user can grant the
        // storage permission.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", MainApplication.INSTANCE.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun downloadApk(url: String) {
        // The file name is the text after the last '/', so "a/b/app.apk" gives "app.apk"; with no
        // '/', lastIndexOf returns -1 and the whole URL is used.
        val fileName = url.substring(url.lastIndexOf("/") + 1, url.length)
        // Each callback returns early once the activity is finishing or destroyed, and moves
        // dialog and toast work onto the UI thread through ThreadOperate.
        FileDownloader(fileName)
                .download(url, object : FileDownloader.DownloadListener {
                    override fun onStart(contentLength: Long) {
                        if (isFinishing || isDestroyed) return
                        if (updateDialogFragment != null && updateDialogFragment!!.isAdded) {
                            // The update button is hidden as soon as the download starts.
                            ThreadOperate.runOnUiThread { updateDialogFragment?.hideUpdateButton() }
                        }
                    }

                    override fun onProgress(percent: Long) {
                        if (isFinishing || isDestroyed) return
                        if (updateDialogFragment != null && updateDialogFragment!!.isAdded) {
                            // The long percentage is narrowed to Int for the dialog.
                            ThreadOperate.runOnUiThread { updateDialogFragment?.setProgress(percent.toInt()) }
                        }
                    }

                    override fun onComplete(path: String) {
                        if (isFinishing || isDestroyed) return
                        ThreadOperate.runOnUiThread {
                            // The install button appears only if the dialog is still showing, but
                            // installation is started either way.
                            if (updateDialogFragment != null && updateDialogFragment!!.dialog != null &&
                                    updateDialogFragment!!.dialog!!.isShowing) {
                                updateDialogFragment?.showInstallButton(path)
                            }
                            installApk(path)
                        }
                    }

                    override fun onError(exception: String) {
                        if (isFinishing || isDestroyed) return
                        ThreadOperate.runOnUiThread {
                            // Both error callbacks show the same retry message.
                            showMessage(getString(R.string.hint_network_exception_retry))
                        }
                    }

                    override fun onFailure(errorReqMsg: String) {
                        if (isFinishing || isDestroyed) return
                        ThreadOperate.runOnUiThread {
                            showMessage(getString(R.string.hint_network_exception_retry))
                        }
                    }
                })
    }

    /**
     * 安装
     */
    fun installApk(apkPath: String) {
        val file = File(apkPath)
        // Returns after logging if the downloaded file no longer exists.
        if (!file.exists()) {
            Log.e("IDownloadService", " local file has been deleted! ")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val uri = FileProvider.getUriForFile(
                        applicationContext, "cn.com.elromex.fileprovider", file)
                intent.setDataAndType(
                        uri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                        Uri.fromFile(file), "application/vnd.android.package-archive")
            }
            // Added with addFlags, so on newer versions the read grant set above is kept.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("安装失败：", "installApk 失败！")
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs results for request code 101, with separate messages for result 0 and result
        // 1; other codes are ignored.
        if (requestCode == 101 && resultCode == 0) {
            Log.e("安装包解析成功：", "installApk 解析成功！")
        } else if (requestCode == 101 && resultCode == 1) {
            Log.e("安装包解析失败：", "installApk 解析失败！")
        }
    }


    @Throws(ParseException::class)
    override fun showAdvertisement(bean: Advertisement) {
        // An ad is taken only if its id differs from the last stored advId, its fileCode is
        // non-empty and the current time is inside its start and end times; the time check may
        // throw ParseException.
        if (bean.id != UserPrefs.advId && !bean.fileCode.isNullOrEmpty()) {
            if (!TimeUtils.isInTimeRange(bean.startTime, bean.endTime)) return
            advertiseDialog = AdvertiseDialogFragment()
            advertiseDialog?.setAdvertisement(bean)

            // While the update dialog is attached, the ad dialog is created but not shown, and
            // UpdateEvent code 1 can show it later; both branches store the id, so the same ad is
            // not offered again.
            if ((updateDialogFragment != null) && (updateDialogFragment!!.isAdded)) {
                UserPrefs.advId = bean.id
            } else {
                advertiseDialog?.showAd(supportFragmentManager)
                UserPrefs.advId = bean.id
            }
        }
    }

     /**
      * Used by the download callbacks to show their error message.
      */
     fun showMessage(info: String) {
         MessageToast.show(info)
     }

    private fun initJPush() {
        // Push is resumed first if it was stopped.
        if (JPushInterface.isPushStopped(applicationContext)) {
            JPushInterface.resumePush(applicationContext)
        }
        val tags = HashSet<String>()
        // The tag is "default" when the API base URL starts with one fixed prefix, and "test"
        // otherwise.
        tags.add(if (ServerUrls.apiBaseUrl.startsWith("https://app.example/")) "default" else "test")
        val jPushParams = JPushManager.JPushParams()
        jPushParams.type = 2
        jPushParams.tags = tags
        jPushParams.isFlag = false
        // The shared sequence is incremented before each push, so every request carries a new
        // number.
        JPushManager.sequence++
        val jPushManager = JPushManager.getInstance()
        jPushManager.push(applicationContext, JPushManager.sequence, jPushParams)
    }
}
