/*
 * Runs the main station list screen. onCreate hides the progress, reload and menu views, wires the
 * navigation drawer, the toolbar buttons and a scroll listener, then calls fetchRadioData to start
 * a background fetch. Drawer menu picks are held in the shared selectedMenuItem field, acted on
 * only when the drawer closes, and reset when it opens. A tap on a list item copies that station's
 * fields into PlayerState before AudioPlayer starts. onResume reloads the saved stations to set
 * the tint of the saved button.
 */
package com.cyvavex.radiomarocpro

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyvavex.radiomarocpro.arabic_radios.ArabicRadios
import com.cyvavex.radiomarocpro.saved.SavedRadios
import com.cyvavex.radiomarocpro.search.SearchVC
import app.dialog2.Station
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.player.ui.RadioListAdapter
import app.player.ui.RadioListAdapter.ItemClickListener
import app.player.ui.ArabicRadiosClickListener
import app.player.ui.DrawerOpenClickListener
import app.player.ui.NavigationListener
import app.player.ui.RadioFetchTask
import app.player.ui.RefreshClickListener
import app.player.ui.ScrollToTopClickListener
import app.player.ui.SavedRadiosClickListener
import app.player.ui.SearchClickListener
import app.invalidation.RadioListLoader
import app.dialog2.PlayerState

/**
 * Implements ItemClickListener, so onItemClick receives the tapped view and an index into
 * radioAdapter's data.
 */
class MainActivity : AppCompatActivity(), ItemClickListener {
    @JvmField
    var radios: ArrayList<Station>? = null
    lateinit var drawerLayout: DrawerLayout
    lateinit var actionBarToggle: ActionBarDrawerToggle
    lateinit var navView: NavigationView
    /**
     * Menu choice held until the drawer closes: 1 opens search, 2 saved radios, 3 Arabic radios
     * and 4 exits. 0 or any other value does nothing in onDrawerClosed.
     */
    var selectedMenuItem = 0
    @JvmField
    var radioAdapter: RadioListAdapter? = null
    @JvmField
    val tag = "-A-MAROC_RADIOS"
    @JvmField
    var adFrame: FrameLayout? = null
    @JvmField
    var adView: AdView? = null
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Checks viewCache first and falls back to findViewById. It stores only non-null results, so a
     * view that is missing is looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val reloadbtn = findViewById<Button>(R.id.img_reload_btn)
        reloadbtn.text = String.format("Reload")
        // Starts with progress, reload and menu hidden. fetchRadioData below shows the progress
        // bar again.
        findViewById<CircularProgressIndicator>(R.id.progressBar).setVisibility(View.GONE)
        findViewById<Button>(R.id.img_reload_btn).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.rl_menu).setVisibility(View.GONE)
        drawerLayout = findViewById(R.id.drawerLayout)
        // The two 0 arguments are passed as the open and close description resources.
        actionBarToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            0,
            0
        )
        // The toggle is registered as a drawer listener so its indicator follows the drawer;
        // syncState then matches it to the drawer's current state.
        drawerLayout.addDrawerListener(actionBarToggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        actionBarToggle.syncState()
        navView = findViewById(R.id.navView)
        // Raises navView above its siblings in the drawer layout so it is drawn on top of them.
        navView.bringToFront()
        navView.setNavigationItemSelectedListener(NavigationListener(this))
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            // Runs the action chosen from the drawer menu
            override fun onDrawerClosed(drawerView: View) {
                // The chosen screen starts only once the drawer has fully closed, not when the
                // item is tapped.
                when (selectedMenuItem) {
                    1 -> {
                        startActivity(Intent(this@MainActivity, SearchVC::class.java))
                    }

                    2 -> {
                        startActivity(Intent(this@MainActivity, SavedRadios::class.java))
                    }

                    3 -> {
                        startActivity(Intent(this@MainActivity, ArabicRadios::class.java))
                    }

                    4 -> {
                        // finishAffinity finishes this activity and those below it in the task
                        // that share its affinity. finish is then called on this one.
                        finishAffinity()
                        finish()
                    }
                }
            }

            // Clears the pending menu choice
            override fun onDrawerOpened(drawerView: View) {
                selectedMenuItem = 0
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        findViewById<ImageButton>(R.id.sideBarBtn).setOnClickListener(
            DrawerOpenClickListener(this)
        )
        findViewById<ImageButton>(R.id.world_Btn).setOnClickListener(
            ArabicRadiosClickListener(this)
        )
        findViewById<ImageButton>(R.id.searchBtn).setOnClickListener(
            SearchClickListener(this)
        )
        findViewById<ImageButton>(R.id.savedBtn).setOnClickListener(
            SavedRadiosClickListener(this)
        )
        findViewById<ImageButton>(R.id.scrollToUpBtn).setVisibility(View.GONE)
        findViewById<ImageButton>(R.id.scrollToUpBtn).setOnClickListener(
            ScrollToTopClickListener(this)
        )
        findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The check runs only when scrolling settles, not on every scrolled frame. The
                    // button shows once the first visible item is at 30 or more and hides below that.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val showScrollToUp =
                            (findViewById<RecyclerView>(R.id.recyclerView).getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition() >= 30
                        findViewById<ImageButton>(R.id.scrollToUpBtn).setVisibility(if (showScrollToUp) View.VISIBLE else View.GONE)
                    }
                }
            })
        // Every start, fresh or recreated from a saved state, fetches and wires the reload button.
        fetchRadioData()
        findViewById<Button>(R.id.img_reload_btn).setOnClickListener(
            RefreshClickListener(this)
        )
    }

    /**
     * Runs on every return to this screen, so the tint reflects stations saved or removed in other
     * activities.
     */
    override fun onResume() {
        super.onResume()

        // Get the list of favorite radios
        val loader = RadioListLoader()
        val favoriteRadioList = loader.loadStations(this)

        // Update the color filter for the favorite button
        if (favoriteRadioList.size > 0) {
            findViewById<ImageButton>(R.id.savedBtn).setColorFilter(Color.rgb(255, 165, 0))
        } else {
            findViewById<ImageButton>(R.id.savedBtn).setColorFilter(Color.rgb(0, 0, 0))
        }
    }

    /**
     * The coroutine is dispatched to the main thread and runs later, while the thread below starts
     * at once, so the fetch may begin before the progress bar shows.
     */
    fun fetchRadioData() {
        CoroutineScope(Dispatchers.Main).launch {
            findViewById<CircularProgressIndicator>(R.id.progressBar).setVisibility(View.VISIBLE)
            findViewById<Button>(R.id.img_reload_btn).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.rl_menu).setVisibility(View.GONE)
        }
        // The stations.url system property, if set, replaces the built-in address. URL throws
        // MalformedURLException if the string cannot be parsed.
        val url = URL(System.getProperty("stations.url",
            "https://stations.example/world_radios/arabic_radios/arabic_radios.json"
        ))
        // Each call starts its own thread, and nothing here waits on or cancels an earlier one.
        val thread = Thread(RadioFetchTask(url, this))
        thread.start()
    }

    override fun onItemClick(view: View, id: Int) {
        val vibe = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 30 ms. API 26 and up use a one-shot VibrationEffect at default amplitude,
        // and older versions use the plain duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe.vibrate(
                VibrationEffect.createOneShot(
                    30,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibe.vibrate(30)
        }
        // radioAdapter must already be set, and id must be a valid position in its data, or this
        // throws.
        val station = radioAdapter!!.data.get(id)
        val anotherActivity =
            Intent(this, AudioPlayer::class.java)
        // name and genre must be non-null. "%" becomes a space, so "Radio%Mars" is stored as
        // "Radio Mars".
        PlayerState.putName(
            station.name!!.replace("%", " ")
        )
        // url, image and id go through toString, so a null value is stored as the text "null"
        // instead of throwing.
        PlayerState.putUrl(
            station.url.toString()
        )
        PlayerState.putImage(
            station.image.toString()
        )
        // Both "%" and "," become spaces, so "News,Talk%Music" becomes "News Talk Music".
        PlayerState.putGenre(
            station.genre!!.replace("%", " ")
                .replace(",", " ")
        )
        PlayerState.putId(
            station.id.toString()
        )
        Log.e("genre", station.genre.toString())
        // AudioPlayer gets the station through PlayerState, not intent extras, so every put above
        // must happen before this call.
        startActivity(anotherActivity)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The Up arrow opens the drawer. Returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        drawerLayout.openDrawer(navView, true)
        return true
    }

}
