/*
 * Holds two static lookup tables keyed by the same negative codes, -1 and -2. One maps each code
 * to a readable message and the other to a symbolic name.
 */
package evnebex;

import java.util.HashMap;
import java.util.Map;

public final class ReviewErrorMessages
{
    public static final Map<Integer, String> errorCodes;
    public static final Map<Integer, String> errorMessages;
    
    static {
        final HashMap<Integer, String> errorMessages2 = new HashMap<Integer, String>();
        // Each map is published to its field before being filled, so the puts through the local
        // and through the field reach the same HashMap.
        errorMessages = errorMessages2;
        final HashMap<Integer, String> errorCodes2 = new HashMap<Integer, String>();
        errorCodes = errorCodes2;
        errorMessages2.put(-1, "The Play Store app is either not installed or not the official version.");
        ReviewErrorMessages.errorMessages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        errorCodes2.put(-1, "PLAY_STORE_NOT_FOUND");
        ReviewErrorMessages.errorCodes.put(-2, "INVALID_REQUEST");
    }
}
