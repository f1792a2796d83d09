/*
 * Converts a course between three forms: the in-memory Course, the DbCourse row that keeps its id
 * lists and its shots as JSON strings, and the NetCourse network payload, which carries the id as
 * a string and dates as epoch milliseconds. All four conversions hand each shot to the matching
 * ShotMapper method, so a course is converted shot by shot. dbDecode and dbEncode mirror each
 * other over the row's JSON columns. netDecode rejects incomplete payloads by returning null,
 * while netEncode needs the current user's id to fill ownership fields. The Companion holds no
 * state, so the calls need no order.
 */
package com.pellavan.android.data.model.course;

import com.pellavan.android.data.model.shot.DbShot;
import com.pellavan.android.data.model.shot.NetShot;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.shot.ShotMapper;

import app.coroutines.CoroutineUtilsKt;

import app.dao.Converter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class CourseMapper {

    /**
     * Single instance of the stateless Companion; the conversions themselves are static and need
     * no instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion implements Converter<Course, DbCourse, NetCourse> {
        private Companion() {
        }

        /**
         * Constructor used by the Companion field above; the marker argument is ignored and passed
         * as null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rebuilds a Course from a stored row. The shots column is parsed as a JSON array of
         * DbShot and each entry is converted with ShotMapper.dbDecode, while the id list columns
         * are parsed with Converter's fromJsonString. A malformed shots string makes Json throw
         * rather than yield a partial course.
         */
        public static Course dbDecode(DbCourse dbObj) {
            List list;
            List<String> deleterIds;
            // A null row fails here with a NullPointerException naming dbObj, before any parsing.
            Intrinsics.checkNotNullParameter(dbObj, "dbObj");
            Iterable iterable = (List) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(DbShot.Companion.serializer()), dbObj.getShots());
            UUID uuid = dbObj.getId();
            String creatorId = dbObj.getCreatorId();
            Date deletedAt = dbObj.getDeletedAt();
            String deleterIds2 = dbObj.getDeleterIds();
            // Only the deleter ids column is treated as nullable; the editor and viewer id columns
            // are parsed without a null check.
            if (deleterIds2 != null) {
                deleterIds = Converter.Companion.fromJsonString(deleterIds2);
            } else {
                deleterIds = null;
            }
            // Course receives CollectionsKt.emptyList() instead of null when the row stores no deleter ids.
            if (deleterIds == null) {
                list = CollectionsKt.emptyList();
            } else {
                list = deleterIds;
            }
            List<String> fromJsonString = Converter.Companion.fromJsonString(dbObj.getEditorIds());
            String name = dbObj.getName();
            // Presizes the list to the shot count when the decoded value is a collection, else to
            // 10; shot order is kept.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(ShotMapper.Companion.dbDecode((DbShot) it.next()));
            }
            // Argument order follows the Course constructor: id, creator, deletedAt, deleters,
            // editors, name, shots, updatedAt, viewers.
            return new Course(uuid, creatorId, deletedAt, list, fromJsonString, name, arrayList, dbObj.getUpdatedAt(), Converter.Companion.fromJsonString(dbObj.getViewerIds()));
        }

        /**
         * Flattens a Course into a row. uuid is a parent id and must be null, since a course has
         * no parent; otherwise IllegalStateException is thrown before any work is done. Each shot
         * is encoded with a null parent, and the resulting DbShot list is written as one JSON
         * string, the form dbDecode reads back.
         */
        public static DbCourse dbEncode(Course obj, UUID uuid) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            if (uuid != null) {
                throw new IllegalStateException(("Course has no parent entity").toString());
            }
            Iterable<Shot> shots = obj.getShots();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(shots, 10));
            Iterator<Shot> it = shots.iterator();
            while (it.hasNext()) {
                arrayList.add(ShotMapper.Companion.dbEncode((Shot) it.next(), null));
            }
            UUID id = obj.getId();
            String creatorId = obj.getCreatorId();
            Date deletedAt = obj.getDeletedAt();
            // One Converter.Companion reference serves all three id list encodings below.
            Converter.TypeConverters typeConverters = Converter.Companion;
            String jsonString = typeConverters.toJsonString(obj.getDeleterIds());
            String jsonString2 = typeConverters.toJsonString(obj.getEditorIds());
            String name = obj.getName();
            // The shots JSON is built with the same ListSerializer of DbShot that dbDecode uses to
            // parse it.
            return new DbCourse(id, creatorId, deletedAt, jsonString, jsonString2, name, Json.Default.encodeToString(BuiltinSerializersKt.ListSerializer(DbShot.Companion.serializer()), (List<DbShot>) arrayList), obj.getUpdatedAt(), typeConverters.toJsonString(obj.getViewerIds()));
        }

        /**
         * Builds a Course from a network payload, or returns null when any required field is
         * absent. Checks run in order: id (also null when toUuid returns null), creator, editor
         * ids, name, shots, updatedAt (null when toDate gives null) and viewer ids. The first
         * missing field ends the call. deletedAt stays optional, and absent deleter ids become an
         * empty list.
         */
        public static Course netDecode(NetCourse netObj) {
            List deleterIds;
            Intrinsics.checkNotNullParameter(netObj, "netObj");
            Converter.TypeConverters typeConverters = Converter.Companion;
            UUID uuid = typeConverters.toUuid(netObj.getId());
            if (uuid == null) {
                return null;
            }
            String creatorId = netObj.getCreatorId();
            if (creatorId == null) {
                return null;
            }
            List<String> editorIds = netObj.getEditorIds();
            if (editorIds == null) {
                return null;
            }
            String name = netObj.getName();
            if (name == null) {
                return null;
            }
            List<NetShot> shots = netObj.getShots();
            if (shots == null) {
                return null;
            }
            Date d = typeConverters.toDate(netObj.getUpdatedAt());
            if (d == null) {
                return null;
            }
            List<String> viewerIds = netObj.getViewerIds();
            if (viewerIds == null) {
                return null;
            }
            // deletedAt is not checked, so a null result from toDate is passed to Course as it is.
            Date deletedAt = typeConverters.toDate(netObj.getDeletedAt());
            List<String> deleterIds2 = netObj.getDeleterIds();
            if (deleterIds2 == null) {
                deleterIds = CollectionsKt.emptyList();
            } else {
                deleterIds = deleterIds2;
            }
            ArrayList arrayList = new ArrayList();
            Iterator<NetShot> it = shots.iterator();
            // All or nothing: the course is returned only after every shot decodes, and the first
            // shot for which ShotMapper.netDecode returns null discards the whole course. For
            // example, shots [a, b, c] with b invalid yield null even though a decoded.
            while (true) {
                if (!it.hasNext()) {
                    return new Course(uuid, creatorId, deletedAt, deleterIds, editorIds, name, arrayList, d, viewerIds);
                }
                Shot netDecode = ShotMapper.Companion.netDecode((NetShot) it.next());
                if (netDecode == null) {
                    return null;
                }
                arrayList.add(netDecode);
            }
        }

        /**
         * Builds the network form of a course for the user whose id is str; a null str throws
         * IllegalArgumentException. The user id stands in for a missing creator and is given to
         * Converter.idsOrDefault for the editor and viewer lists. The id is sent through
         * toLowerCaseString, and both dates are sent as epoch milliseconds.
         */
        public static NetCourse netEncode(Course obj, String str) {
            String str2;
            Intrinsics.checkNotNullParameter(obj, "obj");
            if (str != null) {
                Converter.TypeConverters typeConverters = Converter.Companion;
                String creatorId = obj.getCreatorId();
                // A null creator is replaced by the caller's id; for example, creator null with
                // str "u1" sends "u1" as the creator.
                if (creatorId == null) {
                    str2 = str;
                } else {
                    str2 = creatorId;
                }
                List<String> idsOrDefault = typeConverters.idsOrDefault(obj.getEditorIds(), str);
                List<String> idsOrDefault2 = typeConverters.idsOrDefault(obj.getViewerIds(), str);
                String lessString = CoroutineUtilsKt.toLowerCaseString(obj.getId());
                Date deletedAt = obj.getDeletedAt();
                // A null deletedAt stays null; otherwise Date.getTime gives milliseconds since the
                // epoch, the same unit used for updatedAt below.
                Long valueOf = deletedAt == null ? null : Long.valueOf(deletedAt.getTime());
                List<String> deleterIds = obj.getDeleterIds();
                String name = obj.getName();
                Iterable<Shot> shots = obj.getShots();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(shots, 10));
                Iterator<Shot> it = shots.iterator();
                while (it.hasNext()) {
                    // Shots are encoded with a null second argument, as dbEncode does.
                    arrayList.add(ShotMapper.Companion.netEncode((Shot) it.next(), null));
                }
                return new NetCourse(lessString, str2, valueOf, deleterIds, idsOrDefault, name, arrayList, obj.getUpdatedAt().getTime(), null, idsOrDefault2);
            }
            throw new IllegalArgumentException("NetCourse requires non-null userId".toString());
        }
    }
}
