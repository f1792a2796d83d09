/*
 * Declares three named Feature entries with versions 1 to 3. It collects them into the array
 * SmsRetrieverClient reports as its API features. Only sms_retrieve is also exposed as its own
 * field.
 */
package smsretriever;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverFeatures
{
    public static final Feature smsRetrieve;
    public static final Feature[] features;
    
    static {
        final Feature smsCodeAutofill = new Feature("sms_code_autofill", 2L);
        smsRetrieve = new Feature("sms_retrieve", 1L);
        final Feature userConsent = new Feature("user_consent", 3L);
        // Array order is sms_code_autofill, sms_retrieve, then user_consent.
        features = new Feature[] { smsCodeAutofill, SmsRetrieverFeatures.smsRetrieve, userConsent };
    }
}
