package renvolix;

public final class Span {
   public String text;
   public int start;
   public int end;

   public Span(int start, int end) {
      this.start = start;
      this.end = end;
   }

   /**
    * With this constructor, text stays null and start and end are 0 until set.
    */
   public Span() {}
}
