package app.player.ui;

import android.widget.TextView;

import com.cyvavex.radiomarocpro.MainActivity;
import com.cyvavex.radiomarocpro.R;

import app.dialog2.PlayerState;
import app.dialog2.Station;

import eventloop.f0_2;
import eventloop.y_2;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Downloads the station feed and fills PlayerState.g per category and PlayerState.h with icons,
 * then schedules MainGridSetup. Any failure schedules LoadErrorTask instead.
 */
public final class RadioListLoader implements Runnable {
    public final URL url;
    public final MainActivity activity;

    public RadioListLoader(URL url, MainActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final void run() {
        URL url = this.url;
        MainActivity activity = this.activity;

        int i = MainActivity.ZERO_INDEX;

        y_2.j(url, "$url");
        y_2.j(activity, "this$0");

        try {
            JSONObject obj =
                    new JSONObject(
                            new String(n.a_2.g(url), k8.a_2.a));

            Iterator<String> keys = obj.keys();
            y_2.i(keys, "obj.keys()");

            // c counts top-level keys, ICONS included, and index counts stations across all
            // categories; the id below uses both.
            int c = 0;
            int index = 0;

            // Every top-level object is a category of stations, except "ICONS" which maps names to logos.
            while (keys.hasNext()) {
                c++;
                String key = keys.next();

                if (!y_2.b(key, "ICONS")) {

                    // A category key whose value is not an object is skipped, but c has already
                    // counted it.
                    if (obj.get(key) instanceof JSONObject) {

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
                            JSONObject itemObj = new JSONObject(itemStr);

                            String name = itemObj.getString("name");
                            String link = itemObj.getString("link");
                            String logo = itemObj.getString("logo");

                            y_2.i(name, "name");
                            y_2.i(link, "link");
                            y_2.i(logo, "logo");

                            // Ids depend on key order. A first category (c=1) with 3 stations gets
                            // 2, 3, 4, and the next category (c=2) starts at 2+4 = 6. Both
                            // counters only grow, so ids are unique within one load.
                            String id = String.valueOf(c + index);

                            list.add(
                                    new Station(name, link, logo, id, ""));
                        }

                        List<Station> sorted =
                                w7.e_2.i(list, new StationComparator<>());

                        PlayerState.Editor editor = PlayerState.a;
                        HashMap<String, ArrayList<Station>> map =
                                PlayerState.g;

                        // Each category key replaces its earlier list, and the sorted result is
                        // copied into a new ArrayList.
                        map.put(
                                key,
                                new ArrayList<>(sorted));

                        // Reassigned after every category, so radios ends as the list for
                        // activity.tag, or null if no category has that key.
                        activity.radios =
                                map.get(activity.tag);

                        ((TextView) activity.findCachedView(
                                R.id.rl_menu_text_view))
                                .setText(
                                        activity.getString(R.string.app_name));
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

                            PlayerState.Editor editor = PlayerState.a;
                            HashMap<String, String> icons =
                                    PlayerState.h;

                            y_2.i(name, "name");
                            y_2.i(logo, "logo");

                            // A later entry with the same name overwrites the earlier logo.
                            icons.put(name, logo);
                        }
                    }
                }
            }

            l8.s_2 dispatcher = f0_2.a;
            l8.w_2 scope =
                    g6.a_2.a(o8.k_2.a);

            g1.a_2.d(
                    scope,
                    null,
                    0,
                    new MainGridSetup(activity, null),
                    3,
                    null);

        } catch (Exception e) {

            // Categories already put into PlayerState.g before the failure stay there.
            e.printStackTrace();

            l8.s_2 dispatcher = f0_2.a;
            l8.w_2 scope =
                    g6.a_2.a(o8.k_2.a);

            g1.a_2.d(
                    scope,
                    null,
                    0,
                    new LoadErrorTask(activity, null),
                    3,
                    null);
        }
    }
}
