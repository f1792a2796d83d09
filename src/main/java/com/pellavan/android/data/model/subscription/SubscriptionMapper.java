/*
 * Converts subscription records between the network form NetSubscription and the Subscription
 * model, and hands each original transaction to TransactionMapper in both directions. Decoding
 * checks the required fields and gives null for a record it cannot build. Encoding copies every
 * field back and turns dates into epoch milliseconds. The database direction is not supported, and
 * both db methods throw. UserMapper calls these methods for each subscription of a user.
 */
package com.pellavan.android.data.model.subscription;

import app.dao.Converter;

import com.pellavan.android.data.model.transaction.NetTransaction;
import com.pellavan.android.data.model.transaction.Transaction;
import com.pellavan.android.data.model.transaction.TransactionMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Object for entity conversion that is responsible for conversion to and from {@link Subscription} entity.
 */
public final class SubscriptionMapper {

    /**
     * Shared converter instance. The Companion constructor is private, so this field is the only
     * instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Object that actually converts entities.
     */
    public static final class Companion implements Converter<Subscription, DbSubscription, NetSubscription> {
        private Companion() {
        }

        /**
         * Every call fails with IllegalStateException, so only the net methods can produce or read
         * a Subscription here.
         */
        public static Subscription dbDecode(DbSubscription dbObj) {
            throw new IllegalStateException("DbSubscription should not be used");
        }

        public static DbSubscription dbEncode(Subscription obj, UUID uuid) {
            throw new IllegalStateException("DbSubscription should not be used");
        }

        /**
         * Returns null rather than throwing when a required field is missing. productId, state,
         * endsAt, numberOfRenewals and isTrialConsumed must all be present, while groupId,
         * promoOfferId, cancelledAt and willChangeToProductId may be null.
         */
        public static Subscription netDecode(NetSubscription netObj) {
            String productId = netObj.getProductId();
            if (productId == null) {
                return null;
            }
            Double state = netObj.getState();
            if (state == null) {
                return null;
            }
            // Unboxing happens only after the null check, because unboxing a null Double would
            // throw NullPointerException.
            double nonNullState = state;
            Date endsAt = Converter.Companion.toDate(netObj.getEndsAt());
            if (endsAt == null) {
                return null;
            }
            Integer numberOfRenewals = netObj.getNumberOfRenewals();
            if (numberOfRenewals == null) {
                return null;
            }
            int nonNullNumberOfRenewals = numberOfRenewals;
            Boolean isTrialConsumed = netObj.isTrialConsumed;
            if (isTrialConsumed == null) {
                return null;
            }
            boolean nonNullIsTrialConsumed = isTrialConsumed;
            // A missing transaction list is treated as empty, so a subscription without
            // transactions still decodes.
            List<NetTransaction> netOriginalTransactions = netObj.getOriginalTransactions();
            if (netOriginalTransactions == null) {
                netOriginalTransactions = Collections.emptyList();
            }
            List<Transaction> originalTransactions = new ArrayList<>();
            for (NetTransaction netTransaction : netOriginalTransactions) {
                Transaction transaction = TransactionMapper.Companion.netDecode(netTransaction);
                // One bad transaction rejects the whole subscription. For example, if there are
                // two transactions and the second lacks an id, this returns null rather than a
                // subscription with one transaction.
                if (transaction == null) {
                    return null;
                }
                originalTransactions.add(transaction);
            }

            // A missing map is replaced by an empty map in the constructor call below, so a
            // decoded Subscription gets an empty map instead of null.
            Map<String, Integer> consumedPromoOffers = netObj.getConsumedPromoOffers();

            return new Subscription(
                    productId,
                    nonNullState,
                    endsAt,
                    nonNullNumberOfRenewals,
                    netObj.getGroupId(),
                    originalTransactions,
                    consumedPromoOffers != null ? consumedPromoOffers : Collections.<String, Integer>emptyMap(),
                    netObj.getPromoOfferId(),
                    Converter.Companion.toDate(netObj.getCancelledAt()),
                    nonNullIsTrialConsumed,
                    netObj.getWillChangeToProductId()
            );
        }

        /**
         * The second argument is passed unchanged to each transaction's encoding. endsAt is read
         * without a null check, so the Subscription must carry an end date, as netDecode requires.
         */
        public static NetSubscription netEncode(Subscription obj, String ignored) {
            String productId = obj.getProductId();
            Double state = obj.getState();
            Long endsAt = obj.getEndsAt().getTime();
            Integer numberOfRenewals = obj.getNumberOfRenewals();
            String groupId = obj.getGroupId();
            List<Transaction> originalTransactions = obj.getOriginalTransactions();
            List<NetTransaction> netOriginalTransactions = new ArrayList<>();
            for (Transaction transaction : originalTransactions) {
                netOriginalTransactions.add(TransactionMapper.Companion.netEncode(transaction, ignored));
            }
            Map<String, Integer> consumedPromoOffers = obj.getConsumedPromoOffers();
            String promoOfferId = obj.getPromoOfferId();
            Date cancelledAt = obj.getCancelledAt();
            // cancelledAt is optional, so a missing date is sent as null rather than as epoch
            // milliseconds.
            Long cancelledAtTime = cancelledAt != null ? cancelledAt.getTime() : null;
            Boolean isTrialConsumed = obj.isTrialConsumed();
            String willChangeToProductId = obj.getWillChangeToProductId();
            return new NetSubscription(
                    productId,
                    state,
                    endsAt,
                    numberOfRenewals,
                    groupId,
                    netOriginalTransactions,
                    consumedPromoOffers,
                    promoOfferId,
                    cancelledAtTime,
                    isTrialConsumed,
                    willChangeToProductId
            );
        }
    }
}
