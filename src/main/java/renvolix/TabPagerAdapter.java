/*
 * Pages fragments held by one of two owners. The CaptionStyleFragment constructor sets mode 0 with
 * the default behavior. The MYMultiBottomView constructor sets mode 1 and passes behavior 1, under
 * which FragmentPagerAdapter resumes only the current fragment. The count and items are read from
 * the owner's fragments list on every call, so changes to that list show up there.
 */
package renvolix;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.veltatix.myvideo.fragment.CaptionStyleFragment;
import com.veltatix.myvideo.view.MYMultiBottomView;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int mode;
    public final Object owner;

    public TabPagerAdapter(MYMultiBottomView bottomView, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.mode = 1;
        this.owner = bottomView;
    }

    public TabPagerAdapter(CaptionStyleFragment captionStyleFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mode = 0;
        this.owner = captionStyleFragment;
    }

    @Override
    public final int getCount() {
        return this.mode == 0 ? ((CaptionStyleFragment)this.owner).fragments.size() : ((MYMultiBottomView)this.owner).fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        if(this.mode == 0) {
            return (Fragment)((CaptionStyleFragment)this.owner).fragments.get(position);
        }
        // In mode 1 an out-of-range position returns null; mode 0 has no such check.
        return position >= 0 && position < this.getCount() ? ((Fragment)((MYMultiBottomView)this.owner).fragments.get(position)) : null;
    }
}
