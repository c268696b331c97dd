package com.garrilia.story.utils;

import static org.junit.Assert.assertEquals;

import com.garrilia.story.zennovik.data.ClipInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renvolix.StoryContainer;

@RunWith(RobolectricTestRunner.class)
public class CartoonFilterTest {

    /** A story's clips are all walked before the maker is told they are done: it hears true. */
    @Test
    public void processAllClipsAnswersTrueOnceEveryClipIsWalked() {
        StoryContainer story = new StoryContainer();
        story.clipList.add(new ClipInfo(null, "", 0L, 0L, 0L, null, 0));
        Continuation<Boolean> caller = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };

        assertEquals(Boolean.TRUE, CartoonFilter.INSTANCE.processAllClips(story, caller));
    }
}
