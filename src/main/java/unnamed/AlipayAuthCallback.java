/*
 * Reports how an Alipay sign-in ended: the auth bean on success, a cancel, or an error message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * The answer of an Alipay sign-in.
 */
public interface AlipayAuthCallback {

    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String message);
}
