/*
 * Composable lambda with two layouts, chosen by e, which is set by whichever constructor ran. Both
 * modes check changedBits through composer.R, open a node and write its providers, scope info, key
 * hash and modifier. They then call the ex content once and close the node with r(true); when R
 * returns false they call U instead. Mode 0 derives the modifier from a vi1 and an lc2 and passes
 * ov.a to the content, while mode 1 derives it from a d33 and passes the c23.
 */
package unnamed;

public final class ih1 implements tq0 {
    public final byte e;
    public final Object g;
    public final ex f;
    public final Object h;

    /**
     * Mode 0: g holds the base modifier, h the lc2 and f the content.
     */
    public ih1(vi1 stateArg, lc2 colorArg, ex scopeArg) {
        this.e = 0;
        this.g = stateArg;
        this.h = colorArg;
        this.f = scopeArg;
    }

    /**
     * Mode 1: g holds the d33, h the c23 handed to the content and f the content.
     */
    public ih1(d33 stateArg, ex scopeArg, c23 colorArg) {
        this.e = 1;
        this.g = stateArg;
        this.f = scopeArg;
        this.h = colorArg;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        byte kind = this.e;
        i63 unit = i63.a;
        Object colorArg = this.h;
        ex scopeArg = this.f;
        Object stateArg = this.g;
        switch (kind) {
            case 0:
                {
                    pr0 composer = (pr0) composerObj;
                    int changedBits = ((Number) changedObj).intValue();
                    // The second argument is false only when the low two bits equal 2: changedBits
                    // 2 or 6 give false, while 3 gives true.
                    if (composer.R(changedBits & 1, (changedBits & 3) != 2)) {
                        // p2.H applies 0f, 8f and 1 to the base modifier, o21.T wraps the result,
                        // and dg1.N adds the lc2 with true.
                        vi1 modifier = dg1.N(o21.T(p2.H((vi1) stateArg, 0.0f, 8.0f, 1)), (lc2) colorArg, true);
                        nv providers = lv.a(o21.c, oe0.s, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        gx1 scopeInfo = composer.m();
                        vi1 composedModifier = bu.I(composer, modifier);
                        hy.c.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.l();
                        } else {
                            composer.m0();
                        }
                        z52.F(oe0.D, composer, providers);
                        z52.F(oe0.C, composer, scopeInfo);
                        gy key = oe0.E;
                        // The key hash is written through k12.u only when composer.S is true or
                        // the slot value differs from hashCode, so a matching hash costs no write.
                        if (composer.S || !o21.i(composer.M(), hashCode)) {
                            k12.u(hashCode, composer, hashCode, key);
                        }
                        z52.F(oe0.B, composer, composedModifier);
                        scopeArg.c(ov.a, composer, 6);
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            default:
                {
                    pr0 composer = (pr0) composerObj;
                    int changedBits = ((Number) changedObj).intValue();
                    if (composer.R(changedBits & 1, (changedBits & 3) != 2)) {
                        d33 dataSource = (d33) stateArg;
                        // The d33 is wrapped in an a70 with tag 3 and then in an my; that my is
                        // what bu.I turns into the node's modifier.
                        a70 fetcher = new a70(dataSource, (byte) 3);
                        my paged = new my(fetcher);
                        c23 colorSource = (c23) colorArg;
                        // ko.c(oe0.g, false) takes the place of mode 0's lv.a providers and is
                        // written under oe0.D.
                        vg1 vgState = ko.c(oe0.g, false);
                        int hashCode = Long.hashCode(composer.T);
                        gx1 scopeInfo = composer.m();
                        vi1 modifier = bu.I(composer, paged);
                        hy.c.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.l();
                        } else {
                            composer.m0();
                        }
                        z52.F(oe0.D, composer, vgState);
                        z52.F(oe0.C, composer, scopeInfo);
                        gy key = oe0.E;
                        if (composer.S || !o21.i(composer.M(), hashCode)) {
                            k12.u(hashCode, composer, hashCode, key);
                        }
                        z52.F(oe0.B, composer, modifier);
                        // The content receives the c23 here, where mode 0 passes ov.a.
                        scopeArg.c(colorSource, composer, 6);
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }
}
