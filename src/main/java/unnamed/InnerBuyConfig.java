/*
 * Joins RegistryModule and FunctionInnerBuy into one interface with a shared CONFIG string
 * constant.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyConfig extends RegistryModule, FunctionInnerBuy {
    public static final String CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
