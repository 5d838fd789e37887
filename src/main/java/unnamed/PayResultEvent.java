/*
 * A plain event object with public, mutable fields that the poster fills in.
 */
package unnamed;

/**
 * A payment's result as WechatPayHelper.postPayResult posts it on the EventBus.
 */
public class PayResultEvent {

    public int code;

    public String message;
}
