/*
 * Binds MainActivity's station list to tiles, logo then name, and hands tile clicks to listener
 * with the position in data.
 */
package app.player.ui

import android.view.View
import app.dialog2.Station
import app.dialog2.TileAdapter
import com.cyvavex.radiomarocpro.MainActivity

/**
 * The main screen's grid of stations.
 */
class RadioListAdapter(activity: MainActivity, @JvmField val data: ArrayList<Station>) : TileAdapter(activity) {
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    @JvmField
    var listener: ItemClickListener? = null

    /**
     * data is the list as passed in, so changes to it show only after the adapter is notified.
     */
    override fun getItemCount() = data.size

    override fun tile(position: Int) = data[position].image to data[position].name

    override fun onTileClick(view: View, position: Int) {
        listener?.onItemClick(view, position)
    }
}
