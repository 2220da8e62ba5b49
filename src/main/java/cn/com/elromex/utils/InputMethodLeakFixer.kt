/*
 * Sets a private field of the InputMethodManager to null, finding it by reflection among the
 * fields declared on the manager's runtime class. The Field is looked up on the first call, cached
 * in lastServedViewField and reused by later calls. Any error from the lookup or the write is
 * printed and ignored, and once reflectionEnabled is false every later call returns at once.
 */
package cn.com.elromex.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

/**
 * Clears the view reference held by the InputMethodManager through reflection,
 * so that it does not keep a finished context alive.
 */
object InputMethodLeakFixer {

    private var reflectionEnabled = true

    private var lastServedViewField: Field? = null

    fun clearLastServedView(context: Context) {
        if (!reflectionEnabled) {
            return
        }

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ?: return

        // The array holds one name, so the loop body runs once per call.
        val viewNames = arrayOf("mLastSrvView")

        for (viewName in viewNames) {
            try {
                if (lastServedViewField == null) {
                    lastServedViewField = imm.javaClass.getDeclaredField(viewName)
                }
                if (lastServedViewField == null) {
                    reflectionEnabled = false
                }

                if (lastServedViewField != null) {
                    lastServedViewField!!.isAccessible = true
                    lastServedViewField!!.set(imm, null)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

}
