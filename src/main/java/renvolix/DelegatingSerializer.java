/*
 * Wraps one serializer so it can be reported as the only child serializer, while every descriptor,
 * encoding and decoding call throws IllegalStateException.
 */
package renvolix;

public final class DelegatingSerializer implements ParameterizedSerializer
{
	public final TypedStream serializer;
	
	public DelegatingSerializer(TypedStream serializer) {
		this.serializer = serializer;
	}
	
	@Override
	public final ElementDescriptor getDescriptor() {
		throw new IllegalStateException("unsupported");
	}

	@Override
	public final Object deserialize(ByteString2 decoder) {
		throw new IllegalStateException("unsupported");
	}

	@Override
	public final void serialize(ValueWriter encoder, Object obj) {
		throw new IllegalStateException("unsupported");
	}

	@Override
	public final TypedStream[] typeParametersSerializers() {
		// Returns the shared GlUtil.defaultSerializers array rather than a new one.
		return GlUtil.defaultSerializers;
	}

	@Override
	public final TypedStream[] childSerializers() {
		return new TypedStream[] {serializer};
	}
}
