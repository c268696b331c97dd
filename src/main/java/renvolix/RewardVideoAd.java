/*
 * Base for reward video ads: internalShow stores the listener and then calls the subclass's show,
 * and the ad type is reported as R.
 */
package renvolix;

import android.app.Activity;

public abstract class RewardVideoAd extends BaseAd
{
    @Override
    public String getAdType()
    {
        return "R";
    }


    /**
     * This field is volatile, so a listener set or cleared on one thread is seen by the others.
     */
    protected volatile Flag mCustomRewardVideoEventListener;

    public abstract void show( Activity activity );


    public void clearEventListener()
    {
        mCustomRewardVideoEventListener = null;
    }


    public final void internalShow( Activity activity, Flag flag )
    {
        mCustomRewardVideoEventListener = flag;
        show( activity );
    }
}
