/*
 * Converts purchase transactions between NetTransaction and Transaction, with dates carried over
 * the network as epoch milliseconds. The database methods throw on every call.
 */
package com.pellavan.android.data.model.transaction;

import app.dao.Converter;

import java.util.Date;
import java.util.UUID;

/**
 * Object for entity conversion that is responsible for conversion to and from {@link Transaction} entity.
 */
public final class TransactionMapper {

    public static final Companion Companion = new Companion();

    /**
     * Object that actually converts entities.
     */
    public static final class Companion implements Converter<Transaction, DbTransaction, NetTransaction> {
        private Companion() {
        }

        public static Transaction dbDecode(DbTransaction dbObj) {
            throw new IllegalStateException("DbTransaction should not be used");
        }

        public static DbTransaction dbEncode(Transaction obj, UUID uuid) {
            throw new IllegalStateException("DbTransaction should not be used");
        }

        /**
         * Every field is required. A missing id, start date, end date or renewal count gives null,
         * which makes SubscriptionMapper reject the enclosing subscription.
         */
        public static Transaction netDecode(NetTransaction netObj) {
            String id = netObj.getId();
            if (id == null) {
                return null;
            }
            Date startsAt = Converter.Companion.toDate(netObj.getStartsAt());
            if (startsAt == null) {
                return null;
            }
            Date endsAt = Converter.Companion.toDate(netObj.getEndsAt());
            if (endsAt == null) {
                return null;
            }
            Integer numberOfRenewals = netObj.getNumberOfRenewals();
            if (numberOfRenewals == null) {
                return null;
            }
            int nonNullNumberOfRenewals = numberOfRenewals;
            return new Transaction(id, startsAt, endsAt, nonNullNumberOfRenewals);
        }

        /**
         * Start and end become epoch milliseconds through Date.getTime() with no null check, so
         * the Transaction must have both dates, as netDecode enforces.
         */
        public static NetTransaction netEncode(Transaction obj, String ignored) {
            return new NetTransaction(
                    obj.getId(),
                    obj.getStartsAt().getTime(),
                    obj.getEndsAt().getTime(),
                    obj.getNumberOfRenewals()
            );
        }
    }
}
