/*
 * run blocks while it reads the whole URL body and parses it as UTF-8 JSON, then walks the
 * top-level keys. Under each category key, entries with name, link and logo become Station items
 * sorted with StationComparator and stored under that key. Two counters shared across all
 * categories produce the station ids. After each category, activity.radios is read back from the
 * shared map for activity.tag. Both the success and failure paths hand off to the main dispatcher
 * through a newly made CoroutineScope.
 */
package app.player.ui;

import com.cyvavex.radiomarocpro.MainActivity;

import app.dialog2.PlayerState;
import app.dialog2.Station;

import eventloop.y_2;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Downloads the station feed and fills PlayerState.stations per category and PlayerState.groupNames with icons,
 * then schedules MainGridSetup. Any failure schedules LoadErrorTask instead.
 */
public final class RadioFetchTask implements Runnable {
    public final URL url;
    public final MainActivity activity;

    public RadioFetchTask(URL url, MainActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final void run() {
        URL url = this.url;
        MainActivity activity = this.activity;

        y_2.j(url, "$url");
        y_2.j(activity, "this$0");

        try {
            JSONObject obj =
                    new JSONObject(
                            new String(TextStreamsKt.readBytes(url), Charsets.UTF_8));

            Iterator<String> keys = obj.keys();
            y_2.i(keys, "obj.keys()");

            // c counts top-level keys, ICONS and non-object values included, and index counts
            // stations across all categories. Neither counter is reset.
            int c = 0;
            int index = 0;

            // Every top-level object is a category of stations, except "ICONS" which maps names to logos.
            while (keys.hasNext()) {
                c++;
                String key = keys.next();

                if (!y_2.b(key, "ICONS")) {

                    // A key whose value is not an object is skipped, but c has already been
                    // incremented for it.
                    if (obj.get(key) instanceof JSONObject) {

                        // The category value is read back as a string and parsed again, giving a
                        // separate JSONObject to iterate.
                        String str =
                                obj.getString(key);
                        JSONObject items = new JSONObject(str);

                        Iterator<String> itemKeys = items.keys();
                        y_2.i(itemKeys, "items.keys()");

                        ArrayList<Station> list = new ArrayList<>();

                        while (itemKeys.hasNext()) {
                            index++;

                            String itemKey = itemKeys.next();
                            String itemStr = items.getString(itemKey);
                            // Each entry must itself be an object with name, link and logo. A
                            // missing field throws JSONException and sends the whole run to the
                            // catch.
                            JSONObject itemObj = new JSONObject(itemStr);

                            String name = itemObj.getString("name");
                            String link = itemObj.getString("link");
                            String logo = itemObj.getString("logo");

                            y_2.i(name, "name");
                            y_2.i(link, "link");
                            y_2.i(logo, "logo");

                            // The id is c + index, which rises strictly through one run, so ids
                            // within a run are unique but depend on key order. For example, if the
                            // first category (c=1) has 3 stations, its ids are 2, 3 and 4, and the
                            // next category's first station (c=2, index=4) gets 6.
                            String id = String.valueOf(c + index);

                            list.add(
                                    new Station(name, link, logo, id, ""));
                        }

                        List<Station> sorted =
                                CollectionsKt.sortedWith(list, new StationComparator<>());

                        HashMap<String, ArrayList<Station>> map =
                                PlayerState.stations;

                        // put replaces a list stored under the same key by an earlier fetch.
                        // Categories missing from this feed keep their old lists.
                        map.put(
                                key,
                                new ArrayList<>(sorted));

                        // Because this is re-read after each category, its final value is whatever
                        // the map holds for the tag after the loop, which may be a list left from
                        // an earlier fetch.
                        activity.radios =
                                map.get(activity.tag);
                    }

                } else if (y_2.b(key, "ICONS")) {

                    if (obj.get(key) instanceof JSONObject) {

                        String str = obj.getString(key);
                        JSONObject items = new JSONObject(str);

                        Iterator<String> keys2 = items.keys();
                        y_2.i(keys2, "items.keys()");

                        while (keys2.hasNext()) {

                            String itemKey = keys2.next();
                            String itemStr = items.getString(itemKey);
                            JSONObject itemObj = new JSONObject(itemStr);

                            String name = itemObj.getString("name");
                            String logo = itemObj.getString("logo");

                            HashMap<String, String> icons =
                                    PlayerState.groupNames;

                            y_2.i(name, "name");
                            y_2.i(logo, "logo");

                            // A later entry with the same name overwrites the logo stored for an
                            // earlier one.
                            icons.put(name, logo);
                        }
                    }
                }
            }

            // A new scope is made on each run and not stored, so nothing here can cancel the
            // launched MainGridSetup.
            CoroutineScope scope =
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

            BuildersKt.launch(
                    scope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new MainGridSetup(activity, null));

        } catch (Exception e) {

            // Categories already put into PlayerState.stations before the failure stay there.
            e.printStackTrace();

            CoroutineScope scope =
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

            BuildersKt.launch(
                    scope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new LoadErrorTask(activity, null));
        }
    }
}
