/*
 * Shows saved stations as tiles, logo then name, and forwards a clicked tile's position to the
 * listener given through setOnItemClickListener.
 */
package savedlist

import android.view.View
import app.dialog2.Station
import app.dialog2.TileAdapter
import com.cyvavex.radiomarocpro.saved.SavedRadios

/**
 * The saved stations' grid.
 */
class SavedAdapter(activity: SavedRadios, val data: ArrayList<Station>) : TileAdapter(activity) {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * data is the list as passed in, so the adapter must be notified after the list changes.
     */
    override fun getItemCount() = data.size

    override fun tile(position: Int) = data[position].image to data[position].name

    override fun onTileClick(view: View, position: Int) {
        // Clicks are ignored until a listener is set.
        listener?.onItemClick(view, position)
    }
}
