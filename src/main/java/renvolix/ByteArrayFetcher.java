package renvolix;

public final class ByteArrayFetcher implements DataFetcher {
   public final byte[] data;
   public final BytesDecoder decoder;

   public ByteArrayFetcher(byte[] data, BytesDecoder decode) {
      this.data = data;
      this.decoder = decode;
   }

   @Override
   public final Class getDataClass() {
      return this.decoder.getDataClass();
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final void cleanup() {
   }

   @Override
   public final void loadData(Priority2 priority, DataFetcher.Callback de) {
      Object decoded = this.decoder.decode(this.data);
      de.onDataReady(decoded);
   }

   @Override
   public final int getDataSource() {
      return 1;
   }
}
