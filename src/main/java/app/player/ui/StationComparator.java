/*
 * Sorts Station objects by name using Kotlin's compareValues, which orders a null name before any
 * other name.
 */
package app.player.ui;

import java.util.Comparator;

import app.dialog2.Station;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders stations by name.
 */
public final class StationComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Both arguments are cast to Station, so any other type throws ClassCastException.
        return ComparisonsKt.compareValues(((Station) a).getName(), ((Station) b).getName());
    }
}
