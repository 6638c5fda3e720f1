/*
 * Serves as the schema for messages whose content lives in their unknownFields list: hashing,
 * equality and sizing read that list, merging delegates to SchemaHelpers with the held
 * UnknownFieldOps, and newInstance starts from the default message. The getClass calls on
 * unknownFieldSetSchema only null-check it.
 */
package unnamed;

public final class UnknownFieldsSchema implements SchemaOps {
    public final UnknownFieldOps unknownFieldSetSchema;
    public final LiteMessage defaultInstance;

    public UnknownFieldsSchema(UnknownFieldOps unknownFieldSetSchema, LiteMessage defaultInstance) {
        this.unknownFieldSetSchema = unknownFieldSetSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final int unknownFieldsHashCode(LiteMessage message) {
        this.unknownFieldSetSchema.getClass();
        // The hash depends only on the unknown fields, which keeps it consistent with
        // unknownFieldsEqual.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void merge(Object message, Object other) {
        UnknownFieldOps schema = this.unknownFieldSetSchema;
        SchemaHelpers.mergeUnknownFields(schema, message, other);
    }

    @Override
    public final void readFrom(Object message, FieldReader reader) {
        CastErrors.raise(message);
        throw null;
    }

    @Override
    public final void makeImmutable(Object message) {
        this.unknownFieldSetSchema.getClass();
        UnknownFieldList unknownFieldSetLite = ((LiteMessage) message).unknownFields;
        if (unknownFieldSetLite.mutable) {
            unknownFieldSetLite.mutable = false;
        }
        CastErrors.raise(message);
        throw null;
    }

    @Override
    public final int getSerializedSize(LiteMessage message) {
        this.unknownFieldSetSchema.getClass();
        int size = 0;
        UnknownFieldList unknownFieldSetLite = message.unknownFields;
        int serialized = unknownFieldSetLite.memoizedSize;
        // A memoizedSize of -1 means not yet computed; any other value, including 0, is returned
        // as is.
        if (serialized != -1) {
            return serialized;
        }
        for (int i = 0; i < unknownFieldSetLite.count; i++) {
            int tag = unknownFieldSetLite.tags[i];
            // Dropping the three low wire-type bits gives the field number, e.g. tag 42 yields 5.
            int fieldNumber = tag >>> 3;
            ByteChunk value = (ByteChunk) unknownFieldSetLite.values[i];
            // Each entry is sized as a message-set item: two tags of field 1 around it, field 2
            // holding the field number as a varint, and field 3 holding a length-prefixed payload.
            int tagSize = WireSizes.tagSize(1) * 2;
            int fieldSize = WireSizes.tagSize(2);
            size += tagSize + fieldSize + WireSizes.varintSize(fieldNumber);
            int fieldSize2 = WireSizes.tagSize(3);
            int fieldValueSize = value.size();
            size += fieldSize2 + fieldValueSize + WireSizes.varintSize(fieldValueSize);
        }
        // Caches the total, so later calls skip the loop until memoizedSize is set back to -1.
        unknownFieldSetLite.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized(Object message) {
        CastErrors.raise(message);
        throw null;
    }

    @Override
    public final void mergeFromStream(Object message, FieldInput input, ExtensionLookup extensionRegistry) {
        this.unknownFieldSetSchema.builderFor(message);
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean unknownFieldsEqual(LiteMessage message, LiteMessage other) {
        UnknownFieldOps schema = this.unknownFieldSetSchema;
        schema.getClass();
        UnknownFieldList value1 = message.unknownFields;
        schema.getClass();
        // Equality covers only the unknown field lists of the two messages.
        if (!value1.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final LiteMessage newInstance() {
        LiteMessage instance = this.defaultInstance;
        // With a default instance present, the new mutable instance is derived from it.
        if (instance != null) {
            return instance.newMutableInstance();
        }
        return ((LiteBuilder) instance.invokeMethod(5)).buildUnchecked();
    }
}
