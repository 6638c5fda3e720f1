/*
 * Lazy builder for an array of e descriptors. Each element name from g.e is prefixed with f and a
 * dot, and each entry becomes an xg2 with kind mq2.g, no type parameters and a kt built from that
 * name.
 */
package unnamed;

public final class ih0 implements eq0 {
    public final int e;
    public final String f;
    public final jh0 g;

    public ih0(int elementCount, String serialName, jh0 elementHolder) {
        this.e = elementCount;
        this.f = serialName;
        this.g = elementHolder;
    }

    @Override
    public final Object a() {
        int count = this.e;
        vg2[] descriptors = new vg2[count];
        int index = 0;
        while (index < count) {
            // f "Color" with element "RED" gives "Color.RED"; g.e must hold at least e names.
            String name = new StringBuilder(f).append('.').append(this.g.e[index]).toString();
            mq2 kind = mq2.g;
            vg2[] typeParams = new vg2[0];
            if (!bq2.Y(name)) {
                if (kind != mq2.d) {
                    kt typeInfo = new kt(name);
                    descriptors[index] = new xg2(name, kind, typeInfo.b.size(), kg.R(typeParams), typeInfo);
                    index++;
                } else {
                    // Either check failing calls qh0.h and returns null instead of a partly filled
                    // array.
                    qh0.h("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    return null;
                }
            } else {
                qh0.h("Blank serial names are prohibited");
                return null;
            }
        }
        return descriptors;
    }
}
