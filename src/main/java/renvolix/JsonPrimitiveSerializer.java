/*
 * Converts JsonPrimitiveNode values using the JSON-specific decoder and encoder. Decoding reads
 * one whole element and throws if it is not a primitive. Encoding sends a JsonNullNode to
 * NullSerializer and any other primitive, cast to JsonLiteralNode, to LiteralSerializer.
 */
package renvolix;

public final class JsonPrimitiveSerializer implements TypedStream {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final ElementDescriptor descriptor = AppStoreOpener.buildDescriptor("kotlinx.serialization.json.JsonPrimitive", PresetStyle.PRESET_B, new ElementDescriptor[0]);

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ByteString2 decoder) {
        // Calling getClass acts as a null check: a null decoder throws NullPointerException here,
        // before any input is read.
        decoder.getClass();
        JsonNode element = AppUtils5.asJsonDecoder(decoder).readElement();
        if (!(element instanceof JsonPrimitiveNode)) {
            throw ResultUtils.jsonException("Unexpected JSON element, expected JsonPrimitive, had " + Reflection.createKClass(element.getClass()), element.toString(), -1);
        }
        return (JsonPrimitiveNode) element;
    }

    @Override
    public final void serialize(ValueWriter encoder, Object obj) {
        JsonPrimitiveNode value = (JsonPrimitiveNode) obj;
        value.getClass();
        AppUtils5.asJsonEncoder(encoder);
        if (value instanceof JsonNullNode) {
            encoder.encode(NullSerializer.INSTANCE, JsonNullNode.INSTANCE);
        } else {
            // A primitive that is neither a JsonNullNode nor a JsonLiteralNode makes this cast
            // throw ClassCastException.
            encoder.encode(LiteralSerializer.INSTANCE, (JsonLiteralNode) value);
        }
    }
}
