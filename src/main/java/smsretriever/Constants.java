/*
 * Holds one static int, descriptorId, set to zero at class load.
 */
package smsretriever;

public class Constants
{
    public static final int descriptorId;
    
    static {
        descriptorId = 0;
        Constants.class.getClassLoader();
    }
}
