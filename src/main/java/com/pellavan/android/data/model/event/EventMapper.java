/*
 * Converts events between three forms: the in-app Event, the stored DbEvent and the NetEvent sent
 * over the network. The Companion implements Converter with one decode and one encode method per
 * form. The stored form keeps deleter, editor and viewer id lists as JSON strings through
 * Converter.Companion and keeps dates as Date objects. The network form keeps those lists as
 * lists, the id as a lowercase string and dates as epoch milliseconds. Both decoders build a short
 * id from the UUID when none is given and pass an empty list as the ninth Event argument.
 */
package com.pellavan.android.data.model.event;

import app.coroutines.CoroutineUtilsKt;

import app.dao.Converter;

import kotlin.collections.CollectionsKt;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class EventMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion implements Converter<Event, DbEvent, NetEvent> {
        private Companion() {
        }

        public static Event dbDecode(DbEvent dbEvent) {
            UUID id = dbEvent.getId();
            String creatorId = dbEvent.getCreatorId();
            Date date = dbEvent.getDate();
            Date deletedAt = dbEvent.getDeletedAt();
            String deleterIds = dbEvent.getDeleterIds();
            // A null column and JSON that fromJsonString turns into null both end up as an empty
            // list, so this path never hands Event a null deleter list.
            List emptyList = deleterIds == null ? null : Converter.Companion.fromJsonString(deleterIds);
            if (emptyList == null) {
                emptyList = CollectionsKt.emptyList();
            }
            Converter.TypeConverters typeConverters = Converter.Companion;
            String editorIds = dbEvent.getEditorIds();
            List<String> editorIdList = typeConverters.fromJsonString(editorIds);
            String location = dbEvent.getLocation();
            String notes = dbEvent.getNotes();
            // The stored row has no column for the ninth Event argument, so it always starts empty
            // here.
            List emptyList2 = CollectionsKt.emptyList();
            String shortId = dbEvent.getShortId();
            // Rows saved without a short id get one from Event.Companion.shortId applied to the
            // row's UUID, which is the same fallback netDecode uses.
            if (shortId == null) {
                shortId = Event.Companion.shortId(dbEvent.getId());
            }
            return new Event(id, creatorId, date, deletedAt, emptyList, editorIdList, location, notes, emptyList2, shortId, dbEvent.getTitle(), dbEvent.getUpdatedAt(), typeConverters.fromJsonString(dbEvent.getViewerIds()));
        }

        /**
         * Events are stored without a parent, so any non-null parent uuid is rejected with
         * IllegalArgumentException before encoding starts.
         */
        public static DbEvent dbEncode(Event event, UUID uuid) {
            if (uuid != null) {
                throw new IllegalArgumentException("Shoot has no parent entity");
            }
            UUID id = event.getId();
            String creatorId = event.getCreatorId();
            Date date = event.getDate();
            Date deletedAt = event.getDeletedAt();
            Converter.TypeConverters typeConverters = Converter.Companion;
            // The list fields go back to JSON strings through the same Converter.Companion that
            // dbDecode reads them with.
            return new DbEvent(id, creatorId, date, deletedAt, typeConverters.toJsonString(event.getDeleterIds()), typeConverters.toJsonString(event.getEditorIds()), event.getLocation(), event.getNotes(), event.getShortId(), event.getTitle(), event.getUpdatedAt(), typeConverters.toJsonString(event.getViewerIds()));
        }

        /**
         * A missing or unparsable required field makes this return null rather than throw: id,
         * creatorId, date, editorIds, location, notes, title, updatedAt or viewerIds. deletedAt
         * may stay null, deleterIds defaults to an empty list and shortId is derived from the
         * UUID.
         */
        public static Event netDecode(NetEvent netEvent) {
            UUID uuid = Converter.Companion.toUuid(netEvent.getId());
            if (uuid == null) {
                return null;
            }
            String creatorId = netEvent.getCreatorId();
            if (creatorId == null) {
                return null;
            }
            Date date = Converter.Companion.toDate(netEvent.getDate());
            if (date == null) {
                return null;
            }
            Date date2 = Converter.Companion.toDate(netEvent.getDeletedAt());
            List deleterIds = netEvent.getDeleterIds();
            if (deleterIds == null) {
                deleterIds = CollectionsKt.emptyList();
            }
            List<String> editorIds = netEvent.getEditorIds();
            if (editorIds == null) {
                return null;
            }
            String location = netEvent.getLocation();
            if (location == null) {
                return null;
            }
            String notes = netEvent.getNotes();
            if (notes == null) {
                return null;
            }
            List emptyList = CollectionsKt.emptyList();
            String shortId = netEvent.getShortId();
            if (shortId == null) {
                shortId = Event.Companion.shortId(uuid);
            }
            String title = netEvent.getTitle();
            if (title == null) {
                return null;
            }
            Long updatedAt = netEvent.getUpdatedAt();
            if (updatedAt == null) {
                return null;
            }
            // updatedAt arrives as epoch milliseconds, so a value of 1000 becomes a Date one
            // second after the Unix epoch.
            Date date3 = new Date(updatedAt.longValue());
            List<String> viewerIds = netEvent.getViewerIds();
            if (viewerIds == null) {
                return null;
            }
            return new Event(uuid, creatorId, date, date2, deleterIds, editorIds, location, notes, emptyList, shortId, title, date3, viewerIds);
        }

        /**
         * A null user id throws, because it is the creator used when the event has none and the
         * fallback given to idsOrDefault for editors and viewers.
         */
        public static NetEvent netEncode(Event event, String str) {
            String creatorId;
            if (str == null) {
                throw new IllegalArgumentException("NetShoot requires non-null userId");
            }
            String eventCreatorId = event.getCreatorId();
            if (eventCreatorId == null) {
                creatorId = str;
            }
            else {
                creatorId = eventCreatorId;
            }
            Converter.TypeConverters typeConverters = Converter.Companion;
            List<String> idsOrDefault = typeConverters.idsOrDefault(event.getEditorIds(), str);
            List<String> viewerIdsOrDefault = typeConverters.idsOrDefault(event.getViewerIds(), str);
            // The id is sent as a lowercase string, which netDecode turns back into a UUID through
            // Converter.Companion.toUuid.
            String lowerCaseString = CoroutineUtilsKt.toLowerCaseString(event.getId());
            long time = event.getDate().getTime();
            Date deletedAt = event.getDeletedAt();
            // A null deletedAt becomes a null Long, while date and updatedAt are always sent as
            // millisecond Longs. The twelfth argument is always null.
            return new NetEvent(lowerCaseString, creatorId, (deletedAt == null) ? null : Long.valueOf(deletedAt.getTime()), event.getDeleterIds(), Long.valueOf(time), idsOrDefault, event.getLocation(), event.getNotes(), event.getShortId(), event.getTitle(), Long.valueOf(event.getUpdatedAt().getTime()), null, viewerIdsOrDefault);
        }
    }
}
