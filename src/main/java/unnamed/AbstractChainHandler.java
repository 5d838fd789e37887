/*
 * Implements one link of a chain of responsibility that decides whether some handler in the chain
 * accepts a slot id. handle first asks the subclass through tryHandleLocally; on true it stops,
 * otherwise it forwards the same context and slot id to nextHandler and returns that handler's
 * answer. The chain is built by calling setNextHandler on each link, and a link with no next
 * handler ends the chain with false.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链-抽象处理器
 *
 */
public abstract class AbstractChainHandler implements AdChainHandler {

    /**
     * Public link to the following handler, read directly by handle; null marks the end of the
     * chain.
     */
    public AdChainHandler nextHandler;

    @Override
    public AdChainHandler getNextHandler() {
        final long time = System.currentTimeMillis();
        final AdChainHandler var = nextHandler;
        final long ll = System.currentTimeMillis() - time;
        if (ll > 1702444587327L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public void setNextHandler(AdChainHandler nextHandler) {
        final long time = System.currentTimeMillis();
        this.nextHandler = nextHandler;
        final long ll = System.currentTimeMillis() - time;
        if (ll > 1702444587327L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 模板钩子方法，要求子类必须实现，用于处理指定的slotId
     */
    public abstract boolean tryHandleLocally(Context context, String slotId);

    /**
     * Returns true as soon as any link accepts, so later links are never asked; for example in A
     * to B to null where A declines and B accepts, A returns B's true, and if B also declines the
     * result is false.
     */
    @Override
    public boolean handle(Context context, String slotId) {
        final long time = System.currentTimeMillis();
        if (tryHandleLocally(context, slotId)) {
            final long ll = System.currentTimeMillis() - time;
            if (ll > 1702444587327L) {
                System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Only reached when this link declined; with no successor nobody else can accept, so false
        // is returned.
        if (nextHandler != null) {
            final boolean handled = nextHandler.handle(context, slotId);
            final long ll2 = System.currentTimeMillis() - time;
            if (ll2 > 1702444587327L) {
                System.out.println(ll2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handled;
        }
        final long ll3 = System.currentTimeMillis() - time;
        if (ll3 > 1702444587327L) {
            System.out.println(ll3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
