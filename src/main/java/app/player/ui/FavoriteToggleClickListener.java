/*
 * Toggles the shown station in and out of the favorites table, choosing the path by
 * player.isFavorite. When it is false, a row is inserted unless findFavoriteId already finds the
 * name, and favBtn turns orange. When it is true, rows with the station's radioId are deleted and
 * favBtn turns white. Either way a MediaBoxUtil dialog reports the result, and isFavorite is
 * flipped at the end.
 */
package app.player.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import app.database.DatabaseHelper;
import app.dialog.MediaBoxUtil;

import com.cyvavex.radiomarocpro.AudioPlayer;
import com.cyvavex.radiomarocpro.R;

import eventloop.y_2;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final AudioPlayer player;
    public final String name;
    public final String logo;
    public final String radioId;
    public final String genre;

    public FavoriteToggleClickListener(
            AudioPlayer player, String name, String logo, String radioId, String genre) {

        this.player = player;
        this.name = name;
        this.logo = logo;
        this.radioId = radioId;
        this.genre = genre;
    }

    @Override
    public final void onClick(View view) {
        AudioPlayer player = this.player;
        String name = this.name;
        String logo = this.logo;
        String radioId = this.radioId;
        String genre = this.genre;

        y_2.j(player, "this$0");
        y_2.j(name, "$name");
        y_2.j(logo, "$logo");
        y_2.j(radioId, "$id");
        y_2.j(genre, "$genre");

        if (!player.isFavorite) {
            // The stream URL is read from the player at click time, unlike name, logo, radioId and
            // genre, which are fixed when the listener is built.
            String link = player.streamUrl;
            y_2.j(link, "link");

            MediaBoxUtil mediaBox;
            StringBuilder builder;
            String suffix;

            // The duplicate check is done by name, while removal below matches radioId.
            boolean exists = player.findFavoriteId(name) != null;

            if (!exists) {
                // A helper is created on every click. The database is closed right after the
                // single insert of the five columns into tableName.
                SQLiteOpenHelper helper = new DatabaseHelper(player, null);
                ContentValues values = new ContentValues();
                values.put("itemName", name);
                values.put("logo", logo);
                values.put("streamUrl", link);
                values.put("genre", genre);
                values.put("radioId", radioId);

                SQLiteDatabase db = helper.getWritableDatabase();
                db.insert("tableName", null, values);
                db.close();

                mediaBox = new MediaBoxUtil();
                builder = new StringBuilder(name);
                suffix = " \nadded to favorite radios";
            } else {
                mediaBox = new MediaBoxUtil();
                builder = new StringBuilder(name);
                // When the name already exists nothing is written, yet the button still turns
                // orange and isFavorite still becomes true.
                suffix = " \nalready existing at favorite";
            }

            // Both insert outcomes share this dialog call; only the suffix appended to the name
            // differs, for example "Radio X \nadded to favorite radios".
            mediaBox.showDialog(player, builder.append(suffix).toString(), player, 8, "", logo);

            ((ImageButton)player.findViewCached(R.id.favBtn))
                    .setColorFilter(Color.rgb(255, 165, 0));
        } else {
            DatabaseHelper helper = new DatabaseHelper(player, null);
            SQLiteDatabase db = helper.getReadableDatabase();
            // radioId is bound as a parameter, and every row with that radioId is deleted, not
            // just one.
            db.execSQL("DELETE FROM tableName WHERE radioId = ?", new Object[]{radioId});
            db.close();

            ((ImageButton)player.findViewCached(R.id.favBtn))
                    .setColorFilter(Color.rgb(255, 255, 255));

            new MediaBoxUtil().showDialog(
                    player,
                    name + " \nremoved from favorite radios",
                    player,
                    8,
                    "",
                    logo);
        }

        // XOR with true negates the flag, so the next click takes the other path, matching the
        // tint set above.
        player.isFavorite ^= true;

        // The station id is written to the error log under tag "id" on every click, whichever path
        // ran.
        Log.e("id", radioId);
    }
}
