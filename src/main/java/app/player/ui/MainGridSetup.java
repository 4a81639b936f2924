package app.player.ui;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.R;

import app.dialog2.SpacingDecoration;
import app.dialog2.Station;

import java.util.ArrayList;

import eventloop.w_2;
import eventloop.y_2;

/**
 * Coroutine body that fills the radio grid and sets up the banner ad once the data is loaded.
 */
@z7.e_2(c = "com.cyvavex.radiomarocpro.MainActivity$getData$2$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainGridSetup extends z7.h_2 implements d8.p_2 {
    public final MainActivity activity;

    public MainGridSetup(MainActivity activity, x7.d_2<? super MainGridSetup> completion) {
        super(2, (x7.d_2) completion);
        this.activity = activity;
    }

    @Override
    public final x7.d_2<v7.h_2> a(Object obj, x7.d_2<?> completion) {
        return (x7.d_2<v7.h_2>)(x7.d_2)new MainGridSetup(this.activity, (x7.d_2) completion);
    }

    // Builds a fresh instance through a and runs its body once with the unit value.
    @Override
    public Object h(Object obj, Object obj2) {
        MainGridSetup setup = (MainGridSetup)this.a(((w_2)obj), ((x7.d_2<?>)obj2));
        v7.h_2 h = v7.h_2.a;
        setup.i((Object)h);
        return h;
    }

    @Override
    public final Object i(Object obj) {
        MainActivity activity;
        b0.e_2.s(obj);
        activity = this.activity;
        // radios comes from RadioListLoader and is null when no category matched activity.tag.
        ArrayList<Station> arrayList = activity.radios;
        y_2.g(arrayList);
        activity.radioAdapter = new RadioListAdapter(activity, arrayList);
        // 4 spans, vertical, not reversed. The span lookup is set before the manager is attached
        // below.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, 1, false);
        RecyclerView recyclerView = (RecyclerView)activity.findCachedView(R.id.recyclerView);
        y_2.g(recyclerView);
        recyclerView.setAdapter(activity.radioAdapter);
        RadioListAdapter radioAdapter = activity.radioAdapter;
        y_2.g(radioAdapter);
        radioAdapter.f = activity;
        ((RecyclerView)activity.findCachedView(R.id.recyclerView)).setHasFixedSize(true);
        layoutManager.K = new GridSpanSizeLookup(activity);
        RecyclerView recyclerView2 = (RecyclerView)activity.findCachedView(R.id.recyclerView);
        y_2.g(recyclerView2);
        recyclerView2.setLayoutManager(layoutManager);
        RecyclerView recyclerView3 = (RecyclerView)activity.findCachedView(R.id.recyclerView);
        y_2.g(recyclerView3);
        recyclerView3.setNestedScrollingEnabled(true);
        RecyclerView recyclerView4 = (RecyclerView)activity.findCachedView(R.id.recyclerView);
        y_2.g(recyclerView4);
        recyclerView4.g(new SpacingDecoration(15));
        activity.adFrame = (FrameLayout)activity.findViewById(R.id.adView);
        q4.g_2 bannerAdView = new q4.g_2(activity);
        activity.adView = bannerAdView;
        bannerAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        FrameLayout frameLayout = activity.adFrame;
        y_2.g(frameLayout);
        frameLayout.addView(activity.adView);
        q4.e_2.a_2 requestBuilder = new q4.e_2.a_2();
        q4.e_2 adRequest = new q4.e_2(requestBuilder);
        // Width in dp is truncated: 1080 px at density 2.625 gives 411.
        Display display2 = f0.a_2.b(activity).a(0);
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        y_2.g(display2);
        display2.getMetrics(displayMetrics2);
        // Adaptive banner as wide as the screen in dp.
        q4.f_2 adSize = q4.f_2.a(activity, ((int)(((float)displayMetrics2.widthPixels / displayMetrics2.density))));
        q4.i_2 bannerView = activity.adView;
        y_2.g(bannerView);
        bannerView.setAdSize(adSize);
        q4.i_2 bannerView2 = activity.adView;
        y_2.g(bannerView2);
        bannerView2.a(adRequest);
        ((CircularProgressIndicator)this.activity.findCachedView(R.id.progressBar)).setVisibility(8);
        ((Button)this.activity.findCachedView(R.id.img_reload_btn)).setVisibility(8);
        ((LinearLayout)this.activity.findCachedView(R.id.rl_menu)).setVisibility(0);
        ((ImageButton)this.activity.findCachedView(R.id.searchBtn)).setClickable(true);
        // Search becomes clickable only here, after the grid and banner are set up. Visibility 8
        // is GONE and 0 is VISIBLE.
        return v7.h_2.a;
    }
}
