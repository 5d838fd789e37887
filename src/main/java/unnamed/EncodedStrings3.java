/*
 * Declares eight constant strings, each computed once, when the interface is initialized, by
 * StringDecoder.decode from a pair of byte arrays; code implementing or naming the interface reads
 * them as plain constants.
 */
package unnamed;

public interface EncodedStrings3 {
    String ENCODED_STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String ENCODED_STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String ENCODED_STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String ENCODED_STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ENCODED_STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
	String ENCODED_STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
