/*
 * Converts user accounts between the network form NetUser and the User model. Decoding requires
 * only an id and converts each timestamp with Converter.Companion.toDate. It also parses the
 * premium platform from its raw string and decodes the subscription list through
 * SubscriptionMapper. Encoding reverses each step, turning dates into epoch milliseconds and the
 * platform into its raw value, while keeping nulls as nulls. The database direction is not
 * supported, and both db methods throw IllegalStateException.
 */
package com.pellavan.android.data.model.user;

import app.dao.Converter;

import com.pellavan.android.data.model.platform.Platform;
import com.pellavan.android.data.model.subscription.NetSubscription;
import com.pellavan.android.data.model.subscription.Subscription;
import com.pellavan.android.data.model.subscription.SubscriptionMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Object for entity conversion that is responsible for conversion to and from {@link User} entity.
 */
public final class UserMapper {

    public static final Companion Companion = new Companion();

    /**
     * Object that actually converts entities.
     */
    public static final class Companion implements Converter<User, DbUser, NetUser> {
        private Companion() {
        }

        public static User dbDecode(DbUser dbObj) {
            throw new IllegalStateException("DbUser should not be used");
        }

        public static DbUser dbEncode(User obj, UUID uuid) {
            throw new IllegalStateException("DbUser should not be used");
        }

        /**
         * Returns null only when the id is missing. Every other field may be absent, so a User can
         * exist with no email, name or premium data.
         */
        public static User netDecode(NetUser netObj) {
            String id = netObj.getId();
            if (id == null) {
                return null;
            }

            Date premiumEndsAt = Converter.Companion.toDate(netObj.getPremiumEndsAt());

            String premiumPlatformRaw = netObj.getPremiumPlatform();
            // Platform parsing is skipped when the raw value is missing, so fromString is not
            // called with null.
            Platform premiumPlatform = premiumPlatformRaw != null ? Platform.Companion.fromString(premiumPlatformRaw) : null;

            Date premiumPolledAt = Converter.Companion.toDate(netObj.getPremiumPolledAt());

            Date premiumPurchasedAt = Converter.Companion.toDate(netObj.getPremiumPurchasedAt());

            Date premiumPurchasedAtOriginal = Converter.Companion.toDate(netObj.getPremiumPurchasedAtOriginal());

            Date premiumWillAutoRenewChangedAt = Converter.Companion.toDate(netObj.getPremiumWillAutoRenewChangedAt());

            // The sign-in time comes from the Android-specific field of NetUser.
            Date signedInAt = Converter.Companion.toDate(netObj.getSignedInAtAndroid());

            List<NetSubscription> netSubscriptionList = netObj.getSubscriptions();
            // Stays null when the server sent no list, so a missing list and an empty list remain
            // distinct on the User.
            List<Subscription> subscriptions = null;
            if (netSubscriptionList != null) {
                subscriptions = new ArrayList<>();
                for (NetSubscription netSubscription : netSubscriptionList) {
                    Subscription subscription = SubscriptionMapper.Companion.netDecode(netSubscription);
                    // Here a subscription that fails to decode is dropped rather than failing the
                    // user, unlike a failed transaction inside a subscription. For example, three
                    // net subscriptions with one missing its productId decode to a list of two.
                    if (subscription != null) {
                        subscriptions.add(subscription);
                    }
                }
            }

            return new User(id,
                    netObj.getEmail(),
                    netObj.getFirstName(),
                    netObj.getLastName(),
                    netObj.getPremiumDidUseTrial(),
                    premiumEndsAt,
                    netObj.getPremiumId(),
                    premiumPlatform,
                    premiumPolledAt,
                    netObj.getPremiumProductId(),
                    premiumPurchasedAt,
                    premiumPurchasedAtOriginal,
                    netObj.getPremiumReceiptData(),
                    netObj.getPremiumWillAutoRenew(),
                    premiumWillAutoRenewChangedAt,
                    signedInAt,
                    subscriptions
            );
        }

        /**
         * The secretKey argument is passed to each subscription's encoding and is used nowhere
         * else in this method.
         */
        public static NetUser netEncode(User obj, String secretKey) {
            String id = obj.getId();
            String email = obj.getEmail();
            String firstName = obj.getFirstName();
            String lastName = obj.getLastName();
            Boolean premiumDidUseTrial = obj.getPremiumDidUseTrial();
            Date premiumEndsAt = obj.getPremiumEndsAt();
            // Each optional date follows this pattern: a present Date becomes its epoch
            // milliseconds via getTime(), and a missing date is sent as null rather than 0.
            Long premiumEndsAtTime = premiumEndsAt != null ? premiumEndsAt.getTime() : null;
            String premiumId = obj.getPremiumId();
            Platform premiumPlatform = obj.getPremiumPlatform();
            // The platform is sent as the string from getRawValue, or as null when no platform is
            // set.
            String premiumPlatformRaw = premiumPlatform != null ? premiumPlatform.getRawValue() : null;
            Date premiumPolledAt = obj.getPremiumPolledAt();
            Long premiumPolledAtTime = premiumPolledAt != null ? premiumPolledAt.getTime() : null;
            String premiumProductId = obj.getPremiumProductId();
            Date premiumPurchasedAt = obj.getPremiumPurchasedAt();
            Long premiumPurchasedAtTime = premiumPurchasedAt != null ? premiumPurchasedAt.getTime() : null;
            Date premiumPurchasedAtOriginal = obj.getPremiumPurchasedAtOriginal();
            Long premiumPurchasedAtOriginalTime = premiumPurchasedAtOriginal != null ? premiumPurchasedAtOriginal.getTime() : null;
            String premiumReceiptData = obj.getPremiumReceiptData();
            Boolean premiumWillAutoRenew = obj.getPremiumWillAutoRenew();
            Date premiumWillAutoRenewChangedAt = obj.getPremiumWillAutoRenewChangedAt();
            Long premiumWillAutoRenewChangedAtTime = premiumWillAutoRenewChangedAt != null ? premiumWillAutoRenewChangedAt.getTime() : null;
            Date signedInAt = obj.getSignedInAt();
            Long signedInAtTime = signedInAt != null ? signedInAt.getTime() : null;
            List<Subscription> subscriptions = obj.getSubscriptions();
            List<NetSubscription> netSubscriptions = null;
            // A null list stays null on the network object, mirroring netDecode, while an empty
            // list encodes to an empty list.
            if (subscriptions != null) {
                netSubscriptions = new ArrayList<>();
                for (Subscription subscription : subscriptions) {
                    netSubscriptions.add(SubscriptionMapper.Companion.netEncode(subscription, secretKey));
                }
            }

            // This encoder always passes null as the final constructor argument.
            return new NetUser(
                    id,
                    email,
                    firstName,
                    lastName,
                    premiumDidUseTrial,
                    premiumEndsAtTime,
                    premiumId,
                    premiumPlatformRaw,
                    premiumPolledAtTime,
                    premiumProductId,
                    premiumPurchasedAtTime,
                    premiumPurchasedAtOriginalTime,
                    premiumReceiptData,
                    premiumWillAutoRenew,
                    premiumWillAutoRenewChangedAtTime,
                    signedInAtTime,
                    netSubscriptions,
                    null
            );
        }
    }
}
