package org.cc.component;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renvolix.MessageHub;

/** Tags that another process sends reach the main process's MessageHub, lowercased. */
@RunWith(RobolectricTestRunner.class)
public class CCServiceTest {
    @Test
    public void tagsSentToTheServiceJoinTheHubsTags() {
        Intent intent = new Intent("UnCoTjNfokC.RCTqvSexp").putExtra("c_e_d", new String[] {"Push_Ready"});
        Robolectric.buildService(CCService.class, intent).create().startCommand(0, 1);
        assertTrue(MessageHub.tags.contains("push_ready"));
    }
}
