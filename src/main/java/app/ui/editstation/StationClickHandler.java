package app.ui.editstation;

import ea.r_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.k_2;

public final class StationClickHandler extends k_2 implements l_2 {
    public final EditStationItem.HeaderItem headerItem;

    @Override
    public Object invoke(Object num) {
        // The argument is an index into headerItem.stations; an index outside that list throws
        // from get.
        int intValue = ((Number) num).intValue();
        EditStationItem.HeaderItem headerItem = this.headerItem;
        headerItem.stationClickListener.onStationClick(headerItem.stations.get(intValue));
        return r_2.a;
    }

    public StationClickHandler(EditStationItem.HeaderItem headerItem) {
        super(1);
        this.headerItem = headerItem;
    }
}
