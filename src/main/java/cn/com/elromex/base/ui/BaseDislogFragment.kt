package cn.com.elromex.base.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder

/**
 * An AlertDialog built from the subclass layout, its views bound with ButterKnife before
 * setupDialog runs.
 */
abstract class BaseDislogFragment : DialogFragment() {

    private var unbinder: Unbinder? = null

    /**
     * Whether a touch outside the dialog closes it; read when the dialog is created, so it may be
     * set right after show().
     */
    private var dismissEnabled = false

    protected abstract fun getLayoutId(): Int

    protected abstract fun setupDialog(savedInstanceState: Bundle?, builder: AlertDialog.Builder)

    protected open fun isFullWidth(): Boolean {
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireActivity()).inflate(getLayoutId(), null)
        unbinder = ButterKnife.bind(this, view)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(view)
        setupDialog(savedInstanceState, builder)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(dismissEnabled)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (isFullWidth()) {
            // The window is laid out when shown, so its width is set here; the transparent
            // background drops the default dialog frame and insets.
            val window = dialog?.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setDismissEnabled(enabled: Boolean) {
        dismissEnabled = enabled
        dialog?.setCanceledOnTouchOutside(enabled)
    }

    /**
     * Dismisses only a dialog that is showing, through dismiss() so subclass overrides run.
     */
    fun dismissIfNeeded() {
        if (dialog?.isShowing == true) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }
}
