/*
 * A Runnable whose kind byte e chooses its work on run: kind 0 hands a new eh built with 2 to the
 * hi held in the owner's d.f.
 */
package unnamed;

/**
 * e picks the behaviour. The owner-only constructor sets 1 and the two-argument one sets 0.
 */
public final class ii implements Runnable {
    public final byte e;
    public final ji f;
    public final ai g;

    public ii(ji owner) {
        this.e = 1;
        this.f = owner;
        this.g = null;
    }

    public ii(ji owner, ai extra) {
        this.e = 0;
        this.f = owner;
        this.g = extra;
    }

    @Override
    public final void run() {
        byte kind = this.e;
        ji owner = this.f;
        switch (kind) {
            case 0:
                {
                    o93 holder = owner.d;
                    // Throws NullPointerException when g is null, before anything reaches the
                    // holder.
                    this.g.getClass();
                    ((hi) holder.f).a(new eh((byte) 2));
                    return;
                }
            default:
                {
                    o93 holder = owner.d;
                    return;
                }
        }
    }
}
