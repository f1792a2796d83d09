/*
 * Converts a Person between its domain form, its database row (DbPerson) and its network payload
 * (NetPerson) through one Converter companion. Network decoding returns null for a record missing
 * a required field, while optional text becomes empty strings and a missing deleter list becomes
 * empty. Network encoding needs the current user ID to fill in creator, editor and viewer
 * defaults. Database encoding accepts no parent ID, and the three ID lists live in the row as JSON
 * strings that are parsed back on decode.
 */
package com.pellavan.android.data.model.person;

import app.coroutines.CoroutineUtilsKt;
import app.dao.Converter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class PersonMapper {
    public static final Companion Companion = new Companion(null);

    /**
     * All four methods are static and keep no state, so they can be called through Companion
     * without any setup.
     */
    public static final class Companion implements Converter<Person, DbPerson, NetPerson> {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Returns null when a required field is missing or cannot be parsed.
        public static Person netDecode(NetPerson netObj) {
            // The required fields are id, creatorId, editorIds, firstName, lastName, updatedAt and
            // viewerIds, checked in that order, and the first one missing ends the decode.
            Intrinsics.checkNotNullParameter(netObj, "netObj");
            Converter.TypeConverters typeConverters = Converter.Companion;
            // A null from toUuid rejects the whole record.
            UUID id = typeConverters.toUuid(netObj.getId());
            if (id == null) {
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
            String firstName = netObj.getFirstName();
            if (firstName == null) {
                return null;
            }
            String lastName = netObj.getLastName();
            if (lastName == null) {
                return null;
            }
            // updatedAt is required, but deletedAt below is optional and passes through as null.
            Date updatedAt = typeConverters.toDate(netObj.getUpdatedAt());
            if (updatedAt == null) {
                return null;
            }
            List<String> viewerIds = netObj.getViewerIds();
            if (viewerIds == null) {
                return null;
            }
            Date deletedAt = typeConverters.toDate(netObj.getDeletedAt());
            List<String> deleterIds = netObj.getDeleterIds();
            // Optional fields default instead of rejecting: a missing deleter list becomes empty
            // and each missing text field becomes "", so Person never receives null for these.
            List<String> deleterIdList = deleterIds == null ? CollectionsKt.emptyList() : deleterIds;
            String ataId = netObj.getAtaId();
            String ataIdOrEmpty = ataId == null ? "" : ataId;
            String cpsaId = netObj.getCpsaId();
            String cpsaIdOrEmpty = cpsaId == null ? "" : cpsaId;
            String email = netObj.getEmail();
            String emailOrEmpty = email == null ? "" : email;
            Boolean isClubMember = netObj.isClubMember;
            // A missing club-member flag reads as false; it is read as a field, not through a
            // getter.
            boolean clubMember = isClubMember == null ? false : isClubMember.booleanValue();
            String nssaNscaId = netObj.getNssaNscaId();
            String nssaNscaIdOrEmpty = nssaNscaId == null ? "" : nssaNscaId;
            String phone = netObj.getPhone();
            String phoneOrEmpty = phone == null ? "" : phone;
            String usactlId = netObj.getUsactlId();
            String usactlIdOrEmpty = usactlId == null ? "" : usactlId;
            String otherId = netObj.getOtherId();
            String otherIdOrEmpty = otherId == null ? "" : otherId;
            // Arguments must follow the Person constructor order exactly, because many neighbours
            // are Strings and a swap would still compile.
            return new Person(id, ataIdOrEmpty, cpsaIdOrEmpty, creatorId, deletedAt, deleterIdList, editorIds, emailOrEmpty, firstName, clubMember, lastName, nssaNscaIdOrEmpty, otherIdOrEmpty, phoneOrEmpty, updatedAt, usactlIdOrEmpty, viewerIds);
        }

        /**
         * userId supplies defaults for ownership fields left unset on the domain object.
         */
        public static NetPerson netEncode(Person obj, String userId) {
            List<String> editorIds;
            Intrinsics.checkNotNullParameter(obj, "obj");
            // A null userId goes straight to the IllegalArgumentException at the end, before any
            // field is read.
            if (userId != null) {
                String creatorId = obj.getCreatorId();
                if (creatorId == null) {
                    // A person with no creator yet is attributed to the uploading user.
                    creatorId = userId;
                }
                Converter.TypeConverters typeConverters = Converter.Companion;
                // Editor and viewer lists go through idsOrDefault with userId as the default.
                editorIds = typeConverters.idsOrDefault(obj.getEditorIds(), userId);
                List<String> viewerIds = typeConverters.idsOrDefault(obj.getViewerIds(), userId);
                String cpsaId = obj.getCpsaId();
                String usactlId = obj.getUsactlId();
                String ataId = obj.getAtaId();
                Long deletedAtTime = null;
                // The UUID is sent as the string produced by toLowerCaseString.
                String id = CoroutineUtilsKt.toLowerCaseString(obj.getId());
                Boolean clubMember = Boolean.valueOf(obj.isClubMember());
                // Dates travel as epoch milliseconds from Date.getTime, e.g. a Date at 1000 ms
                // becomes 1000L, and deletedAt stays null unless it is set.
                Long updatedAtTime = Long.valueOf(obj.getUpdatedAt().getTime());
                Date deletedAt = obj.getDeletedAt();
                if (deletedAt != null) {
                    deletedAtTime = Long.valueOf(deletedAt.getTime());
                }
                // The email, names, phone and ID strings are sent as stored, and the 16th argument
                // is always null on upload.
                return new NetPerson(id, ataId, cpsaId, creatorId, deletedAtTime, obj.getDeleterIds(), editorIds, obj.getEmail(), obj.getFirstName(), clubMember, obj.getLastName(), obj.getNssaNscaId(), obj.getOtherId(), obj.getPhone(), updatedAtTime, null, usactlId, viewerIds);
            }
            throw new IllegalArgumentException("NetPerson requires non-null userId".toString());
        }

        /**
         * Rejects nothing: id, creatorId, names, flag and dates are copied as stored, and only
         * optional text and the deleter list get defaults.
         */
        public static Person dbDecode(DbPerson dbObj) {
            Intrinsics.checkNotNullParameter(dbObj, "dbObj");
            UUID id = dbObj.getId();
            String ataId = dbObj.getAtaId();
            String ataIdOrEmpty = ataId == null ? "" : ataId;
            String cpsaId = dbObj.getCpsaId();
            String cpsaIdOrEmpty = cpsaId == null ? "" : cpsaId;
            String creatorId = dbObj.getCreatorId();
            Date deletedAt = dbObj.getDeletedAt();
            String deleterIds = dbObj.getDeleterIds();
            // A null column skips fromJsonString, and either a null column or a null parse result
            // ends as an empty list.
            List<String> deleterIdList = deleterIds == null ? null : Converter.Companion.fromJsonString(deleterIds);
            if (deleterIdList == null) {
                deleterIdList = CollectionsKt.emptyList();
            }
            List<String> list = deleterIdList;
            Converter.TypeConverters typeConverters = Converter.Companion;
            // Editor and viewer lists are parsed from JSON with no fallback, unlike deleterIds.
            List<String> editorIds = typeConverters.fromJsonString(dbObj.getEditorIds());
            String email = dbObj.getEmail();
            String emailOrEmpty = email == null ? "" : email;
            String firstName = dbObj.getFirstName();
            boolean isClubMember = dbObj.isClubMember();
            String lastName = dbObj.getLastName();
            String nssaNscaId = dbObj.getNssaNscaId();
            String nssaNscaIdOrEmpty = nssaNscaId == null ? "" : nssaNscaId;
            String otherId = dbObj.getOtherId();
            String otherIdOrEmpty = otherId == null ? "" : otherId;
            String phone = dbObj.getPhone();
            String phoneOrEmpty = phone == null ? "" : phone;
            Date updatedAt = dbObj.getUpdatedAt();
            String usactlId = dbObj.getUsactlId();
            String usactlIdOrEmpty = usactlId == null ? "" : usactlId;
            List<String> viewerIds = typeConverters.fromJsonString(dbObj.getViewerIds());
            return new Person(id, ataIdOrEmpty, cpsaIdOrEmpty, creatorId, deletedAt, list, editorIds, emailOrEmpty, firstName, isClubMember, lastName, nssaNscaIdOrEmpty, otherIdOrEmpty, phoneOrEmpty, updatedAt, usactlIdOrEmpty, viewerIds);
        }

        public static DbPerson dbEncode(Person obj, UUID parentId) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            // A person is stored as a top-level row, so any non-null parentId is rejected with
            // IllegalStateException.
            if (parentId != null) {
                throw new IllegalStateException("Person has no parent entity");
            }
            // The three ID lists are written with toJsonString, the counterpart of the
            // fromJsonString calls in dbDecode.
            return new DbPerson(obj.getId(), obj.getAtaId(), obj.getCpsaId(), obj.getCreatorId(), obj.getDeletedAt(), Converter.Companion.toJsonString(obj.getDeleterIds()), Converter.Companion.toJsonString(obj.getEditorIds()), obj.getEmail(), obj.getFirstName(), obj.isClubMember(), obj.getLastName(), obj.getNssaNscaId(), obj.getOtherId(), obj.getPhone(), obj.getUpdatedAt(), obj.getUsactlId(), Converter.Companion.toJsonString(obj.getViewerIds()));
        }
    }
}
