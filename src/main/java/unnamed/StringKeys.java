/*
 * Holds string constants whose values come from calls to StringDecoder.decode made during class
 * initialization, not from literals. Because each initializer is a method call, none of these
 * fields is a compile-time constant. Callers therefore do not inline them, and reading one
 * triggers initialization of the interface that declares it. The outer interface and the nested
 * Group and Keys interfaces initialize separately: reading Keys.key05 runs all 27 Keys
 * initializers but not the ones for primaryKey or secondaryKey.
 */
package unnamed;

/**
 * Строковые константы, декодируемые при загрузке интерфейса.
 */
public interface StringKeys {

    /**
     * primaryKey and secondaryKey are both decoded when either is first read. If decode throws
     * here, the JVM raises ExceptionInInitializerError, and later reads of these fields fail with
     * NoClassDefFoundError.
     */
    String primaryKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    String secondaryKey = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Group's single field is initialized only when Group.value is first read, independent of the
     * outer fields.
     */
    interface Group {
        String value = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }

    /**
     * Initializers run in declaration order, key00 through key26, all on the first read of any one
     * of them; a failure in any one makes the whole of Keys unusable.
     */
    interface Keys {
        String key00 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key01 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key02 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key03 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key04 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key05 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key06 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key07 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key08 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key09 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key10 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key11 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key12 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key13 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key14 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key15 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key16 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key17 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key18 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key19 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key20 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key21 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key22 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key23 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key24 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key25 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
        String key26 = StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        );
    }
}
