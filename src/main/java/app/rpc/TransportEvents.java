/*
 * Listener for a transport opening with its attributes and closing with a footer binding.
 */
package app.rpc;

public abstract class TransportEvents {

    public abstract static class Listener {

        public abstract void onOpen(TransportAttributes attributes);

        public abstract void onClose(FooterBinding footerBinding);
    }
}
