package renvolix;

public interface Constants9 {
   /**
    * Interface fields are implicitly public static final, so this is one shared instance.
    */
   CutoutHelper HELPER = new CutoutHelper(23);
}
