package renvolix;

/* package */ interface StateCallback {

  void onResult(EncoderState newState);
}
