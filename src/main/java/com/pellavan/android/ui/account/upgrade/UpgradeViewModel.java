/*
 * Backs the premium upgrade screen. The constructor creates LiveData for premium status, loading,
 * feature flags, error text, prices, headlines and a review list. Prices start from string
 * resources and then follow the BillingManager's yearly and three-year SKU LiveData, which reach
 * two MediatorLiveData through UpgradePriceObserver sources. Reviews are read once from a JSON
 * asset and decoded with the nested Review serializer. Purchase and restore outcomes both end in
 * onPurchaseError, which clears loading and then sets either errorMessage or purchaseSuccess.
 */
package com.pellavan.android.ui.account.upgrade;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.callbacks.TaskMapper;
import app.billing.AuthLiveData;
import app.reviews.UpgradePriceObserver;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.HashCombiner;
import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.util.BillingManager;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpgradeViewModel extends AndroidViewModel implements BillingManager.PurchaseListener, BillingManager.RestoreCallback {
    public final BillingManager billingManager;
    /**
     * Set to TRUE only by onPurchaseError when it is called with a null exception.
     */
    public final MediatorLiveData<Boolean> purchaseSuccess;
    /**
     * Starts FALSE, and onPurchaseError sets it back to FALSE on every outcome.
     */
    public final MutableLiveData<Boolean> loading;
    /**
     * Holds five booleans, and at most one of the first four is true: the one matching the
     * BillingFeature passed to the constructor. The fifth starts false.
     */
    public final MutableLiveData<List<Boolean>> featureFlags;
    /**
     * Holds the localized message of a failed purchase or restore. A user cancellation leaves it
     * unchanged.
     */
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Boolean> statusFlag;
    public final MutableLiveData<String> headline;
    public final MutableLiveData<String> subheadline;
    public final MutableLiveData<List<Review>> reviews;
    /**
     * Starts as the default yearly price inserted into price_per_year_format, then follows the
     * yearly SKU details through an UpgradePriceObserver created with 0.
     */
    public final MediatorLiveData<String> annualPrice;
    /**
     * Starts as the three-year default string, then follows the three-year SKU details through an
     * UpgradePriceObserver created with 1.
     */
    public final MediatorLiveData<String> threeYearPrice;
    public final LiveData<Boolean> isPremium;

    /**
     * A serializable review with four required fields. Both deserialize and the constructor insist
     * that all four were present.
     */
    public static final class Review {
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
        public final int numberOfStars;
        public final String text;
        public final String title;
        public final String username;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
            }

            /**
             * Returns the one shared serializer, the same one the constructor uses to read the
             * descriptor for missing-field errors.
             */
            public final KSerializer<Review> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer<Review> {
            public static final $serializer INSTANCE;
            public static final SerialDescriptor descriptor;

            static {
                $serializer reviewSerializer = new $serializer();
                INSTANCE = reviewSerializer;
                // Element indices come from the order of addElement: numberOfStars 0, title 1,
                // username 2, text 3. childSerializers, serialize and deserialize all depend on
                // this order, and JSON keys must match these element names. The false flag marks
                // each element as not optional.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.pellavan.android.ui.account.upgrade.UpgradeViewModel.Review", reviewSerializer, 4);
                generatedDescriptor.addElement("numberOfStars", false);
                generatedDescriptor.addElement("title", false);
                generatedDescriptor.addElement("username", false);
                generatedDescriptor.addElement("text", false);
                descriptor = generatedDescriptor;
            }

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Serializers are listed in element index order: one Int followed by three
                // Strings.
                return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                // Review has no type parameters, so the shared empty serializer array is returned.
                GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public void serialize(Encoder encoder, Review review) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(review, "value");
                SerialDescriptor desc = getDescriptor();
                // Fields are written in index order between beginStructure and endStructure. The
                // index passed with each value must match the descriptor, or values land under the
                // wrong key.
                CompositeEncoder output = encoder.beginStructure(desc);
                Intrinsics.checkNotNullParameter(review, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(desc, "serialDesc");
                output.encodeIntElement(desc, 0, review.numberOfStars);
                output.encodeStringElement(desc, 1, review.title);
                output.encodeStringElement(desc, 2, review.username);
                output.encodeStringElement(desc, 3, review.text);
                output.endStructure(desc);
            }

            @Override
            public Review deserialize(Decoder decoder) {
                int numberOfStars;
                String text;
                String title;
                String username;
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(desc);
                // Bit i records that element i was decoded, and the constructor later demands all
                // four bits.
                int seenFields = 0;
                // When input.decodeSequentially() is true, all four fields are read in index order and marked seen
                // at once as 15.
                if (input.decodeSequentially()) {
                    int stars = input.decodeIntElement(desc, 0);
                    String titleText = input.decodeStringElement(desc, 1);
                    String usernameText = input.decodeStringElement(desc, 2);
                    text = input.decodeStringElement(desc, 3);
                    seenFields = 15;
                    numberOfStars = stars;
                    username = usernameText;
                    title = titleText;
                } else {
                    boolean reading = true;
                    // These defaults are placeholders. A field that never arrives keeps its bit
                    // clear, and the constructor rejects the result.
                    numberOfStars = 0;
                    String textValue = null;
                    String titleValue = null;
                    String usernameValue = null;
                    while (reading) {
                        // Otherwise fields arrive in any order until index -1, each setting its
                        // bit: 1, 2, 4, 8. A repeated field overwrites the earlier value. Any
                        // other index throws UnknownFieldException.
                        int index = input.decodeElementIndex(desc);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            numberOfStars = input.decodeIntElement(desc, 0);
                            seenFields |= 1;
                        } else if (index == 1) {
                            titleValue = input.decodeStringElement(desc, 1);
                            seenFields |= 2;
                        } else if (index == 2) {
                            usernameValue = input.decodeStringElement(desc, 2);
                            seenFields |= 4;
                        } else if (index == 3) {
                            textValue = input.decodeStringElement(desc, 3);
                            seenFields |= 8;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    }
                    String pendingText = textValue;
                    title = titleValue;
                    username = usernameValue;
                    text = pendingText;
                }
                // endStructure runs before the Review is built, so a missing-field error is raised
                // after the decoder has finished the object.
                input.endStructure(desc);
                return new Review(seenFields, numberOfStars, title, username, text);
            }
        }

        public Review(int seenFields, int numberOfStars, String title, String username, String text) {
            // For example, JSON lacking text sets bits 1, 2 and 4 for a total of 7. Since 7 & 15
            // is 7 rather than 15, throwMissingFieldException reports the gap using the
            // descriptor's element names.
            if (15 != (seenFields & 15)) {
                PluginExceptionsKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.numberOfStars = numberOfStars;
            this.title = title;
            this.username = username;
            this.text = text;
        }

        @Override
        public boolean equals(Object obj) {
            // All four fields are compared, and areEqual treats two null strings as equal.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Review)) {
                return false;
            }
            Review review = (Review) obj;
            if (this.numberOfStars != review.numberOfStars) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.title, (Object) review.title)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.username, (Object) review.username)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.text, (Object) review.text);
        }

        @Override
        public int hashCode() {
            // numberOfStars * 31 seeds a chain through HashCombiner.combine with title and then
            // username, and text's hash is added last. Because equals and hashCode use the same
            // four fields, equal reviews hash alike.
            return this.text.hashCode() + HashCombiner.combine(this.username, HashCombiner.combine(this.title, this.numberOfStars * 31, 31), 31);
        }

        @Override
        public String toString() {
            // For a five-star review this yields text of the form Review(numberOfStars=5, title=…,
            // username=…, text=…), with TextAppender adding the text and the closing parenthesis.
            StringBuilder builder = new StringBuilder("Review(numberOfStars=");
            builder.append(this.numberOfStars);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", username=");
            builder.append(this.username);
            builder.append(", text=");
            return TextAppender.appendAndGet(builder, this.text, ')');
        }
    }

    public UpgradeViewModel(Application application, BillingManager.BillingFeature billingFeature) {
        super(application);
        List<Review> list;
        Intrinsics.checkNotNullParameter(application, "application");
        LiveData<Boolean> premium = Transformations.map(new AuthLiveData(), TaskMapper.CASE_27);
        this.isPremium = premium;
        // The billing manager comes from the application, and both price sources below are read
        // from it.
        this.billingManager = BillingManager.Companion.getInstance(application);
        this.purchaseSuccess = new MediatorLiveData<>();
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        // For example, SHARE_PDF gives [false, false, true, false, false]. Any BillingFeature
        // other than the four compared here gives five falses.
        this.featureFlags = new MutableLiveData<>(CollectionsKt.listOf(new Boolean[]{Boolean.valueOf(billingFeature == BillingManager.BillingFeature.NEW_PERSON), Boolean.valueOf(billingFeature == BillingManager.BillingFeature.VIEW_STATISTICS), Boolean.valueOf(billingFeature == BillingManager.BillingFeature.SHARE_PDF), Boolean.valueOf(billingFeature == BillingManager.BillingFeature.SHARE_CSV), Boolean.FALSE}));
        this.errorMessage = new MutableLiveData<>();
        this.statusFlag = new MutableLiveData<>();
        this.annualPrice = new MediatorLiveData<>();
        this.threeYearPrice = new MediatorLiveData<>();
        // Defaults are set before addSource, so the screen shows a price before any SKU details
        // arrive. Later SKU values reach UpgradePriceObserver, which holds this view model.
        this.annualPrice.setValue(getContext().getString(R.string.price_per_year_format, new Object[]{getContext().getString(R.string.price_premium_annual_default)}));
        MediatorLiveData<String> annualPriceData = this.annualPrice;
        BillingManager billingManager = this.billingManager;
        annualPriceData.addSource(billingManager.getYearlySkuDetailsLiveData(), new UpgradePriceObserver(this, 0));
        this.threeYearPrice.setValue(getContext().getString(R.string.price_premium_three_year_default));
        MediatorLiveData<String> threeYearPriceData = this.threeYearPrice;
        BillingManager billingManager2 = this.billingManager;
        threeYearPriceData.addSource(billingManager2.getThreeYearSkuDetailsLiveData(), new UpgradePriceObserver(this, 1));
        this.headline = new MutableLiveData<>();
        this.subheadline = new MutableLiveData<>();
        // Reviews are bundled as a JSON asset; any failure leaves the list empty.
        try {
            // The asset name is the reviews_file_name string plus .json, so the file read can
            // differ by resource configuration.
            InputStreamReader inputStreamReader = new InputStreamReader(getContext().getResources().getAssets().open(Intrinsics.stringPlus(getContext().getString(R.string.reviews_file_name), ".json")), Charsets.UTF_8);
            // The reader is wrapped in a BufferedReader with an 8192-char buffer unless it already
            // is one.
            BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            String content;
            try {
                StringWriter stringWriter = new StringWriter();
                char[] chars = new char[8192];
                // The whole asset is copied in 8192-char chunks until read returns a negative
                // count. An empty file gives an empty string, which fails JSON decoding and falls
                // back to the empty list.
                while (true) {
                    int read = bufferedReader.read(chars);
                    if (read < 0) {
                        break;
                    }
                    stringWriter.write(chars, 0, read);
                }
                content = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(content, "buffer.toString()");
            } catch (Throwable throwable) {
                // On a read failure the reader and the error go to closeFinally before rethrowing. The
                // outer catch then turns that into the fallback list.
                CloseableKt.closeFinally(bufferedReader, throwable);
                throw throwable;
            }
            // Passing null to closeFinally closes the reader after a successful read. A failure
            // while closing is also caught by the outer catch.
            CloseableKt.closeFinally(bufferedReader, (Throwable) null);
            // Json.Default rejects unknown keys, so a review object with an extra field makes the
            // whole list fall back to empty, as does a review missing any field.
            list = Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(Review.Companion.serializer()), content);
        } catch (Exception unused) {
            list = CollectionsKt.emptyList();
        }
        // The review list is set once here, and nothing shown updates it afterwards.
        this.reviews = new MutableLiveData<>(list);
    }

    /**
     * Returns the Application as a Context; the constructor reads all of its resources and assets
     * through it.
     */
    public final Context getContext() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        return application;
    }

    @Override
    public void onPurchaseError(Exception exc) {
        this.loading.setValue(Boolean.FALSE);
        if (exc != null) {
            if (!(exc instanceof BillingManager.UserCancelledException)) {
                this.errorMessage.setValue(exc.getLocalizedMessage());
            }
            return;
        }
        this.purchaseSuccess.setValue(Boolean.TRUE);
    }

    @Override
    public void onRestoreFailed(Exception exc) {
        // Restores share the purchase handling, so a restore reported with null also sets
        // purchaseSuccess to TRUE.
        onPurchaseError(exc);
    }
}
