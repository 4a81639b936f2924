/*
 * Vibrates the device for 30 ms and then dismisses the dialog it holds. The class is open so a
 * subclass can add steps after super.onClick.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

/**
 * The dialog's button: a 30 ms vibration, then the dialog closes.
 */
open class VibrateDismissListener(private val context: Context, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and later take a one-shot VibrationEffect at default strength. Older releases use
        // the plain millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(30)
        }
        // The dismiss runs after the vibration request.
        dialog.dismiss()
    }
}
