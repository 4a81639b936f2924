package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * The dialog's action button: vibrates and closes the dialog, then restarts the activity.
 */
class VibrateDismissRestartListener(context: Context, dialog: Dialog, private val activity: Activity) :
    VibrateDismissListener(context, dialog) {
    override fun onClick(view: View) {
        super.onClick(view)
        activity.recreate()
    }
}
