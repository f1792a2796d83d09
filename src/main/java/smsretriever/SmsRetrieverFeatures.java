package smsretriever;

import gmscommon.ApiFeature;

/**
 * Feature list returned by SmsRetrieverClient.getFeatures; smsRetrieve is also exposed on its own.
 */
public final class SmsRetrieverFeatures
{
    public static final ApiFeature smsRetrieve;
    public static final ApiFeature[] features;
    
    static {
        final ApiFeature smsCodeAutofill = new ApiFeature("sms_code_autofill", 2L);
        smsRetrieve = new ApiFeature("sms_retrieve", 1L);
        final ApiFeature userConsent = new ApiFeature("user_consent", 3L);
        features = new ApiFeature[] { smsCodeAutofill, SmsRetrieverFeatures.smsRetrieve, userConsent };
    }
}
