/*
 * Captures a handwritten signature on a SignatureView and returns it to the calling activity as a
 * result. Once storage permission is granted, the screen switches orientation. Changing the pen
 * colour wipes the canvas, and the commit button is enabled only while the view reports a
 * signature. On commit the drawing is saved to a file. In plain mode its path is returned at once.
 * With the CONP_SIGN flag, the file is compressed off the main thread, Base64-encoded and uploaded
 * through the presenter, and showSealData then finishes with the seal's path and a SignRecord.
 */
package cn.com.elromex.ui.signer.signature

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.SealDataBean
import cn.com.elromex.base.bean.SignPictBean
import cn.com.elromex.base.bean.SignRecord
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.ui.signer.signature.contract.SignWriteContract
import cn.com.elromex.ui.signer.signature.injection.SignWritePresenter
import cn.com.elromex.utils.Base64ImageUtils
import cn.com.elromex.utils.FilePathUtils
import cn.com.elromex.utils.InputMethodLeakFixer
import cn.com.elromex.view.SignatureView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import javax.inject.Inject

/**
 * 签名录入界面
 */
class SignWriteActivity : BaseTitleActivity(),
        SignWriteContract.View2 {
    override fun initTitleBar() {
        setTitleBarVisible(false)//去除标题栏
    }
    @Inject
    lateinit var presenter: SignWritePresenter
    @BindView(R.id.rg_group)
    lateinit var rgGroup: RadioGroup
    @BindView(R.id.custom_view)
    lateinit var signView: SignatureView
    @BindView(R.id.bt_commit)
    lateinit var btCommit: Button

    private var unbinder: Unbinder? = null

    /**
     * Holds the compression stream started by compressAndSubmit, so onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read from the CONP_SIGN boolean in the key_bundle extra. It stays false when that bundle is
     * absent, and then commit returns the local file path instead of uploading.
     */
    private var conpSign = false
    @BindView(R.id.img_closs)
    lateinit var imgCloss: ImageView
    @BindView(R.id.ll_page)
    lateinit var llPage: LinearLayout
    /**
     * Name generated once per screen. getSignFilePath turns it into the full path used for saving,
     * returning and compressing alike.
     */
    var signPath = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_write)
        // Binding has to come before the listeners below, which read the lateinit rgGroup,
        // signView and btCommit fields.
        unbinder = ButterKnife.bind(this)
        Injects.signWriteComponent(this).onActivity(this)

        signPath = FilePathUtils.createSignFileName()

        intent.getBundleExtra("key_bundle")?.let {
            conpSign = it.getBoolean("CONP_SIGN")
        }

        rgGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_red -> {
                    //红色
                    signView.setPaintColor(Color.RED)
                }
                R.id.rb_blue -> {
                    //蓝色
                    signView.setPaintColor(Color.BLUE)
                }
                R.id.rb_blake -> {
                    //黑色
                    signView.setPaintColor(Color.BLACK)
                }
            }
            // Every colour switch discards the current strokes, so one signature is drawn in a
            // single colour.
            signView.clear()
        }

        signView.setOnSignatureListemer(object : SignatureView.SignatureListener {
            override fun onSignStateChanged(change: Boolean) {
                // Commit stays usable only while the view reports a drawn signature.
                btCommit.isEnabled = change
            }
        })
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        // From the default unspecified orientation this first toggle requests
                        // landscape, because toggleOrientation treats only an explicit LANDSCAPE
                        // value as landscape.
                        toggleOrientation()
                    } else {
                        //没有权限
                        showToast(getString(R.string.launch_no_permmission_no_sign))
                        // Without storage permission the screen closes with no result set.
                        finish()
                    }
                }
    }

    @OnClick(R.id.img_closs, R.id.bt_commit, R.id.img_change, R.id.bt_clear)
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_clear -> {
                signView.clear()
            }
            R.id.bt_commit -> {
                // Permission is requested again at commit because saving writes to external
                // storage.
                RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe {
                            if (it) {
                                signView.saveToFile(FilePathUtils.getSignFilePath(signPath), true, 0)
                                if (conpSign) {
                                    compressAndSubmit(FilePathUtils.getSignFilePath(signPath))
                                } else {
                                    // Returns only the local path under PATH_OR_URL, a key that
                                    // showSealData reuses for the uploaded picture path.
                                    setResult(Activity.RESULT_OK, Intent().putExtra("PATH_OR_URL", FilePathUtils.getSignFilePath(signPath)))
                                    finish()
                                }
                            } else {
                                //没有权限
                                showToast(getString(R.string.launch_no_permmission_no_sign))
                            }
                        }
            }
            R.id.img_change -> {
                toggleOrientation()
            }
            R.id.img_closs -> {
                finish()
            }
        }
    }

    /**
     * Luban compresses the file on an io thread, and the first output file is encoded and uploaded
     * on the main thread. Any failure, including an empty output list making index 0 throw, is
     * shown as a toast and keeps the screen open.
     */
    fun compressAndSubmit(path: String) {
        disposables.add(Observable.just(path).subscribeOn(Schedulers.io())
                .map { t: String ->
                    //将大文件压缩,再上传
                    Luban.with(this).load(t).get()[0]
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    //压缩后的文件
                    val base = Base64ImageUtils.encodeImageFileToBase64(it.absolutePath)
                    // The prefix turns the Base64 payload into a JPEG data URI.
                    val sign = SignPictBean("data:image/jpg;base64," + base, "01")
                    presenter.uploadSignPicture(sign)
                }, {
                    showError(it.message ?: it.toString())
                }))
    }

    override fun showSealData(result: SealDataBean) {
        // Keeps only the seal's temporary id, path, height and width plus the literal "02",
        // leaving every other field empty.
        val data = SignRecord(
                result.pictureDataTmpId,//图章临时id
                "",
                "",
                result.picturePath,
                result.pictureHeight,
                "",
                "",
                "",
                "02",
                "",
                result.pictureWidth,
                "",
                "",
                "")
        // key_is_sign set to true separates this uploaded result from the plain-path result, which
        // carries only PATH_OR_URL.
        setResult(Activity.RESULT_OK, Intent().putExtra("PATH_OR_URL", result.picturePath).putExtra("KEY_SIGNRECORD", data).putExtra("key_is_sign", true))
        this.finish()
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Switches between portrait and landscape and swaps the page background to match. Any state
     * other than explicit landscape goes to landscape.
     */
    private fun toggleOrientation() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //方向为竖向
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            llPage.setBackgroundResource(R.drawable.ic_sign_background)

        } else {
            //方向为横向
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            llPage.setBackgroundResource(R.drawable.ic_sign_bg_land)
        }
    }

    override fun onDestroy() {
        // Disposing the pending compression keeps its callbacks from running against a destroyed
        // activity.
        disposables.clear()
        this.unbinder?.unbind()
        InputMethodLeakFixer.clearLastServedView(this)
        super.onDestroy()
    }

}
