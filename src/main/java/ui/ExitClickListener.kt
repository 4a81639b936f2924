/*
 * Finishes the search activity when any view it listens to is clicked.
 */
package ui

import android.view.View
import com.cyvavex.radiomarocpro.search.SearchVC

/**
 * Closes the search screen.
 */
class ExitClickListener(private val activity: SearchVC) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}
