/*
 * Shows search result stations as tiles, logo then name, and passes the clicked position to
 * itemClickListener.
 */
package ui

import android.view.View
import app.dialog2.Station
import app.dialog2.TileAdapter
import com.cyvavex.radiomarocpro.search.SearchVC

/**
 * The search results' grid.
 */
class SearchAdapter(activity: SearchVC, val items: ArrayList<Station>) : TileAdapter(activity) {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * While this is null, tile clicks are ignored.
     */
    var itemClickListener: OnItemClickListener? = null

    /**
     * items is the list as passed in, so changes show only after the adapter is notified.
     */
    override fun getItemCount() = items.size

    override fun tile(position: Int) = items[position].image to items[position].name

    override fun onTileClick(view: View, position: Int) {
        itemClickListener?.onItemClick(view, position)
    }
}
