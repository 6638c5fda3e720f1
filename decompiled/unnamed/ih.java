/*
 * Stores the ui given to the constructor in c; b and a start null.
 */
package unnamed;

public final class ih {
    public final ui c;
    public eh b;
    public gh a;

    public ih(ui scope) {
        this.c = scope;
    }
}
