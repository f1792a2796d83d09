/*
 * Takes a clicked index, looks up the station at that index in the header's list and passes it to
 * the header's click listener, returning Unit; an index outside the list makes get throw
 * IndexOutOfBoundsException.
 */
package app.ui.editstation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StationClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final EditStationItem.HeaderItem headerItem;

    @Override
    public Unit invoke(Integer num) {
        int intValue = ((Number) num).intValue();
        EditStationItem.HeaderItem headerItem = this.headerItem;
        headerItem.stationClickListener.onStationClick(headerItem.stations.get(intValue));
        return Unit.INSTANCE;
    }

    public StationClickHandler(EditStationItem.HeaderItem headerItem) {
        super(1);
        this.headerItem = headerItem;
    }
}
