// ActionHandler's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ActionHandler.java, with the lines that enclose them; the fields and constructors that
// they read are ActionHandler's, which keeps its other roles. Left out of the build.
package renvolix;

public final class ActionHandlerLeftOut implements TriFunction {
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (action) {
         case 12: {
            Mutex2 mutex = (Mutex2)target;
            SelectTarget select = (SelectTarget)first;
            // The select target in first is ignored. Only the mutex and second build the returned
            // action.
            return new StoryClickAction(0, mutex, second);
         }
      }
   }
}
