/*
 * Creates the shared singleton and a LazyValue built over an InitBlock made from the byte 15.
 */
package unnamed;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();
    public static final LazyValue defaultConfig;

    static {
        InitBlock block = new InitBlock((byte) 15);
        defaultConfig = new LazyValue(block);
    }
}
