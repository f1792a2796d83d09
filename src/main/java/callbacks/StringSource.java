/*
 * Supplies a string on demand, or delivers one later through Callback.
 */
package callbacks;

public interface StringSource
{
    String get();
    
    public interface Callback
    {
        void onResult(final String value);
    }
}
