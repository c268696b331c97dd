package renvolix;

import com.garrilia.story.base.net.NetData;

import java.util.ArrayList;

public final class ContinuationState2 extends sb0 {

   public boolean started;
   public String tag;
   public int suspendFlags;
   public Object result;
   public NetData data;
   public ArrayList items;
   public final StoryListPresenter owner;

   public ContinuationState2(StoryListPresenter $this, sb0 $completion) {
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
