/*
 * Runs as a main-dispatcher coroutine after RadioFetchTask has parsed the feed. It turns
 * activity.radios into the station grid, adds the banner, and then reveals the menu. invokeSuspend
 * wraps the list in a RadioListAdapter, sets the activity as its listener, and attaches it with a
 * four-column vertical grid, GridSpanSizeLookup and 15-unit spacing. It then puts a new
 * screen-width adaptive AdView into the adView frame and loads it, and finally hides the progress
 * bar and reload button and makes search clickable.
 */
package app.player.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.hardware.display.DisplayManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.R;

import app.dialog2.SpacingDecoration;
import app.dialog2.Station;

import java.util.ArrayList;

import eventloop.y_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that fills the radio grid and sets up the banner ad once the data is loaded.
 */
public final class MainGridSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity whose views and fields the body reads and writes; create passes it into every
     * new instance.
     */
    public final MainActivity activity;

    /**
     * An arity of 2 matches the Function2 this lambda implements.
     */
    public MainGridSetup(MainActivity activity, Continuation<? super MainGridSetup> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // obj is ignored because the body takes no input; only the activity and the new completion
        // are carried over.
        return (Continuation<Unit>)(Continuation)new MainGridSetup(this.activity, (Continuation) completion);
    }

    // Builds a fresh instance through create and runs its body once with the unit value.
    @Override
    public Object invoke(Object obj, Object obj2) {
        // invokeSuspend here never suspends and always returns Unit, so its result is dropped and
        // Unit is returned directly.
        MainGridSetup setup = (MainGridSetup)(Continuation)this.create(obj, (Continuation<?>)obj2);
        Unit unit = Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainActivity activity;
        // throwOnFailure rethrows if the coroutine was resumed with a failed Result, so the grid
        // is built only on a successful resume.
        ResultKt.throwOnFailure(obj);
        activity = this.activity;
        // radios comes from RadioFetchTask and is null when no category matched activity.tag.
        ArrayList<Station> arrayList = activity.radios;
        y_2.g(arrayList);
        activity.radioAdapter = new RadioListAdapter(activity, arrayList);
        // Arguments are 4 spans, orientation 1 (vertical), and no reversed layout.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, 1, false);
        RecyclerView recyclerView = (RecyclerView)activity.findCachedView(R.id.recyclerView);
        y_2.g(recyclerView);
        recyclerView.setAdapter(activity.radioAdapter);
        RadioListAdapter radioAdapter = activity.radioAdapter;
        y_2.g(radioAdapter);
        // Item callbacks from the adapter go to the activity.
        radioAdapter.listener = activity;
        ((RecyclerView)activity.findCachedView(R.id.recyclerView)).setHasFixedSize(true);
        // Per-item span sizes come from GridSpanSizeLookup, which is set on the manager before the
        // manager is attached below.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(activity));
        RecyclerView recyclerView2 = (RecyclerView)activity.findCachedView(R.id.recyclerView);
        y_2.g(recyclerView2);
        recyclerView2.setLayoutManager(layoutManager);
        RecyclerView recyclerView3 = (RecyclerView)activity.findCachedView(R.id.recyclerView);
        y_2.g(recyclerView3);
        recyclerView3.setNestedScrollingEnabled(true);
        RecyclerView recyclerView4 = (RecyclerView)activity.findCachedView(R.id.recyclerView);
        y_2.g(recyclerView4);
        // addItemDecoration appends, so every run of this body adds one more 15-unit
        // SpacingDecoration to the same RecyclerView.
        recyclerView4.addItemDecoration(new SpacingDecoration(15));
        // adFrame is looked up with findViewById rather than the cache. A new AdView is created on
        // each run and appended to it.
        activity.adFrame = (FrameLayout)activity.findViewById(R.id.adView);
        AdView bannerAdView = new AdView(activity);
        activity.adView = bannerAdView;
        bannerAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        FrameLayout frameLayout = activity.adFrame;
        y_2.g(frameLayout);
        frameLayout.addView(activity.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        // Display 0 is the default display (Display.DEFAULT_DISPLAY); its metrics give the width
        // for the ad size.
        Display display2 = DisplayManagerCompat.getInstance(activity).getDisplay(0);
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        y_2.g(display2);
        display2.getMetrics(displayMetrics2);
        // Adaptive banner as wide as the screen in dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, ((int)(((float)displayMetrics2.widthPixels / displayMetrics2.density))));
        AdView bannerView = activity.adView;
        y_2.g(bannerView);
        // The ad size must be set before loadAd below. For example, 1080 px at density 2.625 gives
        // 411 dp (411.43 truncated) as the requested width.
        bannerView.setAdSize(adSize);
        AdView bannerView2 = activity.adView;
        y_2.g(bannerView2);
        bannerView2.loadAd(adRequest);
        ((CircularProgressIndicator)this.activity.findCachedView(R.id.progressBar)).setVisibility(View.GONE);
        ((Button)this.activity.findCachedView(R.id.img_reload_btn)).setVisibility(View.GONE);
        ((LinearLayout)this.activity.findCachedView(R.id.rl_menu)).setVisibility(View.VISIBLE);
        // Views are touched on the main thread only, so the title is set here and not by the fetch.
        ((TextView)this.activity.findCachedView(R.id.rl_menu_text_view)).setText(this.activity.getString(R.string.app_name));
        ((ImageButton)this.activity.findCachedView(R.id.searchBtn)).setClickable(true);
        // Search becomes clickable only here, after the grid and banner are set up.
        return Unit.INSTANCE;
    }
}
