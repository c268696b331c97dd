package org.n.account.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.core.model.SortedItem;
import org.n.account.ui.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The country-code picker of the phone sign-in: the tapped country is the one it hands back. */
@RunWith(RobolectricTestRunner.class)
public class NationCodeDialogTest {

    private static SortedItem nation(String name, int code) {
        SortedItem item = new SortedItem();
        item.name = name;
        item.rank = code;
        return item;
    }

    @Test
    public void tappingACountryPicksItAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NationCodeDialog dialog = new NationCodeDialog(activity);
        dialog.show();
        SortedItem france = nation("France", 33);
        dialog.setNations(Arrays.asList(nation("Brazil", 55), france), null);
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("+33", ((TextView) row.itemView.findViewById(R.id.tv_code)).getText().toString());
        row.itemView.performClick();

        assertSame(france, dialog.getSelectedNation());
        assertFalse(dialog.isShowing());
    }
}
