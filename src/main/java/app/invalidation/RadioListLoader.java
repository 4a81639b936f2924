/*
 * Holds two untyped fields whose meaning depends on which constructor filled them, and each method
 * casts them to the types it needs. selectSizes reads them as selection parameters and an int
 * array, and loadStations treats the second as an ArrayList that collects station rows read from
 * the database. onResult reads both as strings, and the completion callbacks read them as a
 * request holder and a request. A method called on an instance built for another role fails with a
 * ClassCastException.
 */
package app.invalidation;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import eventloop.Intrinsics;
import app.dialog2.Station;
import app.database.DatabaseHelper;

import v5.FixedList;
import v5.FormatGroup;
import v5.FormatOrdering;
import v5.FormatSelector;
import v5.FutureListener;
import v5.ListBuilder;
import v5.MathUtil;
import v5.Releasable;
import v5.Request;
import v5.RequestHolder;
import v5.SelectionParameters;
import v5.StreamFormat;
import v5.StringPairReceiver;
import v5.TrackInfoFactory;
import v5.VideoTrackEntry;

public class RadioListLoader implements Releasable, FutureListener, TrackInfoFactory {
    /**
     * Not final, because loadStations overwrites it with the Context it receives.
     */
    public Object context;
    public final Object stations;

    // Crea el cargador con una lista de estaciones vacía.
    public RadioListLoader() {
        this.stations = new ArrayList<>();
    }

    // Guarda los dos valores que usan los métodos de la clase.
    public RadioListLoader(Object context, Object stations) {
        this.context = context;
        this.stations = stations;
    }

    /**
     * The arguments are stored crosswise: the holder goes into stations and the request into
     * context, which is what onSuccess and onFailure expect.
     */
    public RadioListLoader(RequestHolder holder, Request request) {
        this.stations = holder;
        this.context = request;
    }

    @Override
    public List selectSizes(int rendererIndex, FormatGroup formats, int[] formatSupport) {
        // Both casts assume the instance was built through the two-argument Object constructor
        // with these types.
        SelectionParameters parameters = (SelectionParameters) this.context;
        int[] maxSize = (int[]) this.stations;

        FormatOrdering exceedsLimit = FormatSelector.ordering;
        int maxVideoPixelsToRetain = maxSize[rendererIndex];
        int maxPixels;

        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;

        // An unbounded viewport leaves maxPixels unlimited, so every format below is marked within
        // the limit.
        if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
        } else {
            maxPixels = Integer.MAX_VALUE;
            // Every format of the group is considered.
            for (int i = 0; i < formats.formats.length; i++) {
                StreamFormat format = formats.formats[i];
                if (format.width > 0 && format.height > 0) {
                    boolean isHorizontalFormat = format.width > format.height;
                    boolean isHorizontalViewport = viewportWidth > viewportHeight;
                    int maxWidth;
                    int maxHeight;
                    // For example, with a 1920x1080 viewport whose orientation may change, a
                    // portrait 1080x1920 format is measured against 1080x1920 bounds.
                    if (orientationMayChange && isHorizontalFormat != isHorizontalViewport) {
                        // Swap the viewport dimensions.
                        maxWidth = viewportHeight;
                        maxHeight = viewportWidth;
                    } else {
                        maxWidth = viewportWidth;
                        maxHeight = viewportHeight;
                    }
                    int scaledWidth;
                    int scaledHeight;
                    // Cross-multiplying compares the aspect ratios without floating-point
                    // division, and the side that hits the bound first is kept.
                    if (format.width * maxHeight >= format.height * maxWidth) {
                        // Horizontal letter-boxing along top and bottom.
                        scaledWidth = maxWidth;
                        scaledHeight = MathUtil.ceilDivide(format.height * maxWidth, format.width);
                    } else {
                        // Vertical letter-boxing along edges.
                        scaledHeight = maxHeight;
                        scaledWidth = MathUtil.ceilDivide(format.width * maxHeight, format.height);
                    }
                    int formatPixels = format.width * format.height;
                    // Keeps the smallest format that still fills at least 98% of the scaled box;
                    // with a 1920x1080 viewport, 1280x720 fails since 1280 < 1881, so 1920x1080
                    // sets maxPixels to 2073600.
                    if (format.width >= (int) (scaledWidth * 0.98f)
                            && format.height >= (int) (scaledHeight * 0.98f)
                            && formatPixels < maxPixels) {
                        maxPixels = formatPixels;
                    }
                }
            }
        }

        ListBuilder formatInfos = FixedList.builder();
        for (int i = 0; i < formats.formats.length; i++) {
            StreamFormat format = formats.formats[i];
            // A dimension of -1 yields -1, so such a format counts as within the limit only when
            // maxPixels stayed unlimited.
            int requiredPixels = format.width != -1 && format.height != -1
                    ? (format.width * format.height) : -1;
            // If no format qualified in the first loop, maxPixels is still Integer.MAX_VALUE and
            // all formats pass.
            boolean isWithinLimit = maxPixels == Integer.MAX_VALUE
                    || (requiredPixels != -1 && requiredPixels <= maxPixels);
            formatInfos.add(new VideoTrackEntry(rendererIndex, formats, i,
                    parameters, formatSupport[i], isWithinLimit));
        }

        return formatInfos.build();
    }

    /**
     * Appends rows to the list held in stations without clearing it, so calling this twice adds
     * every row again, and it returns that same list object.
     */
    public ArrayList<Station> loadStations(Context context) {
        this.context = context;
        String stationName, stationId, stationLogo, stationLink, genreName;

        DatabaseHelper databaseHelper = new DatabaseHelper(context, null);


        // Consulta todas las filas de la tabla.
        Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("SELECT * FROM tableName", null);

        // Se mueve el cursor al primer elemento.
        Intrinsics.g(cursor);
        // On an empty table this returns false, and reading from the cursor then would throw,
        // which the count check below prevents.
        cursor.moveToFirst();

        //Comprueba si el cursor devuelve algún resultado para así evitar un "crush".
        Cursor checkCursor = databaseHelper.getReadableDatabase().rawQuery("SELECT * FROM tableName", null);
        // The count comes from a separate query that is closed at once, while the first cursor
        // stays open for reading.
        int count = checkCursor.getCount();
        checkCursor.close();
        // The first row is read before the loop because moveToFirst already placed the cursor on
        // it, and moveToNext then covers the rest.
        if (count > 0) {
            int itemNameIndex = cursor.getColumnIndex("itemName");
            int radioIdIndex = cursor.getColumnIndex("radioId");
            int logoIndex = cursor.getColumnIndex("logo");
            int streamUrlIndex = cursor.getColumnIndex("streamUrl");
            int genreIndex = cursor.getColumnIndex("genre");

            stationName = cursor.getString(itemNameIndex);
            stationId = cursor.getString(radioIdIndex);
            stationLogo = cursor.getString(logoIndex);
            stationLink = cursor.getString(streamUrlIndex);
            genreName = cursor.getString(genreIndex);

            Intrinsics.i(stationName, "name");
            Intrinsics.i(stationLink, "link");
            Intrinsics.i(stationLogo, "logo");
            Intrinsics.i(stationId, "id");
            Intrinsics.i(genreName, "genre");
            ((ArrayList) stations).add(new Station(stationName, stationLink, stationLogo, stationId, genreName));

            while (cursor.moveToNext()) {
                itemNameIndex = cursor.getColumnIndex("itemName");
                radioIdIndex = cursor.getColumnIndex("radioId");
                logoIndex = cursor.getColumnIndex("logo");
                streamUrlIndex = cursor.getColumnIndex("streamUrl");
                genreIndex = cursor.getColumnIndex("genre");

                stationName = cursor.getString(itemNameIndex);
                stationId = cursor.getString(radioIdIndex);
                stationLogo = cursor.getString(logoIndex);
                stationLink = cursor.getString(streamUrlIndex);
                genreName = cursor.getString(genreIndex);

                Intrinsics.i(stationName, "name");
                Intrinsics.i(stationLink, "link");
                Intrinsics.i(stationLogo, "logo");
                Intrinsics.i(stationId, "id");
                Intrinsics.i(genreName, "genre");
                ((ArrayList) stations).add(new Station(stationName, stationLink, stationLogo, stationId, genreName));
            }
        }
        // Both the cursor and the helper are closed on the success path, whether or not any row
        // was read.
        cursor.close();
        databaseHelper.close();
        return (ArrayList) stations;
    }

    @Override
    public void onResult(Object remote) {
        // Requires both fields to hold strings, which are passed to the receiver in field order.
        String tableA = (String) context;
        String tableB = (String) stations;

        ((StringPairReceiver) remote).accept(tableA, tableB);
    }

    @Override
    public void onSuccess(Object result) {
        // Forwards completion to the owner's listener together with the request stored in context.
        RequestHolder holder = (RequestHolder) stations;
        holder.owner.listener.onCompleted((Request) context);
    }

    @Override
    public void onFailure(Throwable t) {
        // Same path as onSuccess but it passes the failure cause along.
        RequestHolder holder = (RequestHolder) stations;
        holder.owner.listener.onFailed((Request) context, t);
    }
}
