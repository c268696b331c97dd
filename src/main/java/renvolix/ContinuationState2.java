package renvolix;

import com.garrilia.story.base.net.NetData;

import java.util.ArrayList;

public final class ContinuationState2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public boolean started;
   public String tag;
   public int suspendFlags;
   public Object result;
   public NetData data;
   public ArrayList items;
   public final StoryListPresenter owner;

   public ContinuationState2(StoryListPresenter $this, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.owner = $this;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.owner.loadStoriesFromServer(false, this);
   }

}
