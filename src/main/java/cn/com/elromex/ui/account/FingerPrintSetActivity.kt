/*
 * Lets the user turn fingerprint use on or off separately for login and for signing. The choice is
 * kept in a FingerBean saved through FingerStore and shown by two switch icons. On start, and
 * again when enabling, it asks for the storage permissions and reloads the stored bean; a bean for
 * another account shows both switches off. Turning a switch off edits a freshly loaded bean and
 * confirms before saving. Turning one on creates an Android Keystore AES key, shows a fingerprint
 * dialog with a cipher bound to it, and, once a device binding succeeds, builds and saves a new
 * bean. isLoginMode, set on each tap, tells every later step which switch is being changed.
 */
package cn.com.elromex.ui.account

import android.Manifest
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.view.View
import android.widget.ImageView

import butterknife.BindView
import butterknife.OnClick

import cn.com.elromex.R
import cn.com.elromex.app.Injects
import cn.com.elromex.base.bean.DeviceBindBean
import cn.com.elromex.base.bean.FingerBean
import cn.com.elromex.base.ui.BaseTitleActivity
import cn.com.elromex.prefs.UserPrefs
import cn.com.elromex.ui.account.contract.FingerSetContract
import cn.com.elromex.ui.account.presenter.FingerSetPresenter
import cn.com.elromex.ui.finger.FingerprintDialogFragment
import cn.com.elromex.utils.FingerStore
import cn.com.elromex.utils.FingerprintHelper
import cn.com.elromex.view.NormalDialog

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.security.KeyStore
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject

class FingerPrintSetActivity : BaseTitleActivity(), FingerSetContract.View {

    @Inject
    lateinit var presenter: FingerSetPresenter

    /**
     * Both stay false until a load or a save runs, so if the permissions are denied on start, both
     * taps take the turn-on path.
     */
    private var loginSupported = false
    private var signSupported = false
    /**
     * Set by onClick before any other step; it picks the hint text and the confirmation message,
     * and decides which flag onBindSuccess turns on.
     */
    private var isLoginMode = false
    /**
     * Filled by createKey and read by initCipher; it stays null if getInstance threw.
     */
    private var keyStore: KeyStore? = null
    /**
     * Id sent in the latest bind request, kept so that onBindSuccess can put the same id into the
     * saved bean.
     */
    private var deviceId: String = ""

    @BindView(R.id.iv_login)
    lateinit var ivLogin: ImageView

    @BindView(R.id.iv_sign)
    lateinit var ivSign: ImageView

    override fun initTitleBar() {
        setTitleText(getString(R.string.my_set_finger_print))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finger_print_set)
        Injects.fingerSetComponent(this).inject(this)
        // Loads the switch states only when fingerprint hardware is usable and both storage
        // permissions are granted; otherwise the icons keep their layout state.
        requestPermissionAndLoad()
    }

    /**
     * Generates an AES/CBC/PKCS7 key under the alias default_key in the Android Keystore, usable
     * only after user authentication, then hands on to initCipher. Any exception is printed and
     * the flow stops there, so no fingerprint dialog appears.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            val builder = KeyGenParameterSpec.Builder(
                    "default_key",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            keyGenerator.init(builder.build())
            keyGenerator.generateKey()
            initCipher()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds an encrypting cipher from the default_key entry and opens the fingerprint dialog with
     * it. If the key store is null or holds no such key, the cast throws, the exception is printed
     * and no dialog is shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun initCipher() {
        try {
            val key = keyStore?.getKey("default_key", null) as SecretKey
            val cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            showFingerprintDialog(cipher)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestPermissionAndLoad() {
        if (FingerprintHelper().isFingerprintAvailable()) {
            RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(Consumer<Boolean> { granted ->
                        if (granted) {
                            loadFingerState()
                        }
                    }, Consumer<Throwable> { })
        } else {
            showPermissionDialog()
        }
    }

    /**
     * Shows the stored choice only for the signed-in account. For example, a bean saved for
     * another account with login on still shows login off here, the same as having no bean.
     */
    private fun loadFingerState() {
        val fingerBean = FingerStore.load()
        if (fingerBean == null) {
            updateSwitches(false, false)
        } else if (fingerBean.account == UserPrefs.accountNo) {
            updateSwitches(fingerBean.supportLogin, fingerBean.supportSign)
        } else {
            updateSwitches(false, false)
        }
    }

    /**
     * The cached flags must match the icons, because toggleLoginSwitch and toggleSignSwitch decide
     * on the flags.
     */
    private fun updateSwitches(loginOn: Boolean, signOn: Boolean) {
        ivLogin.setImageResource(if (loginOn) R.drawable.ic_switch_open else R.drawable.ic_switch_closed)
        ivSign.setImageResource(if (signOn) R.drawable.ic_switch_open else R.drawable.ic_switch_closed)
        loginSupported = loginOn
        signSupported = signOn
    }

    /**
     * The hint depends on isLoginMode, so onClick must set the mode before the key flow starts.
     */
    private fun showFingerprintDialog(cipher: Cipher) {
        val dialog = FingerprintDialogFragment()
        dialog.setCipher(cipher)
        if (isLoginMode) {
            dialog.setHintText(getString(R.string.my_login_check_fingerprint_hint))
        } else {
            dialog.setHintText(getString(R.string.my_sign_check_fingerprint_hint))
        }
        dialog.showDialog(supportFragmentManager)
    }

    @OnClick(R.id.iv_login, R.id.iv_sign)
    fun onClick(view: View) {
        // Each branch sets isLoginMode first, because the toggle, the dialogs and onBindSuccess
        // all read it later; unusable fingerprint hardware shows the status dialog instead.
        when (view.id) {
            R.id.iv_login -> {
                isLoginMode = true
                if (FingerprintHelper().isFingerprintAvailable()) {
                    toggleLoginSwitch()
                } else {
                    showPermissionDialog()
                }
            }
            R.id.iv_sign -> {
                isLoginMode = false
                if (FingerprintHelper().isFingerprintAvailable()) {
                    toggleSignSwitch()
                } else {
                    showPermissionDialog()
                }
            }
        }
    }

    /**
     * Public entry that starts a binding with a freshly generated random device id.
     */
    fun restartBinding() {
        bindNewDevice()
    }

    /**
     * When a bean exists and sign is shown on, this clears supportSign on a freshly loaded copy
     * and confirms before saving. Every other case, including a missing bean while the switch
     * shows on, runs the turn-on flow.
     */
    private fun toggleSignSwitch() {
        val fingerBean = FingerStore.load()
        if (fingerBean != null && signSupported) {
            fingerBean.supportSign = false
            confirmAndApply(fingerBean)
        } else {
            requestPermissionAndToggle()
        }
    }

    /**
     * Same rule as toggleSignSwitch, for the login switch.
     */
    private fun toggleLoginSwitch() {
        val fingerBean = FingerStore.load()
        if (fingerBean != null && loginSupported) {
            fingerBean.supportLogin = false
            confirmAndApply(fingerBean)
        } else {
            requestPermissionAndToggle()
        }
    }

    /**
     * Turn-on path. On grant it refreshes the switches from storage and then creates the key; on
     * denial it shows both switches off and offers the permission settings screen.
     */
    private fun requestPermissionAndToggle() {
        if (FingerprintHelper().isFingerprintAvailable()) {
            RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(Consumer<Boolean> { granted ->
                        if (granted) {
                            loadFingerState()
                            createKey()
                        } else {
                            updateSwitches(false, false)
                            AlertDialog.Builder(this)
                                    .setTitle(R.string.permission_hint_warm)
                                    .setMessage(R.string.permission_hint_open_read_finger)
                                    .setPositiveButton(R.string.commond_confirm) { _, _ -> goPermissionSetting() }
                                    .setNegativeButton(R.string.dialog_cancel, DismissClickListener)
                                    .create()
                                    .show()
                        }
                    }, Consumer<Throwable> { })
        } else {
            showPermissionDialog()
        }
    }

    private fun confirmAndApply(fingerBean: FingerBean) {
        // The flag for the current mode separates turning on from turning off. A set flag comes
        // from onBindSuccess and is saved at once; a cleared flag asks for confirmation first.
        // Cancelling saves nothing and leaves the cached flags and icons as they were.
        if (isLoginMode && fingerBean.supportLogin || !isLoginMode && fingerBean.supportSign) {
            applyBean(fingerBean)
        } else {
            val hint = if (isLoginMode) R.string.my_login_hint_close_finger_print else R.string.my_sign_hint_close_finger_print
            NormalDialog(this)
                    .titleVisibility(View.GONE)
                    .message(resources.getString(hint))
                    .onConfirmClick(object : NormalDialog.ConfirmListener {
                        override fun onClick(dialog: NormalDialog) {
                            applyBean(fingerBean)
                            dialog.dismiss()
                        }
                    })
                    .onCancelClick(DismissCancelListener())
                    .cancelable(false)
                    .show()
        }
    }

    /**
     * Icons and cached flags change only when the save succeeds; a failed save shows a toast and
     * the previous state stays.
     */
    private fun applyBean(fingerBean: FingerBean) {
        if (FingerStore.save(fingerBean)) {
            updateSwitches(fingerBean.supportLogin, fingerBean.supportSign)
        } else {
            showToast("设备不支持！")
        }
    }

    private fun bindNewDevice() {
        bindDevice("")
    }

    /**
     * An empty id is replaced by a random UUID, and the id is stored in the field before the
     * request so that onBindSuccess can use it.
     */
    private fun bindDevice(deviceId: String) {
        val id = if (deviceId.isEmpty()) UUID.randomUUID().toString() else deviceId
        this.deviceId = id
        presenter.bindDevice(DeviceBindBean(id, "1"))
    }

    /**
     * These locals shadow the fields of the same name; the fields change only in applyBean.
     * Example: in login mode, with a stored bean for this account that has sign on, the result is
     * login true and sign true, while a bean for another account gives sign false. In sign mode,
     * sign is always true and login keeps its stored value only for this account.
     */
    override fun onBindSuccess(state: String) {
        val existing = FingerStore.load()
        // Turn on the switch being set; the other one stays on only if the stored bean belongs to the current account
        val loginSupported = if (existing == null) isLoginMode else isLoginMode || existing.account == UserPrefs.accountNo && existing.supportLogin
        val signSupported = if (existing == null) !isLoginMode else !(isLoginMode && (existing.account != UserPrefs.accountNo || !existing.supportSign))
        val fingerBean = FingerBean(deviceId, loginSupported, signSupported, UserPrefs.accountNo, UserPrefs.imageUrl)
        confirmAndApply(fingerBean)
    }

    override fun showError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Shows the fingerprint helper's status message with a single confirm button that only
     * dismisses the dialog.
     */
    private fun showPermissionDialog() {
        val status = FingerprintHelper().getFingerprintStatusMessage()
        NormalDialog(this)
                .title("提示")
                .message(status)
                .onConfirmClick(DismissConfirmListener())
                .cancelVisibility(View.GONE)
                .show()
    }

    /**
     * This class and the two listeners below only dismiss their dialog and hold no state.
     */
    private class DismissConfirmListener : NormalDialog.ConfirmListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }

    private class DismissCancelListener : NormalDialog.CancelListener {
        override fun onClick(dialog: NormalDialog) {
            dialog.dismiss()
        }
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
