package renvolix;

/** Does nothing. */
public final class NoOpEncoderConfigurator implements ContractMarker {}
